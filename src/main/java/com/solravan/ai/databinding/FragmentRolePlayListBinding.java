/*
 * Binds the five child views of the fragment_role_play_list layout to typed fields. inflate builds
 * the layout and then calls bind. bind looks up each id in order and throws a NullPointerException
 * naming the first one it cannot find, so a returned instance always has every field set.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.role.RolePlayRefreshHeader;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.LoadingImgeview;

public final class FragmentRolePlayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final RolePlayRefreshHeader headview;

  @NonNull
  public final LoadingImgeview loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swiperRefreshLayout;

  private FragmentRolePlayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorEmptyView emptyView, @NonNull RolePlayRefreshHeader headview,
      @NonNull LoadingImgeview loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout swiperRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.headview = headview;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.swiperRefreshLayout = swiperRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRolePlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRolePlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false. Attaching happens
    // below, and only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_role_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout that contains all five ids, or bind throws a
   * ClassCastException or NullPointerException.
   */
  @NonNull
  public static FragmentRolePlayListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Order decides the error: with both loading_view and recycler_view absent, the message names
    // loading_view because it is checked first.
    missingId: {
      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headview;
      RolePlayRefreshHeader headview = ViewBindings.findChildViewById(rootView, id);
      if (headview == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingImgeview loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiper_refresh_layout;
      SmartRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups returned a view, so the constructor receives no nulls.
      return new FragmentRolePlayListBinding((ConstraintLayout) rootView, emptyView, headview,
          loadingView, recyclerView, swiperRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops a binding with a missing view from existing, so callers never meet a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
