/*
 * Binds three required children of an item layout whose content is inflated directly into a
 * required parent, which then acts as the root. inflate adds the layout to the parent and passes
 * the parent to bind. There each child is found by ID in order, and the first missing one ends in
 * an exception naming it.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemOptionalTaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView desTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView numTv;

  private ItemOptionalTaskBinding(@NonNull View rootView, @NonNull AppCompatTextView desTv,
      @NonNull View lineView, @NonNull AppCompatTextView numTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.lineView = lineView;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, so no inflation happens and the exception message is just
    // the word parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_optional_task, parent);
    // The parent, not the inflated view, becomes the root, since the lookups must cover the
    // content just added to it.
    return bind(parent);
  }

  @NonNull
  public static ItemOptionalTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.num_tv;
      AppCompatTextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      return new ItemOptionalTaskBinding(rootView, desTv, lineView, numTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
