/*
 * Binds four named children of the item_menu_task layout: the contentCl ConstraintLayout, two
 * image views img and light, and the tv text view. inflate builds the tree and calls bind. bind
 * checks the IDs in a fixed order and either wraps them with the root or throws, naming the first
 * one that is absent.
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

public final class ItemMenuTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView light;

  @NonNull
  public final AppCompatTextView tv;

  private ItemMenuTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView light, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.img = img;
    this.light = light;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_task, parent, false);
    // Attaching happens only on request and then calls addView on parent, so parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // contentCl is looked up first, so if it and light are both missing the message names
      // content_cl. A view with this ID that is not a ConstraintLayout throws ClassCastException
      // here instead.
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.light;
      AppCompatImageView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only with all four views found; the root is cast to ConstraintLayout.
      return new ItemMenuTaskBinding((ConstraintLayout) rootView, contentCl, img, light, tv);
    }
    // id holds the ID of the failing lookup, since each lookup uses the value assigned just before
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.solravan.ai:id/light".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
