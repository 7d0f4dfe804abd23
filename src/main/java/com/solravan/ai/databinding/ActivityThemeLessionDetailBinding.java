/*
 * Inflates or wraps the activity_theme_lession_detail layout and holds eleven of its views as
 * final fields with the root. Among them are a SmartRefreshLayout, a CircleRefreshFooter, a
 * PullDownRecycleView and three views typed only as View. inflate builds the tree, and bind looks
 * up every id in the order the fields are declared, stopping at the first miss. Only when all
 * eleven are found does bind call the private constructor, so no returned field is null. A miss
 * throws a NullPointerException naming the id, and a root other than ConstraintLayout fails on the
 * cast.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.role.CircleRefreshFooter;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.PullDownRecycleView;

public final class ActivityThemeLessionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under bottom_view passes the lookup, and the same holds
   * for topImgMask and topStatus.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ErrorEmptyView errorEmptyView;

  @NonNull
  public final CircleRefreshFooter footerView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView onGoingTv;

  @NonNull
  public final PullDownRecycleView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView startPlan;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final View topImgMask;

  @NonNull
  public final View topStatus;

  /**
   * Only bind calls this, with arguments in declaration order.
   */
  private ActivityThemeLessionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ErrorEmptyView errorEmptyView,
      @NonNull CircleRefreshFooter footerView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView onGoingTv, @NonNull PullDownRecycleView recycleView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull AppCompatTextView startPlan,
      @NonNull AppCompatImageView topImg, @NonNull View topImgMask, @NonNull View topStatus) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.errorEmptyView = errorEmptyView;
    this.footerView = footerView;
    this.ivBack = ivBack;
    this.onGoingTv = onGoingTv;
    this.recycleView = recycleView;
    this.smartRefresh = smartRefresh;
    this.startPlan = startPlan;
    this.topImg = topImg;
    this.topImgMask = topImgMask;
    this.topStatus = topStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeLessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root takes no layout params from a
    // container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeLessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflate because with attach true the inflater returns the parent,
    // and bind needs the new root. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_theme_lession_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeLessionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If smart_refresh and top_status are both absent, the search stops at smart_refresh,
      // seventh of eleven, and top_status is never searched.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.error_empty_view;
      ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      // The lookup's generic return is cast to CircleRefreshFooter at this assignment, so a view
      // of another class under footer_view throws ClassCastException before it reaches the null
      // check.
      CircleRefreshFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.on_going_tv;
      AppCompatTextView onGoingTv = ViewBindings.findChildViewById(rootView, id);
      if (onGoingTv == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      PullDownRecycleView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.start_plan;
      AppCompatTextView startPlan = ViewBindings.findChildViewById(rootView, id);
      if (startPlan == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_img_mask;
      View topImgMask = ViewBindings.findChildViewById(rootView, id);
      if (topImgMask == null) {
        break missingId;
      }

      id = R.id.top_status;
      View topStatus = ViewBindings.findChildViewById(rootView, id);
      if (topStatus == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new ActivityThemeLessionDetailBinding((ConstraintLayout) rootView, bottomView,
          errorEmptyView, footerView, ivBack, onGoingTv, recycleView, smartRefresh, startPlan,
          topImg, topImgMask, topStatus);
    }
    // getResourceName gives the full name, of the form package:id/top_img_mask when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
