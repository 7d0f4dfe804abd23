/*
 * Inflates item_upload_image into a view tree of its own and wraps it with typed references to the
 * root ConstraintLayout and to the bg_view, icon and upload_tv views. Both inflate overloads end
 * in bind. bind checks each ID in turn and either builds the binding or throws, naming the first
 * ID it could not find.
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

public final class ItemUploadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView uploadTv;

  private ItemUploadImageBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView uploadTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.icon = icon;
    this.uploadTv = uploadTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build the root's layout params from, and nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching the root. Attaching is done separately by addView, and only when asked; if
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.upload_tv;
      AppCompatTextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }

      return new ItemUploadImageBinding((ConstraintLayout) rootView, bgView, icon, uploadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
