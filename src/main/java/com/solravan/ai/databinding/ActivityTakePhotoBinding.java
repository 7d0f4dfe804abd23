/*
 * Inflates or wraps the activity_take_photo layout and holds fifteen of its views as final fields
 * with the root: a TextureView, four ConstraintLayouts, and image and text views. inflate builds
 * the view tree, and bind looks up every view by id in the alphabetical order the fields are
 * declared, halting at the first miss. Only a full set reaches the private constructor, so callers
 * can use any field without a null check. A miss throws a NullPointerException with the missing
 * id's resource name, and a root that is not a ConstraintLayout fails on the cast.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

public final class ActivityTakePhotoBinding implements ViewBinding {
  /**
   * Private, and getRoot returns it as a ConstraintLayout, the same type as the four nested
   * layouts below but a separate view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name is its id in camel case, as access_denied_camer gives accessDeniedCamer and
   * ic_grallery gives icGrallery.
   */
  @NonNull
  public final AppCompatImageView accessDeniedCamer;

  @NonNull
  public final ConstraintLayout accessDeniedCl;

  @NonNull
  public final AppCompatImageView accessDeniedClose;

  @NonNull
  public final AppCompatTextView accessDeniedDes;

  @NonNull
  public final AppCompatTextView accessDeniedSettings;

  @NonNull
  public final AppCompatTextView accessDeniedTitle;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView icFlash;

  @NonNull
  public final AppCompatImageView icGrallery;

  @NonNull
  public final AppCompatImageView icSwitchCamera;

  @NonNull
  public final AppCompatImageView takePhoto;

  @NonNull
  public final ConstraintLayout takePhotoCl;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Takes sixteen arguments in the order bind collects them, and only bind calls this, after all
   * fifteen lookups have succeeded.
   */
  private ActivityTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accessDeniedCamer,
      @NonNull ConstraintLayout accessDeniedCl, @NonNull AppCompatImageView accessDeniedClose,
      @NonNull AppCompatTextView accessDeniedDes, @NonNull AppCompatTextView accessDeniedSettings,
      @NonNull AppCompatTextView accessDeniedTitle, @NonNull ConstraintLayout bottomView,
      @NonNull AppCompatImageView icClose, @NonNull AppCompatImageView icFlash,
      @NonNull AppCompatImageView icGrallery, @NonNull AppCompatImageView icSwitchCamera,
      @NonNull AppCompatImageView takePhoto, @NonNull ConstraintLayout takePhotoCl,
      @NonNull TextureView textureView, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.accessDeniedCamer = accessDeniedCamer;
    this.accessDeniedCl = accessDeniedCl;
    this.accessDeniedClose = accessDeniedClose;
    this.accessDeniedDes = accessDeniedDes;
    this.accessDeniedSettings = accessDeniedSettings;
    this.accessDeniedTitle = accessDeniedTitle;
    this.bottomView = bottomView;
    this.icClose = icClose;
    this.icFlash = icFlash;
    this.icGrallery = icGrallery;
    this.icSwitchCamera = icSwitchCamera;
    this.takePhoto = takePhoto;
    this.takePhotoCl = takePhotoCl;
    this.textureView = textureView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root keeps no layout params from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done by hand because with
    // attach true the inflater returns the parent, while bind needs the new root. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If both ic_flash and top_view are absent, the search stops at ic_flash, ninth of fifteen,
      // and top_view is never searched.
      id = R.id.access_denied_camer;
      AppCompatImageView accessDeniedCamer = ViewBindings.findChildViewById(rootView, id);
      if (accessDeniedCamer == null) {
        break missingId;
      }

      id = R.id.access_denied_cl;
      ConstraintLayout accessDeniedCl = ViewBindings.findChildViewById(rootView, id);
      if (accessDeniedCl == null) {
        break missingId;
      }

      id = R.id.access_denied_close;
      AppCompatImageView accessDeniedClose = ViewBindings.findChildViewById(rootView, id);
      if (accessDeniedClose == null) {
        break missingId;
      }

      id = R.id.access_denied_des;
      AppCompatTextView accessDeniedDes = ViewBindings.findChildViewById(rootView, id);
      if (accessDeniedDes == null) {
        break missingId;
      }

      id = R.id.access_denied_settings;
      AppCompatTextView accessDeniedSettings = ViewBindings.findChildViewById(rootView, id);
      if (accessDeniedSettings == null) {
        break missingId;
      }

      id = R.id.access_denied_title;
      AppCompatTextView accessDeniedTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessDeniedTitle == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_flash;
      AppCompatImageView icFlash = ViewBindings.findChildViewById(rootView, id);
      if (icFlash == null) {
        break missingId;
      }

      id = R.id.ic_grallery;
      AppCompatImageView icGrallery = ViewBindings.findChildViewById(rootView, id);
      if (icGrallery == null) {
        break missingId;
      }

      id = R.id.ic_switch_camera;
      AppCompatImageView icSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (icSwitchCamera == null) {
        break missingId;
      }

      id = R.id.take_photo;
      AppCompatImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.take_photo_cl;
      ConstraintLayout takePhotoCl = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoCl == null) {
        break missingId;
      }

      id = R.id.texture_view;
      // bind sets no listeners or state on any view, so this TextureView is handed back just as
      // the layout built it.
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is another type; the fifteen found views are
      // passed in declaration order.
      return new ActivityTakePhotoBinding((ConstraintLayout) rootView, accessDeniedCamer,
          accessDeniedCl, accessDeniedClose, accessDeniedDes, accessDeniedSettings,
          accessDeniedTitle, bottomView, icClose, icFlash, icGrallery, icSwitchCamera, takePhoto,
          takePhotoCl, textureView, topView);
    }
    // The message ends in the id's full resource name, of the form package:id/top_view when
    // top_view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
