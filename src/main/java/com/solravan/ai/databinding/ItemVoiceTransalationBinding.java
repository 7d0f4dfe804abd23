/*
 * Wraps item_voice_transalation, a ConstraintLayout tree with ten required children, in a binding
 * whose public final fields give typed access to each child. inflate creates the tree, attaching
 * it to a parent only on request, and passes its root to bind. bind resolves the ten IDs one after
 * another in a fixed order. The first lookup that returns null stops the chain and the exception
 * names that ID, so a caller gets either a fully populated binding or none.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.LoadingDotView;
import com.solravan.ai.widget.PlayView;

public final class ItemVoiceTransalationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView contentTranslateTv;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatImageView copyImg;

  @NonNull
  public final AppCompatImageView editImg;

  @NonNull
  public final LoadingDotView ivLoadingGif;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final PlayView playView;

  @NonNull
  public final LinearLayout retryLl;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemVoiceTransalationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView contentTranslateTv,
      @NonNull AppCompatTextView contentTv, @NonNull AppCompatImageView copyImg,
      @NonNull AppCompatImageView editImg, @NonNull LoadingDotView ivLoadingGif,
      @NonNull View lineView, @NonNull LinearLayout loadingLl, @NonNull PlayView playView,
      @NonNull LinearLayout retryLl) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.contentTranslateTv = contentTranslateTv;
    this.contentTv = contentTv;
    this.copyImg = copyImg;
    this.editImg = editImg;
    this.ivLoadingGif = ivLoadingGif;
    this.lineView = lineView;
    this.loadingLl = loadingLl;
    this.playView = playView;
    this.retryLl = retryLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceTransalationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceTransalationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_transalation, parent, false);
    // attachToParent is only usable with a non-null parent; the one-argument overload passes null
    // and false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceTransalationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup: each break skips the
    // constructor call and falls through to the exception below, with id left on the failing
    // lookup. Example: if content_cl is present but copy_img and retry_ll are gone, the lookups
    // for content_cl, content_translate_tv and content_tv succeed, copy_img returns null, and the
    // message names copy_img; retry_ll is never checked.
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.content_translate_tv;
      AppCompatTextView contentTranslateTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTranslateTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.copy_img;
      AppCompatImageView copyImg = ViewBindings.findChildViewById(rootView, id);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.edit_img;
      AppCompatImageView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      // The result is type-checked at assignment, so the view under ivLoadingGif must be a
      // LoadingDotView, or a ClassCastException is thrown rather than the missing-ID message.
      id = R.id.ivLoadingGif;
      LoadingDotView ivLoadingGif = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingGif == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.loading_ll;
      LinearLayout loadingLl = ViewBindings.findChildViewById(rootView, id);
      if (loadingLl == null) {
        break missingId;
      }

      id = R.id.play_view;
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.retry_ll;
      LinearLayout retryLl = ViewBindings.findChildViewById(rootView, id);
      if (retryLl == null) {
        break missingId;
      }

      // All ten locals are non-null at this point, matching the @NonNull fields, and the cast
      // requires the root itself to be a ConstraintLayout.
      return new ItemVoiceTransalationBinding((ConstraintLayout) rootView, contentCl,
          contentTranslateTv, contentTv, copyImg, editImg, ivLoadingGif, lineView, loadingLl,
          playView, retryLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
