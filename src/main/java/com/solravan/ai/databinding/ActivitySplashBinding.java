/*
 * Binds the activity_splash layout: inflate inflates it and optionally attaches it, then bind
 * looks up the two logo image ids before building the binding. bind throws a NullPointerException
 * naming the first of those ids that is absent. The root ConstraintLayout is kept twice, privately
 * for getRoot and in the public rootView field.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivSplashLogo;

  @NonNull
  public final AppCompatImageView ivSolraVan;

  @NonNull
  public final ConstraintLayout rootView;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivSplashLogo, @NonNull AppCompatImageView ivSolraVan,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.ivSplashLogo = ivSplashLogo;
    this.ivSolraVan = ivSolraVan;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent. Attaching, if
    // requested, is done by hand and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSplashLogo;
      AppCompatImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.ivSolraVan;
      AppCompatImageView ivSolraVan = ViewBindings.findChildViewById(rootView, id);
      if (ivSolraVan == null) {
        break missingId;
      }

      // Cast only after both ids are found, so a root that is not a ConstraintLayout but has both
      // ids fails here with ClassCastException. This value and the cast argument below are the
      // same object.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ActivitySplashBinding((ConstraintLayout) rootView, ivSplashLogo, ivSolraVan,
          rootView_);
    }
    // Reached only through a break; id is the first of ivSplashLogo or ivSolraVan that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
