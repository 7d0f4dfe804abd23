/*
 * Inflates item_video and exposes its ConstraintLayout root, the mask_view view and the
 * surface_view TextureView as typed fields. inflate builds the tree, optionally adds it to a
 * parent, and hands the root to bind. bind fails with a NullPointerException naming the first of
 * the two IDs it cannot find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View maskView;

  /**
   * bind assigns the looked-up view to this type, so the layout entry under surface_view must be a
   * TextureView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextureView surfaceView;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View maskView,
      @NonNull TextureView surfaceView) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, not parent, so getRoot returns the item itself whether or not it
    // was attached.
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) rootView, maskView, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
