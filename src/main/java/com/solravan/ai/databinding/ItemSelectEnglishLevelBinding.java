/*
 * Binds the item layout item_select_english_level, exposing its container, icon and two text views
 * as typed final fields. Either inflate method ends in bind. bind checks the four ids in order and
 * either returns a full binding or throws a NullPointerException naming the first missing one.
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

public final class ItemSelectEnglishLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvLevelDesc;

  private ItemSelectEnglishLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvLevelDesc) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivIcon = ivIcon;
    this.tvLevel = tvLevel;
    this.tvLevelDesc = tvLevelDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectEnglishLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectEnglishLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the addView below does the attaching, so
    // attachToParent true needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.item_select_english_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectEnglishLevelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.clContainer;
      // The result is cast to the declared type on assignment, so a view of another class under
      // clContainer throws ClassCastException instead of reaching the null check.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelDesc;
      AppCompatTextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast; clContainer is a separate child
      // found by id, not the root.
      return new ItemSelectEnglishLevelBinding((ConstraintLayout) rootView, clContainer, ivIcon,
          tvLevel, tvLevelDesc);
    }
    // Only reached by a break; e.g. a missing tvLevelDesc produces Missing required view with ID:
    // package:id/tvLevelDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
