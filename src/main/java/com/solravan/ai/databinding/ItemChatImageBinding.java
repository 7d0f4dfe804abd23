/*
 * Binds the item_chat_image layout, whose root is itself the image view, so bind needs no child
 * lookup. bind casts the root and stores it twice, as the root and as img.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;

public final class ItemChatImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * img is the same object as rootView, because both come from the single inflated view.
   */
  @NonNull
  public final AppCompatImageView img;

  private ItemChatImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the id lookups, which in the other bindings are
    // the step that rejects a bad root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an AppCompatImageView.
    AppCompatImageView img = (AppCompatImageView) rootView;

    return new ItemChatImageBinding((AppCompatImageView) rootView, img);
  }
}
