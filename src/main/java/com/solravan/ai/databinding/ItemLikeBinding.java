/*
 * Binds the item_like layout, a ConstraintLayout root holding two image views, two text views and
 * a PlayView under voice_img, all of them required. Inflation funnels into bind, which looks them
 * up in a fixed order and throws NullPointerException naming the first missing id. A returned
 * binding therefore always holds all five views.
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
import com.solravan.ai.widget.PlayView;

public final class ItemLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dislikeImg;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Declared as the app's PlayView widget; the voice_img view in the layout must be a PlayView or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final PlayView voiceImg;

  private ItemLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dislikeImg, @NonNull AppCompatImageView likeImg,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull PlayView voiceImg) {
    this.rootView = rootView;
    this.dislikeImg = dislikeImg;
    this.likeImg = likeImg;
    this.subtitle = subtitle;
    this.title = title;
    this.voiceImg = voiceImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching; the caller must add
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. The attach happens at addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run dislike_img, like_img, subtitle, title, voice_img; for example, with both
    // like_img and voice_img absent, the exception names like_img.
    missingId: {
      id = R.id.dislike_img;
      AppCompatImageView dislikeImg = ViewBindings.findChildViewById(rootView, id);
      if (dislikeImg == null) {
        break missingId;
      }

      id = R.id.like_img;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voice_img;
      PlayView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; other root types throw ClassCastException here.
      return new ItemLikeBinding((ConstraintLayout) rootView, dislikeImg, likeImg, subtitle, title,
          voiceImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
