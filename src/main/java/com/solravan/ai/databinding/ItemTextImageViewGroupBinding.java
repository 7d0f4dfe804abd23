/*
 * Binds the item_text_image_view_group layout's content text view and icon, attaching them
 * directly to a required parent that becomes the binding's root. inflate has no attachToParent
 * flag: the views always join parent. bind searches the given view's descendants for content_tv,
 * then icon, and throws a NullPointerException naming the first missing ID. The root is never
 * cast, so any View containing both IDs can be bound.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.GradientShapeTextView;

public final class ItemTextImageViewGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GradientShapeTextView contentTv;

  @NonNull
  public final AppCompatImageView icon;

  private ItemTextImageViewGroupBinding(@NonNull View rootView,
      @NonNull GradientShapeTextView contentTv, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextImageViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException naming parent before inflating anything.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent with the two-argument inflate attaches the layout's views to parent.
    inflater.inflate(R.layout.item_text_image_view_group, parent);
    // The views are then looked up under parent, which getRoot later returns.
    return bind(parent);
  }

  @NonNull
  public static ItemTextImageViewGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.content_tv;
      GradientShapeTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no ClassCastException can occur here.
      return new ItemTextImageViewGroupBinding(rootView, contentTv, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
