/*
 * Binds the single top image view of the lesson-finish layout, inflating into a parent and binding
 * against it, or throwing with the ID's resource name if the image is not found.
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

public final class LayoutLessonFinishBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView topImg;

  private LayoutLessonFinishBinding(@NonNull View rootView, @NonNull AppCompatImageView topImg) {
    this.rootView = rootView;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLessonFinishBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, so bind receives parent and getRoot returns it rather than
    // a separate inflated view.
    inflater.inflate(R.layout.layout_lesson_finish, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLessonFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      return new LayoutLessonFinishBinding(rootView, topImg);
    }
    // The integer ID is turned into its resource name so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
