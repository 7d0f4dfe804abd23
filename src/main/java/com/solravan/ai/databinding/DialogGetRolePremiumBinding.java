/*
 * Binds the views of the dialog_get_role_premium layout to typed fields. The path is the same as
 * in the other bindings here: inflate builds the layout, attaches it if asked, then hands the root
 * to bind. bind looks up nine child IDs in order and fails on the first one that is missing.
 * Because of the declared field types, the layout must use the androidx.legacy Space under
 * bottom_space and the project's WebpImageView under role_img. It must also have a
 * ConstraintLayout as its root.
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
import com.solravan.ai.widget.DrawableTextView;
import com.solravan.ai.widget.WebpImageView;

public final class DialogGetRolePremiumBinding implements ViewBinding {
  /**
   * Returned by getRoot and taken from the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as androidx.legacy.widget.Space, not android.widget.Space. If the view under
   * bottom_space is of another class, the assignment in bind throws ClassCastException instead of
   * reaching the missing-ID message.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ConstraintLayout getPremiumAction;

  @NonNull
  public final AppCompatImageView getPremiumActionImg;

  @NonNull
  public final DrawableTextView getPremiumActionText;

  @NonNull
  public final AppCompatTextView getPremiumTitleSub;

  @NonNull
  public final WebpImageView roleImg;

  @NonNull
  public final AppCompatImageView topImg;

  /**
   * Typed as plain View, so any widget under top_view satisfies the lookup.
   */
  @NonNull
  public final View topView;

  /**
   * Private; reached only from bind, after every argument has passed its null check.
   */
  private DialogGetRolePremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout contentCl,
      @NonNull ConstraintLayout getPremiumAction, @NonNull AppCompatImageView getPremiumActionImg,
      @NonNull DrawableTextView getPremiumActionText, @NonNull AppCompatTextView getPremiumTitleSub,
      @NonNull WebpImageView roleImg, @NonNull AppCompatImageView topImg, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.getPremiumAction = getPremiumAction;
    this.getPremiumActionImg = getPremiumActionImg;
    this.getPremiumActionText = getPremiumActionText;
    this.getPremiumTitleSub = getPremiumTitleSub;
    this.roleImg = roleImg;
    this.topImg = topImg;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetRolePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetRolePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout params from it. Attaching is done by addView
    // below, so that bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_get_role_premium, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetRolePremiumBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, the break jumps past the return, and id still holds the failing ID.
    // Lookups run from bottom_space to top_view, so the first missing one in that order is the one
    // reported.
    missingId: {
      id = R.id.bottom_space;
      // A view of the wrong class under this ID fails the assignment itself, so the lookup must
      // find a matching Space.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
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

      id = R.id.get_premium_title_sub;
      AppCompatTextView getPremiumTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumTitleSub == null) {
        break missingId;
      }

      id = R.id.role_img;
      WebpImageView roleImg = ViewBindings.findChildViewById(rootView, id);
      if (roleImg == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new DialogGetRolePremiumBinding((ConstraintLayout) rootView, bottomSpace, contentCl,
          getPremiumAction, getPremiumActionImg, getPremiumActionText, getPremiumTitleSub, roleImg,
          topImg, topView);
    }
    // The resource name makes the message point to a layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
