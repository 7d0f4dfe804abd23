/*
 * Wraps one inflated left-side scripted dialog item and exposes its nine required child views as
 * typed final fields. Both inflate methods end in bind, and bind can also be called directly on a
 * view already inflated from item_scripted_dialog_left. bind looks each view up by id in a fixed
 * order and builds the binding only if every one is found. If an id is missing, bind turns the
 * first such id into its resource name and throws it as a NullPointerException, so a half-filled
 * binding never exists.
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

/**
 * The fields are set once in the private constructor, which only bind calls, so they never change
 * after construction and are non-null whenever bind's checks pass.
 */
public final class ItemScriptedDialogLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout clRoot;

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

  private ItemScriptedDialogLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout clRoot, @NonNull PlayView ivPlay,
      @NonNull AppCompatImageView likeImg, @NonNull LoadingView likeLoadingView,
      @NonNull AppCompatImageView translateImg, @NonNull SafeLottieAnimationView translateLottileView,
      @NonNull AppCompatTextView translateTv, @NonNull SelectionTextview tvMsg) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.clRoot = clRoot;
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
    // Returns the view that was handed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ItemScriptedDialogLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptedDialogLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, with
    // attaching switched off. The addView below then does the attaching, so attachToParent true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_scripted_dialog_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptedDialogLeftBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if both like_img and tvMsg were absent the error would name
      // like_img, the earlier one.
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; bind on a view of another
      // type throws ClassCastException here even after all children were found.
      return new ItemScriptedDialogLeftBinding((ConstraintLayout) rootView, bottomSpace, clRoot,
          ivPlay, likeImg, likeLoadingView, translateImg, translateLottileView, translateTv,
          tvMsg);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName returns the
    // package:type/entry form, e.g. package:id/tvMsg, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
