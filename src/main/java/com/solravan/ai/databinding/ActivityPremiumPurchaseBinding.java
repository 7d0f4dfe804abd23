/*
 * Binds the views of R.layout.activity_premium_purchase to typed fields, including a RecyclerView,
 * a Guideline, an error group with icon, description and retry text, and action, restore, privacy
 * and cancel texts. inflate turns the layout into a view tree and hands its root to bind, which
 * can also be called directly on an existing root. bind fetches fourteen children by ID in
 * alphabetical order of their IDs, stops at the first that is missing and throws
 * NullPointerException naming it; otherwise every field is set and non-null. getRoot returns the
 * root cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityPremiumPurchaseBinding implements ViewBinding {
  /**
   * The root handed to bind; it is only cast, never searched for among the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final ConstraintLayout errorCl;

  @NonNull
  public final AppCompatTextView errorDes;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final ConstraintLayout getPremiumAction;

  @NonNull
  public final AppCompatTextView getPremiumActionTv;

  /**
   * A Guideline is a View too, so it is found by ID like any other child and must be present in
   * the layout.
   */
  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final AppCompatTextView privacyTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView restoreTv;

  @NonNull
  public final AppCompatTextView retryTv;

  /**
   * Private; instances come only from bind, which has found every argument first.
   */
  private ActivityPremiumPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull AppCompatImageView backImg,
      @NonNull AppCompatImageView bgImg, @NonNull AppCompatTextView cancel,
      @NonNull ConstraintLayout errorCl, @NonNull AppCompatTextView errorDes,
      @NonNull AppCompatImageView errorIcon, @NonNull ConstraintLayout getPremiumAction,
      @NonNull AppCompatTextView getPremiumActionTv, @NonNull Guideline middleGuide,
      @NonNull AppCompatTextView privacyTv, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView restoreTv, @NonNull AppCompatTextView retryTv) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.backImg = backImg;
    this.bgImg = bgImg;
    this.cancel = cancel;
    this.errorCl = errorCl;
    this.errorDes = errorDes;
    this.errorIcon = errorIcon;
    this.getPremiumAction = getPremiumAction;
    this.getPremiumActionTv = getPremiumActionTv;
    this.middleGuide = middleGuide;
    this.privacyTv = privacyTv;
    this.recyclerView = recyclerView;
    this.restoreTv = restoreTv;
    this.retryTv = retryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater uses parent only for layout params and
    // never attaches; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_premium_purchase, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPurchaseBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the code after the block reads the ID that failed.
    int id;
    // Any null lookup breaks here; falling through to the return requires all fourteen views.
    missingId: {
      id = R.id.arrow_img;
      // Returns null when no view under rootView has this ID; e.g. if only recycler_view is
      // absent, the first eleven lookups pass and the twelfth breaks with id set to
      // R.id.recycler_view.
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.error_cl;
      ConstraintLayout errorCl = ViewBindings.findChildViewById(rootView, id);
      if (errorCl == null) {
        break missingId;
      }

      id = R.id.error_des;
      AppCompatTextView errorDes = ViewBindings.findChildViewById(rootView, id);
      if (errorDes == null) {
        break missingId;
      }

      id = R.id.error_icon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.get_premium_action;
      ConstraintLayout getPremiumAction = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumAction == null) {
        break missingId;
      }

      id = R.id.get_premium_action_tv;
      AppCompatTextView getPremiumActionTv = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumActionTv == null) {
        break missingId;
      }

      id = R.id.middle_guide;
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      AppCompatTextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restore_tv;
      AppCompatTextView restoreTv = ViewBindings.findChildViewById(rootView, id);
      if (restoreTv == null) {
        break missingId;
      }

      id = R.id.retry_tv;
      AppCompatTextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPremiumPurchaseBinding((ConstraintLayout) rootView, arrowImg, backImg,
          bgImg, cancel, errorCl, errorDes, errorIcon, getPremiumAction, getPremiumActionTv,
          middleGuide, privacyTv, recyclerView, restoreTv, retryTv);
    }
    // getResourceName expands the int ID to package:type/name, e.g. "com.solravan.ai:id/retry_tv",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
