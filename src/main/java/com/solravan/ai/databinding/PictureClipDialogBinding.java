/*
 * Binds a clipping dialog laid out in a ConstraintLayout with cancel, confirm and rotate images, a
 * reset text, a PictureClipView clip area and a LoadingImgeview indicator. The inflate overloads
 * create the tree, attach it on request and feed it to bind. bind resolves the six children by id
 * and builds the holder. Every field is final and set once, so each binding stays tied to one
 * inflated tree.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.feature.pictures.manage.clip.PictureClipView;
import com.solravan.ai.widget.LoadingImgeview;

public final class PictureClipDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns that type without a cast at call sites.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final PictureClipView clip;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final LoadingImgeview progress;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ImageView rotate;

  private PictureClipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull PictureClipView clip, @NonNull ImageView confirm,
      @NonNull LoadingImgeview progress, @NonNull TextView reset, @NonNull ImageView rotate) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clip = clip;
    this.confirm = confirm;
    this.progress = progress;
    this.reset = reset;
    this.rotate = rotate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureClipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureClipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below so the method can
    // return the dialog's own root.
    View root = inflater.inflate(R.layout.picture_clip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureClipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cancel, clip, confirm, progress, reset, rotate; a missing reset, say, leaves id
    // at R.id.reset and the message names it.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clip;
      // The lookup is generic, so the custom type comes from this assignment; a view with this id
      // but of another type would throw ClassCastException.
      PictureClipView clip = ViewBindings.findChildViewById(rootView, id);
      if (clip == null) {
        break missingId;
      }

      id = R.id.confirm;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.progress;
      LoadingImgeview progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      return new PictureClipDialogBinding((ConstraintLayout) rootView, cancel, clip, confirm,
          progress, reset, rotate);
    }
    // Only reached after a break; the resource name gives the id in readable form rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
