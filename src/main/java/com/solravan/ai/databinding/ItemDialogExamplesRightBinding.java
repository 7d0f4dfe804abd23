/*
 * Binds the item_dialog_examples_right layout's views to typed final fields. Callers use either
 * inflate overload, both of which delegate to bind, or call bind directly on an existing tree.
 * bind resolves nine required children in one fixed order. It returns a fully populated instance
 * only when all of them are found, and otherwise throws a NullPointerException naming the first id
 * it could not find.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.LoadingView;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.SafeLottieAnimationView;
import com.solravan.ai.widget.SelectionTextview;

public final class ItemDialogExamplesRightBinding implements ViewBinding {
  /**
   * This is the view handed to bind, exposed by getRoot. It is separate from clMsg, which is a
   * ConstraintLayout located under it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final PlayView ivPlay;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final LoadingView likeLoadingView;

  @NonNull
  public final AppCompatImageView translateImg;

  @NonNull
  public final SafeLottieAnimationView translateLottileView;

  @NonNull
  public final AppCompatTextView translateTv;

  @NonNull
  public final SelectionTextview tvMsg;

  /**
   * Reachable only from bind, which passes each view only after its null check.
   */
  private ItemDialogExamplesRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout clMsg, @NonNull PlayView ivPlay,
      @NonNull AppCompatImageView likeImg, @NonNull LoadingView likeLoadingView,
      @NonNull AppCompatImageView translateImg,
      @NonNull SafeLottieAnimationView translateLottileView,
      @NonNull AppCompatTextView translateTv, @NonNull SelectionTextview tvMsg) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.clMsg = clMsg;
    this.ivPlay = ivPlay;
    this.likeImg = likeImg;
    this.likeLoadingView = likeLoadingView;
    this.translateImg = translateImg;
    this.translateLottileView = translateLottileView;
    this.translateTv = translateTv;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogExamplesRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout parameters and unattached, so the
    // caller is responsible for adding getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogExamplesRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this point, and parent serves only to derive the root's
    // layout parameters. The optional addView afterwards needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_examples_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogExamplesRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves the block with id set to the id that was not found, and only then
    // does control reach the lines after it. Order matters for the message: with both ivPlay and
    // translate_tv missing, ivPlay is reported.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clMsg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      PlayView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.like_img;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.like_loading_view;
      LoadingView likeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (likeLoadingView == null) {
        break missingId;
      }

      id = R.id.translate_img;
      AppCompatImageView translateImg = ViewBindings.findChildViewById(rootView, id);
      if (translateImg == null) {
        break missingId;
      }

      id = R.id.translate_lottile_view;
      SafeLottieAnimationView translateLottileView = ViewBindings.findChildViewById(rootView, id);
      if (translateLottileView == null) {
        break missingId;
      }

      id = R.id.translate_tv;
      AppCompatTextView translateTv = ViewBindings.findChildViewById(rootView, id);
      if (translateTv == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      SelectionTextview tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose top view has another type
      // throws ClassCastException.
      return new ItemDialogExamplesRightBinding((ConstraintLayout) rootView, bottomSpace, clMsg,
          ivPlay, likeImg, likeLoadingView, translateImg, translateLottileView, translateTv, tvMsg);
    }
    // Resolves the failing id to its resource name, so the message reads as a layout entry rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
