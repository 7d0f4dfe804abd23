/*
 * Binds the item_chat_auto_translate_tips layout to its background view, bottom Space, icon image
 * and description text. inflate creates the view tree and always hands its root to bind. bind
 * looks up all four children by id and stores them with the root in final fields. Every child is
 * required; the first one not found in lookup order aborts the bind with a NullPointerException
 * naming its resource.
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

public final class ItemChatAutoTranslateTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView tipsDes;

  private ItemChatAutoTranslateTipsBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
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
  public static ItemChatAutoTranslateTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach set to false lets parent supply layout params. The
   * explicit addView follows only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ItemChatAutoTranslateTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_auto_translate_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAutoTranslateTipsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The lookup order is bg_view, bottom_space, icon, tips_des. Because id always holds the id
    // being searched, a break reports the first absent view, for example bottom_space when bg_view
    // is found but bottom_space is not.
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

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException here rather than the missing-view error.
      return new ItemChatAutoTranslateTipsBinding((ConstraintLayout) rootView, bgView, bottomSpace,
          icon, tipsDes);
    }
    // Runs only after a break; id still holds the failed lookup, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
