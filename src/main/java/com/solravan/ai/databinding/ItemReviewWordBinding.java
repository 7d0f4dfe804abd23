/*
 * Binds the review-word item layout to typed fields: a ConstraintLayout root with a plain View, an
 * AppCompatImageView, the app's LoadingView, a MaskTextView and an AppCompatTextView. Callers get
 * an instance through either inflate overload, which both hand the inflated root to bind. bind
 * resolves the five children one by one and returns the holder only when all are found. Otherwise
 * it throws a NullPointerException carrying the resource name of the first missing ID.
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
import com.solravan.ai.widget.LoadingView;
import com.solravan.ai.widget.MaskTextView;

public final class ItemReviewWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView img;

  /**
   * The field is typed as the app's LoadingView, so the view with ID loading_view must be that
   * class for bind to succeed.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaskTextView tvOrigin;

  @NonNull
  public final AppCompatTextView tvTranslate;

  private ItemReviewWordBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatImageView img, @NonNull LoadingView loadingView,
      @NonNull MaskTextView tvOrigin, @NonNull AppCompatTextView tvTranslate) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.img = img;
    this.loadingView = loadingView;
    this.tvOrigin = tvOrigin;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false. The root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the root is never attached by the inflater
    // itself. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_review_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewWordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order bottom_line, img, loading_view, tv_origin, tv_translate. Each null
    // result breaks here with id left at that ID.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      MaskTextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      AppCompatTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null just above. The root must be a
      // ConstraintLayout for the cast to hold.
      return new ItemReviewWordBinding((ConstraintLayout) rootView, bottomLine, img, loadingView,
          tvOrigin, tvTranslate);
    }
    // For example, if img is absent, bottom_line has already passed, so the message names img and
    // no later ID is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
