/*
 * Binds the activity_recommend_premium layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind resolves twenty child views by id and passes them,
 * with the root, to the private constructor. A caller may instead call bind directly on a tree it
 * already holds. bind either returns an object whose references are all set or throws, so callers
 * never see a partly filled one.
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

import com.solravan.ai.R;
import com.solravan.ai.widget.MagicTextView;
import com.solravan.ai.widget.RecommendPremiumItem;

public final class ActivityRecommendPremiumBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; unlike the other fields it
   * is not looked up by id but is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null, assigned once from its matching lookup in bind, so
   * callers can use them without null checks.
   */
  @NonNull
  public final ConstraintLayout animationCl;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView freeTv;

  @NonNull
  public final AppCompatTextView getPremiumAction;

  @NonNull
  public final Space guideLineMiddle;

  @NonNull
  public final Space guideLineRight;

  @NonNull
  public final RecommendPremiumItem item1;

  @NonNull
  public final RecommendPremiumItem item2;

  @NonNull
  public final RecommendPremiumItem item3;

  @NonNull
  public final RecommendPremiumItem item4;

  @NonNull
  public final RecommendPremiumItem item5;

  @NonNull
  public final RecommendPremiumItem item6;

  @NonNull
  public final RecommendPremiumItem item7;

  @NonNull
  public final MagicTextView newUserOnlyTv;

  @NonNull
  public final AppCompatTextView noPaymentTv;

  @NonNull
  public final AppCompatTextView premiumTv;

  /**
   * Typed as plain View, so the right_bg lookup accepts a view of any class, whereas the typed
   * fields fail with ClassCastException when the id matches a view of another class.
   */
  @NonNull
  public final View rightBg;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself just stores references.
   */
  private ActivityRecommendPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationCl, @NonNull AppCompatImageView backImg,
      @NonNull AppCompatImageView bgImg, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView freeTv, @NonNull AppCompatTextView getPremiumAction,
      @NonNull Space guideLineMiddle, @NonNull Space guideLineRight,
      @NonNull RecommendPremiumItem item1, @NonNull RecommendPremiumItem item2,
      @NonNull RecommendPremiumItem item3, @NonNull RecommendPremiumItem item4,
      @NonNull RecommendPremiumItem item5, @NonNull RecommendPremiumItem item6,
      @NonNull RecommendPremiumItem item7, @NonNull MagicTextView newUserOnlyTv,
      @NonNull AppCompatTextView noPaymentTv, @NonNull AppCompatTextView premiumTv,
      @NonNull View rightBg, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.animationCl = animationCl;
    this.backImg = backImg;
    this.bgImg = bgImg;
    this.container = container;
    this.freeTv = freeTv;
    this.getPremiumAction = getPremiumAction;
    this.guideLineMiddle = guideLineMiddle;
    this.guideLineRight = guideLineRight;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.newUserOnlyTv = newUserOnlyTv;
    this.noPaymentTv = noPaymentTv;
    this.premiumTv = premiumTv;
    this.rightBg = rightBg;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same view bind received, typed as ConstraintLayout because of the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached,
    // leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while returning
    // the inflated root itself rather than parent, which bind needs; attaching is then done by
    // hand, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_recommend_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendPremiumBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A miss leaves the labeled block before the constructor call, so no instance is created and
    // control falls through to the exception below; lookups run in this fixed order.
    missingId: {
      id = R.id.animation_cl;
      ConstraintLayout animationCl = ViewBindings.findChildViewById(rootView, id);
      if (animationCl == null) {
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

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.free_tv;
      AppCompatTextView freeTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTv == null) {
        break missingId;
      }

      id = R.id.get_premium_action;
      AppCompatTextView getPremiumAction = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumAction == null) {
        break missingId;
      }

      id = R.id.guide_line_middle;
      Space guideLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMiddle == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Space guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.item1;
      RecommendPremiumItem item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      RecommendPremiumItem item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      RecommendPremiumItem item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      RecommendPremiumItem item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      RecommendPremiumItem item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      RecommendPremiumItem item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      RecommendPremiumItem item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.new_user_only_tv;
      MagicTextView newUserOnlyTv = ViewBindings.findChildViewById(rootView, id);
      if (newUserOnlyTv == null) {
        break missingId;
      }

      id = R.id.no_payment_tv;
      AppCompatTextView noPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentTv == null) {
        break missingId;
      }

      id = R.id.premium_tv;
      AppCompatTextView premiumTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumTv == null) {
        break missingId;
      }

      id = R.id.right_bg;
      View rightBg = ViewBindings.findChildViewById(rootView, id);
      if (rightBg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivityRecommendPremiumBinding((ConstraintLayout) rootView, animationCl, backImg,
          bgImg, container, freeTv, getPremiumAction, guideLineMiddle, guideLineRight, item1, item2,
          item3, item4, item5, item6, item7, newUserOnlyTv, noPaymentTv, premiumTv, rightBg,
          scrollView);
    }
    // Turns the failed id into its package:type/entry resource name for the message; e.g. with
    // animation_cl and back_img present but bg_img absent, id is R.id.bg_img and the message ends
    // in bg_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
