/*
 * Gives typed access to the views of the activity_plan layout. inflate inflates that layout and
 * passes its root to bind. bind looks up thirteen descendants by id and builds the binding through
 * the private constructor only if every lookup finds a view. Callers then use the public final
 * fields for the views and getRoot for the top-level ConstraintLayout. If any view is missing,
 * bind throws a NullPointerException naming the first absent id instead of returning a binding.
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

public final class ActivityPlanBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to ConstraintLayout before it is
   * stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a view that bind has already
   * found, so none is null in a built binding.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView getPremiumIcon;

  @NonNull
  public final ConstraintLayout getPremiumLayout;

  @NonNull
  public final AppCompatTextView getPremiumTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final View leftLineView;

  @NonNull
  public final AppCompatTextView planContent;

  @NonNull
  public final View rightLineView;

  @NonNull
  public final AppCompatImageView subImg;

  @NonNull
  public final AppCompatTextView thanksTv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView vipDateTv;

  /**
   * Private, so bind is the only path to an instance; the parameters follow the same order as
   * bind's lookups.
   */
  private ActivityPlanBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull Space bottomSpace, @NonNull AppCompatImageView getPremiumIcon,
      @NonNull ConstraintLayout getPremiumLayout, @NonNull AppCompatTextView getPremiumTitle,
      @NonNull AppCompatImageView ivBack, @NonNull View leftLineView,
      @NonNull AppCompatTextView planContent, @NonNull View rightLineView,
      @NonNull AppCompatImageView subImg, @NonNull AppCompatTextView thanksTv,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView vipDateTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.getPremiumIcon = getPremiumIcon;
    this.getPremiumLayout = getPremiumLayout;
    this.getPremiumTitle = getPremiumTitle;
    this.ivBack = ivBack;
    this.leftLineView = leftLineView;
    this.planContent = planContent;
    this.rightLineView = rightLineView;
    this.subImg = subImg;
    this.thanksTv = thanksTv;
    this.title = title;
    this.vipDateTv = vipDateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent
    // rather than the layout's root, and bind needs the root; parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_plan, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first failure. If get_premium_title and
    // vip_date_tv are both absent, the fifth check breaks out holding R.id.get_premium_title, and
    // vip_date_tv is never searched for.
    missingId: {
      id = R.id.bg_view;
      // The lookup's result type is generic, so a view with this id but of another class fails
      // with ClassCastException on assignment, not with the missing-view error.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.get_premium_icon;
      AppCompatImageView getPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumIcon == null) {
        break missingId;
      }

      id = R.id.get_premium_layout;
      ConstraintLayout getPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumLayout == null) {
        break missingId;
      }

      id = R.id.get_premium_title;
      AppCompatTextView getPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.left_line_view;
      View leftLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftLineView == null) {
        break missingId;
      }

      id = R.id.plan_content;
      AppCompatTextView planContent = ViewBindings.findChildViewById(rootView, id);
      if (planContent == null) {
        break missingId;
      }

      id = R.id.right_line_view;
      View rightLineView = ViewBindings.findChildViewById(rootView, id);
      if (rightLineView == null) {
        break missingId;
      }

      id = R.id.sub_img;
      AppCompatImageView subImg = ViewBindings.findChildViewById(rootView, id);
      if (subImg == null) {
        break missingId;
      }

      id = R.id.thanks_tv;
      AppCompatTextView thanksTv = ViewBindings.findChildViewById(rootView, id);
      if (thanksTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_date_tv;
      AppCompatTextView vipDateTv = ViewBindings.findChildViewById(rootView, id);
      if (vipDateTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityPlanBinding((ConstraintLayout) rootView, bgView, bottomSpace,
          getPremiumIcon, getPremiumLayout, getPremiumTitle, ivBack, leftLineView, planContent,
          rightLineView, subImg, thanksTv, title, vipDateTv);
    }
    // The numeric id is turned into its resource name, such as "com.solravan.ai:id/bg_view", so the
    // error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
