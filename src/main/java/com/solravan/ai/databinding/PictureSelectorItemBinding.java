/*
 * Binds R.layout.picture_selector_item, a RelativeLayout holding five required children. Among
 * them are the dim view, the image, the originalBox and the serial and tag texts. inflate creates
 * the tree and bind resolves each child by id into a holder with final fields. A missing child
 * makes bind throw a NullPointerException naming its id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * This class provides the view binding for {@code R.layout.picture_selector_item}.
 *
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class PictureSelectorItemBinding implements ViewBinding {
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
   * Original box.
   *
   */
  @NonNull
  public final ImageView originalBox;

  /**
   * Selected serial.
   *
   */
  @NonNull
  public final TextView serial;

  /**
   * Tag text.
   *
   */
  @NonNull
  public final TextView tag;

  // Private; only bind calls it, after all five views were found non-null.
  private PictureSelectorItemBinding(@NonNull RelativeLayout rootView, @NonNull View dim,
      @NonNull ImageView image, @NonNull ImageView originalBox, @NonNull TextView serial,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.dim = dim;
    this.image = image;
    this.originalBox = originalBox;
    this.serial = serial;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // The inflater never attaches; parent only supplies layout params for the root, and a true
  // attachToParent adds the root by hand, so parent must then be non-null.
  @NonNull
  public static PictureSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectorItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so a break can name the child that was missing.
    int id;
    missingId: {
      // Order is dim, image, original_box, serial, tag; e.g. if serial and tag are both absent,
      // the message names serial.
      id = R.id.dim;
      // Plain View type, so any view under this id satisfies the check.
      View dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.original_box;
      ImageView originalBox = ViewBindings.findChildViewById(rootView, id);
      if (originalBox == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Runs only when all five children were found; the cast needs the layout's top element to be
      // a RelativeLayout.
      return new PictureSelectorItemBinding((RelativeLayout) rootView, dim, image, originalBox,
          serial, tag);
    }
    // Turns the id into its package:type/entry resource name so the thrown message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
