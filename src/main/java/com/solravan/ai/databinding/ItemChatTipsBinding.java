/*
 * Binds the item_chat_tips layout to a background view, a bottom Space, an icon image and a
 * description text view. Any inflate call ends in bind, which locates each child by id beneath the
 * root. bind stores the children with the root once all are present. The first absent child, in
 * lookup order, raises a NullPointerException carrying its resource name.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemChatTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so only View methods apply unless the caller casts it.
   */
  @NonNull
  public final View bgView;

  /**
   * The Space class comes from the androidx legacy package, so a view with this id of another
   * Space class fails the cast in bind.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView tipsDes;

  private ItemChatTipsBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull Space bottomSpace, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView tipsDes) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.icon = icon;
    this.tipsDes = tipsDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params to the inflated root; addView is called on it only when
   * attachToParent is true, and then parent cannot be null.
   */
  @NonNull
  public static ItemChatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTipsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The lookups run bg_view, bottom_space, icon, tips_des. For instance, if icon is missing
    // while bg_view and bottom_space exist, id is icon at the break and the message names icon.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tips_des;
      AppCompatTextView tipsDes = ViewBindings.findChildViewById(rootView, id);
      if (tipsDes == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemChatTipsBinding((ConstraintLayout) rootView, bgView, bottomSpace, icon,
          tipsDes);
    }
    // Reached only by a break; turns the id left in id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
