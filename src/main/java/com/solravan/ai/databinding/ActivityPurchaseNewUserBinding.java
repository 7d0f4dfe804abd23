/*
 * Binds the views of the activity_purchase_new_user layout to typed fields, so callers avoid
 * repeated findViewById calls and casts. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up thirty required child views by id, one after another, and creates
 * the binding only when every one is found. The root itself must be a ConstraintLayout, because
 * bind casts it. The first missing child ends the lookups with a NullPointerException naming that
 * id, so a layout edit that removes or renames an id fails at bind time rather than at a later use
 * of the field.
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
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solravan.ai.R;
import com.solravan.ai.feature.billing.GradientNewUserBgView;
import com.solravan.ai.widget.MagicTextView;
import com.solravan.ai.widget.WebpImageView;

public final class ActivityPurchaseNewUserBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child whose id matches its name in snake case, for example
   * arrowImg for R.id.arrow_img. bind guarantees that none of them is null.
   */
  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final WebpImageView bigWebpImg;

  @NonNull
  public final ConstraintLayout container;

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

  @NonNull
  public final AppCompatImageView hourImg;

  @NonNull
  public final AppCompatTextView hourPointTv;

  @NonNull
  public final AppCompatTextView hourTv;

  @NonNull
  public final AppCompatImageView minImg;

  @NonNull
  public final AppCompatTextView minPointTv;

  @NonNull
  public final AppCompatTextView minTv;

  @NonNull
  public final MagicTextView newUserOnlyTv;

  @NonNull
  public final LottieAnimationView offIcon;

  @NonNull
  public final Space offIconSpace;

  @NonNull
  public final AppCompatTextView offerEndInTv;

  @NonNull
  public final Space priceSpace;

  @NonNull
  public final GradientNewUserBgView productBg;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatTextView productPriceDes;

  @NonNull
  public final AppCompatTextView productTitle;

  @NonNull
  public final AppCompatTextView retryTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView secImg;

  @NonNull
  public final AppCompatTextView secTv;

  @NonNull
  public final AppCompatTextView seeAllPlanTv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It only stores the
   * references and does no checks of its own.
   */
  private ActivityPurchaseNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull AppCompatImageView backImg,
      @NonNull AppCompatImageView bgImg, @NonNull WebpImageView bigWebpImg,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout errorCl,
      @NonNull AppCompatTextView errorDes, @NonNull AppCompatImageView errorIcon,
      @NonNull ConstraintLayout getPremiumAction, @NonNull AppCompatTextView getPremiumActionTv,
      @NonNull AppCompatImageView hourImg, @NonNull AppCompatTextView hourPointTv,
      @NonNull AppCompatTextView hourTv, @NonNull AppCompatImageView minImg,
      @NonNull AppCompatTextView minPointTv, @NonNull AppCompatTextView minTv,
      @NonNull MagicTextView newUserOnlyTv, @NonNull LottieAnimationView offIcon,
      @NonNull Space offIconSpace, @NonNull AppCompatTextView offerEndInTv,
      @NonNull Space priceSpace, @NonNull GradientNewUserBgView productBg,
      @NonNull AppCompatTextView productPrice, @NonNull AppCompatTextView productPriceDes,
      @NonNull AppCompatTextView productTitle, @NonNull AppCompatTextView retryTv,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView secImg,
      @NonNull AppCompatTextView secTv, @NonNull AppCompatTextView seeAllPlanTv) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.backImg = backImg;
    this.bgImg = bgImg;
    this.bigWebpImg = bigWebpImg;
    this.container = container;
    this.errorCl = errorCl;
    this.errorDes = errorDes;
    this.errorIcon = errorIcon;
    this.getPremiumAction = getPremiumAction;
    this.getPremiumActionTv = getPremiumActionTv;
    this.hourImg = hourImg;
    this.hourPointTv = hourPointTv;
    this.hourTv = hourTv;
    this.minImg = minImg;
    this.minPointTv = minPointTv;
    this.minTv = minTv;
    this.newUserOnlyTv = newUserOnlyTv;
    this.offIcon = offIcon;
    this.offIconSpace = offIconSpace;
    this.offerEndInTv = offerEndInTv;
    this.priceSpace = priceSpace;
    this.productBg = productBg;
    this.productPrice = productPrice;
    this.productPriceDes = productPriceDes;
    this.productTitle = productTitle;
    this.retryTv = retryTv;
    this.scrollView = scrollView;
    this.secImg = secImg;
    this.secTv = secTv;
    this.seeAllPlanTv = seeAllPlanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout reference that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With false, inflate
    // returns the layout's own root rather than parent, and bind needs that root. A non-null
    // parent still supplies layout params for the root, and the view is added by hand afterwards.
    View root = inflater.inflate(R.layout.activity_purchase_new_user, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces from bind as a NullPointerException. When attachToParent was true, the
    // view has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseNewUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it past the return and lands at the throw,
    // with id still holding the id that was not found. Lookups run in the fixed order below and
    // stop at the first miss, so only that one id is reported even if several are missing.
    missingId: {
      id = R.id.arrow_img;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is cast to the declared type through generic inference, so a view with the right id
      // but a different class raises ClassCastException instead.
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      // Example: if arrow_img is present but back_img is absent, id becomes R.id.back_img, this
      // check breaks, and the message names back_img.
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

      id = R.id.big_webp_img;
      WebpImageView bigWebpImg = ViewBindings.findChildViewById(rootView, id);
      if (bigWebpImg == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.hour_img;
      AppCompatImageView hourImg = ViewBindings.findChildViewById(rootView, id);
      if (hourImg == null) {
        break missingId;
      }

      id = R.id.hour_point_tv;
      AppCompatTextView hourPointTv = ViewBindings.findChildViewById(rootView, id);
      if (hourPointTv == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      AppCompatTextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.min_img;
      AppCompatImageView minImg = ViewBindings.findChildViewById(rootView, id);
      if (minImg == null) {
        break missingId;
      }

      id = R.id.min_point_tv;
      AppCompatTextView minPointTv = ViewBindings.findChildViewById(rootView, id);
      if (minPointTv == null) {
        break missingId;
      }

      id = R.id.min_tv;
      AppCompatTextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.new_user_only_tv;
      MagicTextView newUserOnlyTv = ViewBindings.findChildViewById(rootView, id);
      if (newUserOnlyTv == null) {
        break missingId;
      }

      id = R.id.off_icon;
      LottieAnimationView offIcon = ViewBindings.findChildViewById(rootView, id);
      if (offIcon == null) {
        break missingId;
      }

      id = R.id.off_icon_space;
      Space offIconSpace = ViewBindings.findChildViewById(rootView, id);
      if (offIconSpace == null) {
        break missingId;
      }

      id = R.id.offer_end_in_tv;
      AppCompatTextView offerEndInTv = ViewBindings.findChildViewById(rootView, id);
      if (offerEndInTv == null) {
        break missingId;
      }

      id = R.id.price_space;
      Space priceSpace = ViewBindings.findChildViewById(rootView, id);
      if (priceSpace == null) {
        break missingId;
      }

      id = R.id.product_bg;
      GradientNewUserBgView productBg = ViewBindings.findChildViewById(rootView, id);
      if (productBg == null) {
        break missingId;
      }

      id = R.id.product_price;
      AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_des;
      AppCompatTextView productPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (productPriceDes == null) {
        break missingId;
      }

      id = R.id.product_title;
      AppCompatTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.retry_tv;
      AppCompatTextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sec_img;
      AppCompatImageView secImg = ViewBindings.findChildViewById(rootView, id);
      if (secImg == null) {
        break missingId;
      }

      id = R.id.sec_tv;
      AppCompatTextView secTv = ViewBindings.findChildViewById(rootView, id);
      if (secTv == null) {
        break missingId;
      }

      // Last lookup; once it passes, every argument for the constructor is non-null.
      id = R.id.see_all_plan_tv;
      AppCompatTextView seeAllPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (seeAllPlanTv == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view. The cast assumes the layout's outermost
      // element is a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityPurchaseNewUserBinding((ConstraintLayout) rootView, arrowImg, backImg,
          bgImg, bigWebpImg, container, errorCl, errorDes, errorIcon, getPremiumAction,
          getPremiumActionTv, hourImg, hourPointTv, hourTv, minImg, minPointTv, minTv, newUserOnlyTv,
          offIcon, offIconSpace, offerEndInTv, priceSpace, productBg, productPrice, productPriceDes,
          productTitle, retryTv, scrollView, secImg, secTv, seeAllPlanTv);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, for example one
    // ending in id/back_img, so the message is readable. If id is not a known resource, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops a binding with a null field from ever being created, so every public
    // field can be used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
