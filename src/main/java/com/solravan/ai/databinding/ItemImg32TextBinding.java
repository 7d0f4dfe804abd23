/*
 * Binds the item_img32_text layout: a ConstraintLayout root with one image child and one text
 * child, both required. The inflate overloads build a detached tree, add it to a parent only on
 * request, and pass it to bind. bind resolves img, then tv, and throws naming the first id that is
 * missing.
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

/**
 * A view binding class for the layout file {@code R.layout.item_img32_text}.
 */
public final class ItemImg32TextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved through R.id.img, the same id that other bindings in this package use. bind only
   * searches below the root it is given, so views in other trees never match.
   */
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView tv;

  private ItemImg32TextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.img = img;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImg32TextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot itself and no parent layout
    // parameters are applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImg32TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the flag check below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_img32_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImg32TextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img is looked up before tv. When both are missing, the exception names img, and tv is only
      // reported after img exists.
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after both lookups, so a root of another class fails
      // here with a ClassCastException, not with the missing-view message.
      return new ItemImg32TextBinding((ConstraintLayout) rootView, img, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
