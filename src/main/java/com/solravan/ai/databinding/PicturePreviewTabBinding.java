/*
 * Binds R.layout.picture_preview_tab, a RelativeLayout holding an image plus two plain views, dim
 * and selected. inflate builds the tree and bind resolves all three by id into a holder with final
 * fields. A missing child makes bind throw a NullPointerException naming its id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * This class provides the view binding for {@code R.layout.picture_preview_tab}.
 *
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class PicturePreviewTabBinding implements ViewBinding {
  /**
   * The root view.
   *
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Dim overlay.
   *
   */
  @NonNull
  public final View dim;

  /**
   * Image cover.
   *
   */
  @NonNull
  public final ImageView image;

  /**
   * Selected state.
   *
   */
  @NonNull
  public final View selected;

  // Private and called only from bind once all three children were found, so none of the fields is
  // null.
  private PicturePreviewTabBinding(@NonNull RelativeLayout rootView, @NonNull View dim,
      @NonNull ImageView image, @NonNull View selected) {
    this.rootView = rootView;
    this.dim = dim;
    this.image = image;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePreviewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // The inflater never attaches; parent only lends layout params, and a true attachToParent calls
  // addView itself, which needs a non-null parent.
  @NonNull
  public static PicturePreviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_preview_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePreviewTabBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a break can report which child was missing.
    int id;
    missingId: {
      // Checked in order dim, image, selected; the first absent one ends the search and is the one
      // named.
      id = R.id.dim;
      // Declared as plain View, so any view type carrying this id is accepted.
      View dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic result is cast to ImageView on assignment; a view of another type under this
      // id throws ClassCastException instead of the NullPointerException below.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new PicturePreviewTabBinding((RelativeLayout) rootView, dim, image, selected);
    }
    // Converts the id to its full resource name so the exception message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
