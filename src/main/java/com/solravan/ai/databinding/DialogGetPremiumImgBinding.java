/*
 * Holds typed references to the views of the dialog_get_premium_img layout, so callers reach them
 * without their own lookups. Callers get an instance in one of two ways: inflate builds the layout
 * and passes its root to bind, or bind is called directly on a view tree that already exists. bind
 * checks ten child IDs in a fixed order. It either returns an instance with every field filled or
 * throws, naming the first ID it could not find, so no field is ever left null. The layout's root
 * must be a ConstraintLayout, because bind casts it to one.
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

public final class DialogGetPremiumImgBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is how the ViewBinding interface exposes
   * the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionSubDes;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatImageView descImg;

  @NonNull
  public final ConstraintLayout getPremiumAction;

  @NonNull
  public final AppCompatImageView getPremiumActionImg;

  @NonNull
  public final DrawableTextView getPremiumActionText;

  @NonNull
  public final AppCompatTextView getPremiumTitle;

  @NonNull
  public final Space spaceLine;

  @NonNull
  public final AppCompatImageView topImg;

  /**
   * Private, so bind is the only caller; it passes views it has already found and checked for
   * null, and the constructor only stores them.
   */
  private DialogGetPremiumImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionSubDes, @NonNull ConstraintLayout bottomPanel,
      @NonNull AppCompatImageView closeImg, @NonNull AppCompatImageView descImg,
      @NonNull ConstraintLayout getPremiumAction, @NonNull AppCompatImageView getPremiumActionImg,
      @NonNull DrawableTextView getPremiumActionText, @NonNull AppCompatTextView getPremiumTitle,
      @NonNull Space spaceLine, @NonNull AppCompatImageView topImg) {
    this.rootView = rootView;
    this.actionSubDes = actionSubDes;
    this.bottomPanel = bottomPanel;
    this.closeImg = closeImg;
    this.descImg = descImg;
    this.getPremiumAction = getPremiumAction;
    this.getPremiumActionImg = getPremiumActionImg;
    this.getPremiumActionText = getPremiumActionText;
    this.getPremiumTitle = getPremiumTitle;
    this.spaceLine = spaceLine;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetPremiumImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetPremiumImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent is still
    // passed so the root gets layout params from it. Attaching is left to the addView below, so
    // that bind receives the inflated root rather than the parent that inflate would return on
    // attach.
    View root = inflater.inflate(R.layout.dialog_get_premium_img, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetPremiumImgBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup sets id, then breaks out of this block on null, so the return at the end runs
    // only when all ten views were found. The checks run in this order, so if both action_sub_des
    // and bottom_panel are missing, only action_sub_des is reported.
    missingId: {
      id = R.id.action_sub_des;
      AppCompatTextView actionSubDes = ViewBindings.findChildViewById(rootView, id);
      if (actionSubDes == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.desc_img;
      AppCompatImageView descImg = ViewBindings.findChildViewById(rootView, id);
      if (descImg == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogGetPremiumImgBinding((ConstraintLayout) rootView, actionSubDes, bottomPanel,
          closeImg, descImg, getPremiumAction, getPremiumActionImg, getPremiumActionText,
          getPremiumTitle, spaceLine, topImg);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, instead of at the first use of
    // a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
