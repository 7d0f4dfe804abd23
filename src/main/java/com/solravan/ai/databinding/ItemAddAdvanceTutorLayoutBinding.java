/*
 * Binds the item_add_advance_tutor_layout layout, a ConstraintLayout root holding a plain View
 * bgView and an AppCompatImageView headerImg. Both inflate overloads end in bind, and bind returns
 * a binding only when both children are found, otherwise throwing with the first missing ID.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemAddAdvanceTutorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any subtype-specific call on it needs a cast by the caller.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView headerImg;

  private ItemAddAdvanceTutorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull AppCompatImageView headerImg) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.headerImg = headerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAdvanceTutorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a detached root without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAdvanceTutorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false in every case, so root is the layout itself; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_add_advance_tutor_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAdvanceTutorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bg_view is looked up before header_img, and id holds the ID of whichever lookup returned
    // null when the block is left.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.header_img;
      AppCompatImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      // Throws a ClassCastException here if the root given to bind is not a ConstraintLayout.
      return new ItemAddAdvanceTutorLayoutBinding((ConstraintLayout) rootView, bgView, headerImg);
    }
    // Only reached through a break; a missing header_img gives a message ending in
    // ":id/header_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
