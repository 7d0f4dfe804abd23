/*
 * Binds a clipping dialog laid out in a ConstraintLayout with cancel and confirm texts, a
 * CropImageView for the clip area and a back image. The inflate overloads build the tree, add it
 * to parent when asked, and call bind. bind finds the four children under the root in order before
 * it builds the holder.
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
import com.solravan.ai.feature.pictures.manage.clip.view.CropImageView;

public final class PictureClipNewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final CropImageView clip;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private PictureClipNewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull CropImageView clip,
      @NonNull AppCompatTextView confirm, @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clip = clip;
    this.confirm = confirm;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureClipNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureClipNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below; with false, parent may be
    // null.
    View root = inflater.inflate(R.layout.picture_clip_new_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureClipNewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same cancel, clip and confirm ids that PictureClipDialogBinding looks up, but here
    // they resolve to text views and a CropImageView.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clip;
      CropImageView clip = ViewBindings.findChildViewById(rootView, id);
      if (clip == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // This id is the camel-case ivBack, distinct from the iv_back id used by
      // LayoutStartRandomBinding; mixing them up makes this lookup fail.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new PictureClipNewDialogBinding((ConstraintLayout) rootView, cancel, clip, confirm,
          ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
