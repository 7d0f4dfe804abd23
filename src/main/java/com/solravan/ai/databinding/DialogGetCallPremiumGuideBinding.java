/*
 * Binds the views of the dialog_get_call_premium_guide layout to typed, final fields so callers
 * can reach them without repeated lookups. Both inflate overloads build the view tree and then
 * hand it to bind. bind finds each required child by id and only calls the private constructor
 * once every lookup has succeeded. getRoot returns the outer ConstraintLayout that was passed to
 * bind, and the binding keeps no state beyond the view references it captured there.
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
import com.solravan.ai.widget.DrawableTextView;
import com.solravan.ai.widget.RoundConstraintLayout;
import com.solravan.ai.widget.WebpImageView;

public final class DialogGetCallPremiumGuideBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, so the view given to bind must really be one,
   * or the cast before construction fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ConstraintLayout roleCl;

  @NonNull
  public final WebpImageView roleImg;

  @NonNull
  public final RoundConstraintLayout roleRcl;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as a plain View, so any view class carrying the top_view id passes the lookup.
   */
  @NonNull
  public final View topView;

  /**
   * Private, so bind is the only way to build an instance, and the non-null promise on every field
   * rests entirely on bind's checks.
   */
  private DialogGetCallPremiumGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout contentCl,
      @NonNull ConstraintLayout getPremiumAction, @NonNull AppCompatImageView getPremiumActionImg,
      @NonNull DrawableTextView getPremiumActionText,
      @NonNull AppCompatTextView getPremiumTitleSub, @NonNull ConstraintLayout roleCl,
      @NonNull WebpImageView roleImg, @NonNull RoundConstraintLayout roleRcl,
      @NonNull NestedScrollView scrollView, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.getPremiumAction = getPremiumAction;
    this.getPremiumActionImg = getPremiumActionImg;
    this.getPremiumActionText = getPremiumActionText;
    this.getPremiumTitleSub = getPremiumTitleSub;
    this.roleCl = roleCl;
    this.roleImg = roleImg;
    this.roleRcl = roleRcl;
    this.scrollView = scrollView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetCallPremiumGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attributes on the layout's root that need a parent to build
    // LayoutParams are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetCallPremiumGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. This way the
    // parent only supplies LayoutParams, and the returned view is the layout root rather than the
    // parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.dialog_get_call_premium_guide, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetCallPremiumGuideBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.bottom_space;
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of being reported as missing.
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

      id = R.id.role_cl;
      ConstraintLayout roleCl = ViewBindings.findChildViewById(rootView, id);
      if (roleCl == null) {
        break missingId;
      }

      id = R.id.role_img;
      WebpImageView roleImg = ViewBindings.findChildViewById(rootView, id);
      if (roleImg == null) {
        break missingId;
      }

      id = R.id.role_rcl;
      RoundConstraintLayout roleRcl = ViewBindings.findChildViewById(rootView, id);
      if (roleRcl == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new DialogGetCallPremiumGuideBinding((ConstraintLayout) rootView, bottomSpace,
          contentCl, getPremiumAction, getPremiumActionImg, getPremiumActionText,
          getPremiumTitleSub, roleCl, roleImg, roleRcl, scrollView, topView);
    }
    // The message carries the resource's full name in package:id/entry form. For example, if
    // top_view is absent, the text ends in id/top_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
