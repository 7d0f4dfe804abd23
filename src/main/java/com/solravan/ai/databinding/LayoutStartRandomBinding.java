/*
 * Holds typed references to the animation image and back view of a start layout that is inflated
 * straight into an existing container. inflate attaches the views to the caller's parent, and bind
 * then resolves both children beneath that parent, failing with the missing id's name if either is
 * absent.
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
import com.solravan.ai.widget.WebpImageView;

public final class LayoutStartRandomBinding implements ViewBinding {
  /**
   * Always the parent given to inflate, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WebpImageView animationImg;

  @NonNull
  public final AppCompatImageView ivBack;

  private LayoutStartRandomBinding(@NonNull View rootView, @NonNull WebpImageView animationImg,
      @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.animationImg = animationImg;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartRandomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent rather than returning a new subtree, which is why bind receives parent
    // and not the inflater's result.
    inflater.inflate(R.layout.layout_start_random, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStartRandomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run animation_img first, then iv_back; the first null stops the chain, so only one
    // missing id is ever reported.
    missingId: {
      id = R.id.animation_img;
      WebpImageView animationImg = ViewBindings.findChildViewById(rootView, id);
      if (animationImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new LayoutStartRandomBinding(rootView, animationImg, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
