/*
 * Wraps the view tree of the retain-purchase layout, holding a typed reference to each of its 27
 * named child views plus the root. The inflate overloads build the tree from
 * R.layout.activity_retain_purchase and hand it to bind. bind looks up every child by id in a
 * fixed order, and either builds the binding from them or throws, naming the first id it could not
 * find. Once built, the object only holds references and never looks views up again, so callers
 * read the public fields directly.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solravan.ai.R;
import com.solravan.ai.widget.TextViewDrawable;

/**
 * Instances do not change after construction: every field is final and set once by the private
 * constructor. Each field is non-null because bind constructs an instance only after every lookup
 * has succeeded.
 */
public final class ActivityRetainPurchaseBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives to that class; a layout
   * whose root is any other class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field's type must match the view class the layout declares for that id.
   * findChildViewById hands the view back through an unchecked generic cast, so a mismatch throws
   * ClassCastException inside bind rather than reporting a missing view.
   */
  @NonNull
  public final ConstraintLayout animationCl;

  @NonNull
  public final AppCompatTextView animationTitle;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final TextViewDrawable cancel;

  @NonNull
  public final AppCompatTextView continueTv;

  @NonNull
  public final AppCompatTextView desTv;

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
   * A Guideline is an invisible ConstraintLayout helper, but it is still looked up by id like the
   * rest, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final AppCompatTextView originPriceTv;

  @NonNull
  public final AppCompatTextView priceMonthTv;

  @NonNull
  public final LinearLayout productLl;

  @NonNull
  public final AppCompatTextView restoreTv;

  @NonNull
  public final AppCompatTextView retryTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LottieAnimationView spinnerRetainAnimation;

  @NonNull
  public final LottieAnimationView streakAnimation;

  @NonNull
  public final AppCompatTextView switchDesTv;

  @NonNull
  public final LinearLayout switchLl;

  @NonNull
  public final Switch switchProduct;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topImg;

  /**
   * Private, so instances come only through bind, which supplies non-null views; the constructor
   * stores the references as given without checking them.
   */
  private ActivityRetainPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationCl, @NonNull AppCompatTextView animationTitle,
      @NonNull AppCompatImageView arrowImg, @NonNull AppCompatImageView backImg,
      @NonNull AppCompatImageView bgImg, @NonNull TextViewDrawable cancel,
      @NonNull AppCompatTextView continueTv, @NonNull AppCompatTextView desTv,
      @NonNull ConstraintLayout errorCl, @NonNull AppCompatTextView errorDes,
      @NonNull AppCompatImageView errorIcon, @NonNull ConstraintLayout getPremiumAction,
      @NonNull AppCompatTextView getPremiumActionTv, @NonNull Guideline middleGuide,
      @NonNull AppCompatTextView originPriceTv, @NonNull AppCompatTextView priceMonthTv,
      @NonNull LinearLayout productLl, @NonNull AppCompatTextView restoreTv,
      @NonNull AppCompatTextView retryTv, @NonNull NestedScrollView scrollView,
      @NonNull LottieAnimationView spinnerRetainAnimation,
      @NonNull LottieAnimationView streakAnimation, @NonNull AppCompatTextView switchDesTv,
      @NonNull LinearLayout switchLl, @NonNull Switch switchProduct, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView topImg) {
    this.rootView = rootView;
    this.animationCl = animationCl;
    this.animationTitle = animationTitle;
    this.arrowImg = arrowImg;
    this.backImg = backImg;
    this.bgImg = bgImg;
    this.cancel = cancel;
    this.continueTv = continueTv;
    this.desTv = desTv;
    this.errorCl = errorCl;
    this.errorDes = errorDes;
    this.errorIcon = errorIcon;
    this.getPremiumAction = getPremiumAction;
    this.getPremiumActionTv = getPremiumActionTv;
    this.middleGuide = middleGuide;
    this.originPriceTv = originPriceTv;
    this.priceMonthTv = priceMonthTv;
    this.productLl = productLl;
    this.restoreTv = restoreTv;
    this.retryTv = retryTv;
    this.scrollView = scrollView;
    this.spinnerRetainAnimation = spinnerRetainAnimation;
    this.streakAnimation = streakAnimation;
    this.switchDesTv = switchDesTv;
    this.switchLl = switchLl;
    this.switchProduct = switchProduct;
    this.title = title;
    this.topImg = topImg;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the top of the tree that the caller
   * places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityRetainPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetainPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false, so the inflater can build layout params for the parent's layout
    // type while the attach step is left to the lines below. With a null parent, the root's XML
    // layout params are dropped.
    View root = inflater.inflate(R.layout.activity_retain_purchase, parent, false);
    // Attaching happens through addView after inflation, so the view handed to bind is the layout
    // root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind resolves the children of the freshly inflated root, so a layout missing any id throws
    // from here.
    return bind(root);
  }

  /**
   * Checks the 27 ids in the same order as the fields. If several are missing, only the first one
   * in this order is reported.
   */
  @NonNull
  public static ActivityRetainPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    // The success path returns from inside this labeled block, so falling out of it can only mean
    // a lookup broke out. The code after the block handles that single failure case.
    missingId: {
      // id is assigned before every lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.animation_cl;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null when no
      // view there has the id.
      ConstraintLayout animationCl = ViewBindings.findChildViewById(rootView, id);
      if (animationCl == null) {
        break missingId;
      }

      id = R.id.animation_title;
      AppCompatTextView animationTitle = ViewBindings.findChildViewById(rootView, id);
      if (animationTitle == null) {
        break missingId;
      }

      id = R.id.arrow_img;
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
      TextViewDrawable cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.continue_tv;
      AppCompatTextView continueTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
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

      id = R.id.origin_price_tv;
      AppCompatTextView originPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTv == null) {
        break missingId;
      }

      id = R.id.price_month_tv;
      AppCompatTextView priceMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (priceMonthTv == null) {
        break missingId;
      }

      id = R.id.product_ll;
      LinearLayout productLl = ViewBindings.findChildViewById(rootView, id);
      if (productLl == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner_retain_animation;
      LottieAnimationView spinnerRetainAnimation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRetainAnimation == null) {
        break missingId;
      }

      id = R.id.streak_animation;
      LottieAnimationView streakAnimation = ViewBindings.findChildViewById(rootView, id);
      if (streakAnimation == null) {
        break missingId;
      }

      id = R.id.switch_des_tv;
      AppCompatTextView switchDesTv = ViewBindings.findChildViewById(rootView, id);
      if (switchDesTv == null) {
        break missingId;
      }

      id = R.id.switch_ll;
      LinearLayout switchLl = ViewBindings.findChildViewById(rootView, id);
      if (switchLl == null) {
        break missingId;
      }

      id = R.id.switch_product;
      Switch switchProduct = ViewBindings.findChildViewById(rootView, id);
      if (switchProduct == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: if the layout lacked top_img, all 26 earlier lookups succeed, id is left at
      // R.id.top_img, this check breaks out, and the error below names that id.
      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivityRetainPurchaseBinding((ConstraintLayout) rootView, animationCl,
          animationTitle, arrowImg, backImg, bgImg, cancel, continueTv, desTv, errorCl, errorDes,
          errorIcon, getPremiumAction, getPremiumActionTv, middleGuide, originPriceTv, priceMonthTv,
          productLl, restoreTv, retryTv, scrollView, spinnerRetainAnimation, streakAnimation,
          switchDesTv, switchLl, switchProduct, title, topImg);
    }
    // getResourceName turns the numeric id into its full name of package, type and entry, such as
    // com.solravan.ai:id/top_img, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout and binding that disagree crash here instead of leaving a
    // null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
