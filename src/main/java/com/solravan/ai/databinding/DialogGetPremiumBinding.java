/*
 * Binds the views of the dialog_get_premium layout to typed, final fields so callers can use them
 * without repeated lookups. The two inflate overloads inflate the layout and then call bind, which
 * fetches each required child in a fixed order and aborts on the first absent one. Only when every
 * view is found does bind call the private constructor, so a built binding always holds non-null
 * references. The view set is the same as the photo premium dialog's: a title, close image, action
 * button, a plan panel with four image and text rows, and a bottom panel. getRoot returns the
 * outer ConstraintLayout.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.DrawableTextView;

public final class DialogGetPremiumBinding implements ViewBinding {
  /**
   * Handed out by getRoot as a ConstraintLayout, which is why bind casts its argument to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final ConstraintLayout getPremiumAction;

  @NonNull
  public final AppCompatImageView getPremiumActionImg;

  @NonNull
  public final DrawableTextView getPremiumActionText;

  @NonNull
  public final AppCompatTextView getPremiumTitle;

  @NonNull
  public final AppCompatTextView getPremiumTitleSub;

  /**
   * Each of the four plan rows has its own image and text field, and all eight must be present for
   * bind to succeed.
   */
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

  /**
   * Declared as android.widget.Space, so the view under space_line has to be that class for bind's
   * typed assignment to work.
   */
  @NonNull
  public final Space spaceLine;

  @NonNull
  public final AppCompatImageView topImg;

  /**
   * Only bind calls this, after checking every view, so no argument reaching it is null.
   */
  private DialogGetPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPanel, @NonNull AppCompatImageView closeImg,
      @NonNull ConstraintLayout getPremiumAction, @NonNull AppCompatImageView getPremiumActionImg,
      @NonNull DrawableTextView getPremiumActionText, @NonNull AppCompatTextView getPremiumTitle,
      @NonNull AppCompatTextView getPremiumTitleSub, @NonNull AppCompatImageView plan0Img,
      @NonNull AppCompatTextView plan0Tv, @NonNull AppCompatImageView plan1Img,
      @NonNull AppCompatTextView plan1Tv, @NonNull AppCompatImageView plan2Img,
      @NonNull AppCompatTextView plan2Tv, @NonNull AppCompatImageView plan3Img,
      @NonNull AppCompatTextView plan3Tv, @NonNull ConstraintLayout planPanel,
      @NonNull Space spaceLine, @NonNull AppCompatImageView topImg) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.closeImg = closeImg;
    this.getPremiumAction = getPremiumAction;
    this.getPremiumActionImg = getPremiumActionImg;
    this.getPremiumActionText = getPremiumActionText;
    this.getPremiumTitle = getPremiumTitle;
    this.getPremiumTitleSub = getPremiumTitleSub;
    this.plan0Img = plan0Img;
    this.plan0Tv = plan0Tv;
    this.plan1Img = plan1Img;
    this.plan1Tv = plan1Tv;
    this.plan2Img = plan2Img;
    this.plan2Tv = plan2Tv;
    this.plan3Img = plan3Img;
    this.plan3Tv = plan3Tv;
    this.planPanel = planPanel;
    this.spaceLine = spaceLine;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so root attributes that need a parent for LayoutParams are
    // dropped at this stage.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false whatever attachToParent says. The parent only shapes
    // LayoutParams, and the result is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_get_premium, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetPremiumBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    // A break from any check leaves this block before the return, so control lands on the throw
    // with id still naming the failed lookup.
    missingId: {
      id = R.id.bottom_panel;
      // The lookup covers views beneath rootView. The typed local casts the found view, so one
      // with the right id but the wrong class raises ClassCastException instead.
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.get_premium_action;
      ConstraintLayout getPremiumAction = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumAction == null) {
        break missingId;
      }

      id = R.id.get_premium_action_img;
      AppCompatImageView getPremiumActionImg = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumActionImg == null) {
        break missingId;
      }

      id = R.id.get_premium_action_text;
      DrawableTextView getPremiumActionText = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumActionText == null) {
        break missingId;
      }

      id = R.id.get_premium_title;
      AppCompatTextView getPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumTitle == null) {
        break missingId;
      }

      id = R.id.get_premium_title_sub;
      AppCompatTextView getPremiumTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumTitleSub == null) {
        break missingId;
      }

      // The order of checks decides which id gets reported. For example, with plan1_img and
      // plan_panel both missing, plan1_img comes first and is the one named.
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

      id = R.id.space_line;
      Space spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed. The cast of rootView fails with
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogGetPremiumBinding((ConstraintLayout) rootView, bottomPanel, closeImg,
          getPremiumAction, getPremiumActionImg, getPremiumActionText, getPremiumTitle,
          getPremiumTitleSub, plan0Img, plan0Tv, plan1Img, plan1Tv, plan2Img, plan2Tv, plan3Img,
          plan3Tv, planPanel, spaceLine, topImg);
    }
    // getResourceName gives the id's full name in package:id/entry form. For example, a missing
    // top_img produces a message ending in id/top_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
