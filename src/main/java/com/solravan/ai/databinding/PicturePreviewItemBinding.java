/*
 * Binds the one-child layout R.layout.picture_preview_item. inflate creates the tree, and bind
 * finds the PhotoView under pic_preview and pairs it with the ConstraintLayout root in a holder
 * with final fields.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.feature.pictures.manage.selector.view.PhotoView;

/**
 * This class provides the view binding for {@code R.layout.picture_preview_item}.
 *
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class PicturePreviewItemBinding implements ViewBinding {
  /**
   * The root view.
   *
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Photo view.
   *
   */
  @NonNull
  public final PhotoView picPreview;

  // Private; bind is its only caller and passes a PhotoView already found non-null.
  private PicturePreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView picPreview) {
    this.rootView = rootView;
    this.picPreview = picPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // parent only shapes the root's layout params; a true attachToParent adds the root by hand and
  // so needs a non-null parent.
  @NonNull
  public static PicturePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePreviewItemBinding bind(@NonNull View rootView) {
    // With a single lookup, the id reported on failure can only be pic_preview.
    int id;
    missingId: {
      id = R.id.pic_preview;
      PhotoView picPreview = ViewBindings.findChildViewById(rootView, id);
      if (picPreview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new PicturePreviewItemBinding((ConstraintLayout) rootView, picPreview);
    }
    // Builds the package:type/entry name of the missing id so the thrown message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
