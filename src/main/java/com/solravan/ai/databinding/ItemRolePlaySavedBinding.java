/*
 * Binds the role-play saved item layout: a ConstraintLayout root holding a plain View, an
 * AppCompatImageView and two AppCompatTextViews. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up the four children in a fixed order and builds the
 * immutable holder only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemRolePlaySavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with ID bg_view satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView subDes;

  @NonNull
  public final AppCompatTextView title;

  private ItemRolePlaySavedBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatImageView img, @NonNull AppCompatTextView subDes,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.img = img;
    this.subDes = subDes;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRolePlaySavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRolePlaySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that attachToParent alone decides it. That step needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_role_play_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRolePlaySavedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The lookup order is bg_view, img, sub_des, title. A break leaves id at the first one that
    // returned null.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      // Only reached when all four lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemRolePlaySavedBinding((ConstraintLayout) rootView, bgView, img, subDes, title);
    }
    // For example, if bg_view is absent, the block exits on the first check and the message names
    // bg_view even if the others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
