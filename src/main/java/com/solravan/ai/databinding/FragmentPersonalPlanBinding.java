/*
 * Connects the fragment_personal_plan layout to nine typed views under its ConstraintLayout root.
 * These include a SmartRefreshLayout, a RolePlayRefreshHeader, a CircleRefreshFooter, a
 * RecyclerView, an ErrorEmptyView and a PullDownView. Either inflate overload inflates the layout
 * and passes it to bind, which resolves the ids in a fixed order and returns a holder only when
 * all are present. The first id that cannot be found stops the search and is named in a thrown
 * NullPointerException; a built holder's fields are final and non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.role.CircleRefreshFooter;
import com.solravan.ai.feature.role.RolePlayRefreshHeader;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.PullDownView;

public final class FragmentPersonalPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activePlanTv;

  @NonNull
  public final AppCompatImageView bottomImg;

  @NonNull
  public final ErrorEmptyView errorEmptyView;

  @NonNull
  public final CircleRefreshFooter footerView;

  @NonNull
  public final RolePlayRefreshHeader headview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView seeAllPlanTv;

  @NonNull
  public final SmartRefreshLayout swiperRefreshLayout;

  @NonNull
  public final PullDownView topActivePlanCl;

  /**
   * Private and only reached from bind, so every argument has already passed its null check; it
   * only stores them.
   */
  private FragmentPersonalPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activePlanTv, @NonNull AppCompatImageView bottomImg,
      @NonNull ErrorEmptyView errorEmptyView, @NonNull CircleRefreshFooter footerView,
      @NonNull RolePlayRefreshHeader headview, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView seeAllPlanTv, @NonNull SmartRefreshLayout swiperRefreshLayout,
      @NonNull PullDownView topActivePlanCl) {
    this.rootView = rootView;
    this.activePlanTv = activePlanTv;
    this.bottomImg = bottomImg;
    this.errorEmptyView = errorEmptyView;
    this.footerView = footerView;
    this.headview = headview;
    this.recyclerView = recyclerView;
    this.seeAllPlanTv = seeAllPlanTv;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.topActivePlanCl = topActivePlanCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_plan, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null; inflation above
      // has already happened by then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalPlanBinding bind(@NonNull View rootView) {
    
    int id;
    missingId: {
      id = R.id.active_plan_tv;
      AppCompatTextView activePlanTv = ViewBindings.findChildViewById(rootView, id);
      if (activePlanTv == null) {
        break missingId;
      }

      id = R.id.bottom_img;
      AppCompatImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.error_empty_view;
      ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      // If the view under footer_view is not a CircleRefreshFooter, this assignment throws
      // ClassCastException rather than reaching the missing-id path.
      CircleRefreshFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.headview;
      RolePlayRefreshHeader headview = ViewBindings.findChildViewById(rootView, id);
      if (headview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.see_all_plan_tv;
      AppCompatTextView seeAllPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (seeAllPlanTv == null) {
        break missingId;
      }

      id = R.id.swiper_refresh_layout;
      // swiperRefreshLayout, footerView and headview become separate fields; nothing here links
      // them, so any wiring between them is left to the caller.
      SmartRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_active_plan_cl;
      // Example: with the first eight views present and top_active_plan_cl absent, id stays
      // R.id.top_active_plan_cl and the exception message ends in id/top_active_plan_cl.
      PullDownView topActivePlanCl = ViewBindings.findChildViewById(rootView, id);
      if (topActivePlanCl == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine children are found.
      return new FragmentPersonalPlanBinding((ConstraintLayout) rootView, activePlanTv, bottomImg,
          errorEmptyView, footerView, headview, recyclerView, seeAllPlanTv, swiperRefreshLayout,
          topActivePlanCl);
    }
    // getResourceName turns the int id back into its package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
