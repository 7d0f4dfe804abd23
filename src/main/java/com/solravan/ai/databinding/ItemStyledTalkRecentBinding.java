/*
 * Binds the item_styled_talk_recent layout's eight child views to typed final fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the views by ID in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. The root is cast to
 * ConstraintLayout, and the constructor only stores what bind found.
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

/**
 * Built only through bind, because the constructor is private. All fields are final and set once.
 */
public final class ItemStyledTalkRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * The three Space fields share a type, so the compiler cannot catch their being swapped in the
   * constructor call. Their order must match the bottom_space, bottom_space_2 and bottom_space_3
   * lookups in bind.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space bottomSpace2;

  @NonNull
  public final Space bottomSpace3;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatImageView editImg;

  @NonNull
  public final AppCompatTextView subDes;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Performs no checks; bind guarantees every argument is non-null.
   */
  private ItemStyledTalkRecentBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull Space bottomSpace, @NonNull Space bottomSpace2, @NonNull Space bottomSpace3,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatImageView editImg,
      @NonNull AppCompatTextView subDes, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.bottomSpace2 = bottomSpace2;
    this.bottomSpace3 = bottomSpace3;
    this.contentCl = contentCl;
    this.editImg = editImg;
    this.subDes = subDes;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyledTalkRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. It must be non-null when
   * attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemStyledTalkRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind then searches.
    View root = inflater.inflate(R.layout.item_styled_talk_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are searched among the root's descendants, so a view inflated elsewhere can be bound too
   * if it contains all eight IDs.
   */
  @NonNull
  public static ItemStyledTalkRecentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it. Only a full run
    // of eight successful lookups reaches the return.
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

      id = R.id.bottom_space_2;
      Space bottomSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace2 == null) {
        break missingId;
      }

      id = R.id.bottom_space_3;
      Space bottomSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace3 == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.edit_img;
      AppCompatImageView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.sub_des;
      AppCompatTextView subDes = ViewBindings.findChildViewById(rootView, id);
      if (subDes == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, even after all
      // lookups succeed.
      return new ItemStyledTalkRecentBinding((ConstraintLayout) rootView, bgView, bottomSpace,
          bottomSpace2, bottomSpace3, contentCl, editImg, subDes, title);
    }
    // Converts the numeric ID to its resource name for the message. For example, a layout lacking
    // bottom_space_2 is reported with a name ending in id/bottom_space_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
