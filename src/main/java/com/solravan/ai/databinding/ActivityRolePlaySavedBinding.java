/*
 * Binds the role-play saved layout to typed view fields. inflate expands
 * R.layout.activity_role_play_saved and passes the root to bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up six child views in a fixed order and either returns a
 * binding with every field set or throws a NullPointerException naming the first id it could not
 * find. The same root ConstraintLayout ends up both in rootView_, used by getRoot, and in the
 * public rootView field. The ids looked up and their order match ActivityRolePlayHistoryBinding;
 * only the layout resource differs.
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

public final class ActivityRolePlaySavedBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same view that bind also stores in the public
   * rootView field.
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
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityRolePlaySavedBinding(@NonNull ConstraintLayout rootView_,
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
  public static ActivityRolePlaySavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRolePlaySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so the layout root, not the parent, reaches bind. addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_role_play_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRolePlaySavedBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it still holds the failing id. For example,
    // if recycler_view is the first view missing, the exception names recycler_view.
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

      // Casting here, after four lookups, means a non-ConstraintLayout root throws
      // ClassCastException before swiper_refresh_layout is checked.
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

      return new ActivityRolePlaySavedBinding((ConstraintLayout) rootView, emptyView, footerView,
          ivBack, recyclerView, rootViewRoot, swiperRefreshLayout, topSpace);
    }
    // getResourceName gives the package:type/entry form of the missing id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
