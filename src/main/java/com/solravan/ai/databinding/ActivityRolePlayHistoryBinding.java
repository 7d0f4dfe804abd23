/*
 * Holds typed references to the views of the role-play history layout. inflate expands
 * R.layout.activity_role_play_history and passes the root to bind, and bind can also be called on
 * a view inflated elsewhere. bind looks up six child views in a fixed order and throws, naming the
 * first id it cannot find, so a returned binding holds no null view. The root ConstraintLayout is
 * stored both in rootView_ for getRoot and in the public rootView field.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.role.RolePlayRefreshFooter;
import com.solravan.ai.widget.ErrorEmptyView;

public final class ActivityRolePlayHistoryBinding implements ViewBinding {
  /**
   * getRoot returns this field; the public rootView field holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final RolePlayRefreshFooter footerView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout swiperRefreshLayout;

  @NonNull
  public final Space topSpace;

  /**
   * Only bind calls this constructor. Every view is stored once in a final field and never
   * reassigned.
   */
  private ActivityRolePlayHistoryBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ErrorEmptyView emptyView, @NonNull RolePlayRefreshFooter footerView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout swiperRefreshLayout,
      @NonNull Space topSpace) {
    this.rootView_ = rootView_;
    this.emptyView = emptyView;
    this.footerView = footerView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRolePlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRolePlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the call returns the layout root itself; parent, when given, only supplies
    // layout params until addView below. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_role_play_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRolePlayHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves the id of the first missing
    // view. For example, with empty_view and footer_view present but iv_back absent, the message
    // names iv_back.
    missingId: {
      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      RolePlayRefreshFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast between the recycler_view and swiper_refresh_layout lookups. A root of
      // another type throws ClassCastException at this point instead of the missing-view error.
      ConstraintLayout rootViewRoot = (ConstraintLayout) rootView;

      id = R.id.swiper_refresh_layout;
      SmartRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The cast root is passed twice, once backing getRoot and once as the public rootView field.
      return new ActivityRolePlayHistoryBinding((ConstraintLayout) rootView, emptyView, footerView,
          ivBack, recyclerView, rootViewRoot, swiperRefreshLayout, topSpace);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
