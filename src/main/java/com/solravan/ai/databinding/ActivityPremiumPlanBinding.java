/*
 * Binds the views of R.layout.activity_premium_plan to typed fields: four image and text pairs
 * numbered 0 to 3, two container layouts, premium header views, a title and a validity label.
 * inflate builds the view tree and passes its root to bind; bind can also take a root built
 * elsewhere. bind looks up sixteen children by ID in a fixed order and throws on the first one
 * missing, so a returned object has no null field. The root view is stored twice, as the private
 * rootView_ that getRoot returns and as the public rootView field, both the same object.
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

public final class ActivityPremiumPlanBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView plan0Img;

  @NonNull
  public final AppCompatTextView plan0Tv;

  @NonNull
  public final AppCompatImageView plan1Img;

  @NonNull
  public final AppCompatTextView plan1Tv;

  @NonNull
  public final AppCompatImageView plan2Img;

  @NonNull
  public final AppCompatTextView plan2Tv;

  @NonNull
  public final AppCompatImageView plan3Img;

  @NonNull
  public final AppCompatTextView plan3Tv;

  @NonNull
  public final ConstraintLayout planPanel;

  @NonNull
  public final AppCompatTextView premiumContent;

  @NonNull
  public final AppCompatImageView premiumIcon;

  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final AppCompatTextView premiumTitle;

  /**
   * Not looked up by ID: bind fills it with the root itself, cast to ConstraintLayout, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView validUntil;

  /**
   * Private; only bind calls it, after every child lookup has succeeded. The first and sixteenth
   * arguments receive the same root object.
   */
  private ActivityPremiumPlanBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView backImg, @NonNull AppCompatImageView plan0Img,
      @NonNull AppCompatTextView plan0Tv, @NonNull AppCompatImageView plan1Img,
      @NonNull AppCompatTextView plan1Tv, @NonNull AppCompatImageView plan2Img,
      @NonNull AppCompatTextView plan2Tv, @NonNull AppCompatImageView plan3Img,
      @NonNull AppCompatTextView plan3Tv, @NonNull ConstraintLayout planPanel,
      @NonNull AppCompatTextView premiumContent, @NonNull AppCompatImageView premiumIcon,
      @NonNull ConstraintLayout premiumLayout, @NonNull AppCompatTextView premiumTitle,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView validUntil) {
    this.rootView_ = rootView_;
    this.backImg = backImg;
    this.plan0Img = plan0Img;
    this.plan0Tv = plan0Tv;
    this.plan1Img = plan1Img;
    this.plan1Tv = plan1Tv;
    this.plan2Img = plan2Img;
    this.plan2Tv = plan2Tv;
    this.plan3Img = plan3Img;
    this.plan3Tv = plan3Tv;
    this.planPanel = planPanel;
    this.premiumContent = premiumContent;
    this.premiumIcon = premiumIcon;
    this.premiumLayout = premiumLayout;
    this.premiumTitle = premiumTitle;
    this.rootView = rootView;
    this.title = title;
    this.validUntil = validUntil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPremiumPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root is not attached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater uses parent only for layout params; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_premium_plan, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPlanBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup breaks out, it names the missing view
    // for the message below.
    int id;
    missingId: {
      id = R.id.back_img;
      // findChildViewById yields null when no view under rootView has the ID, which ends the
      // search at once; views later in the order are not checked.
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.plan0_img;
      AppCompatImageView plan0Img = ViewBindings.findChildViewById(rootView, id);
      if (plan0Img == null) {
        break missingId;
      }

      id = R.id.plan0_tv;
      AppCompatTextView plan0Tv = ViewBindings.findChildViewById(rootView, id);
      if (plan0Tv == null) {
        break missingId;
      }

      id = R.id.plan1_img;
      AppCompatImageView plan1Img = ViewBindings.findChildViewById(rootView, id);
      if (plan1Img == null) {
        break missingId;
      }

      id = R.id.plan1_tv;
      AppCompatTextView plan1Tv = ViewBindings.findChildViewById(rootView, id);
      if (plan1Tv == null) {
        break missingId;
      }

      id = R.id.plan2_img;
      AppCompatImageView plan2Img = ViewBindings.findChildViewById(rootView, id);
      if (plan2Img == null) {
        break missingId;
      }

      id = R.id.plan2_tv;
      AppCompatTextView plan2Tv = ViewBindings.findChildViewById(rootView, id);
      if (plan2Tv == null) {
        break missingId;
      }

      id = R.id.plan3_img;
      AppCompatImageView plan3Img = ViewBindings.findChildViewById(rootView, id);
      if (plan3Img == null) {
        break missingId;
      }

      id = R.id.plan3_tv;
      AppCompatTextView plan3Tv = ViewBindings.findChildViewById(rootView, id);
      if (plan3Tv == null) {
        break missingId;
      }

      id = R.id.plan_panel;
      ConstraintLayout planPanel = ViewBindings.findChildViewById(rootView, id);
      if (planPanel == null) {
        break missingId;
      }

      id = R.id.premium_content;
      AppCompatTextView premiumContent = ViewBindings.findChildViewById(rootView, id);
      if (premiumContent == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      AppCompatImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      ConstraintLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.premium_title;
      AppCompatTextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, between premium_title and title; a root that
      // is not a ConstraintLayout throws ClassCastException at this point, after the fourteen
      // earlier lookups have passed.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valid_until;
      AppCompatTextView validUntil = ViewBindings.findChildViewById(rootView, id);
      if (validUntil == null) {
        break missingId;
      }

      // Passes the root twice: cast again as the getRoot value, and as rootView2 for the public
      // rootView field.
      return new ActivityPremiumPlanBinding((ConstraintLayout) rootView, backImg, plan0Img, plan0Tv,
          plan1Img, plan1Tv, plan2Img, plan2Tv, plan3Img, plan3Tv, planPanel, premiumContent,
          premiumIcon, premiumLayout, premiumTitle, rootView2, title, validUntil);
    }
    // Turns the int ID into its package:type/name form, e.g. "com.solravan.ai:id/plan2_tv", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
