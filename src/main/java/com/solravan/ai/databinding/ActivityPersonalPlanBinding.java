/*
 * Holds typed references to the views of the activity_personal_plan layout, the top-level
 * ConstraintLayout plus ten children. Those children include a SmartRefreshLayout, a
 * RolePlayRefreshHeader, a RecyclerView and an ErrorEmptyView. The inflate overloads build the
 * tree and pass its root to bind. bind looks up each child by ID and either constructs the binding
 * or throws naming the first missing ID. The object then only holds the references and exposes the
 * root through getRoot.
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
import com.solravan.ai.feature.role.RolePlayRefreshHeader;
import com.solravan.ai.widget.ErrorEmptyView;

/**
 * All fields are final and assigned once by the private constructor, so the references never
 * change after bind returns.
 */
public final class ActivityPersonalPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutPlanBg;

  @NonNull
  public final AppCompatTextView aboutPlanTv;

  @NonNull
  public final AppCompatImageView adjustImg;

  @NonNull
  public final ErrorEmptyView errorEmptyView;

  @NonNull
  public final RolePlayRefreshHeader headview;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swiperRefreshLayout;

  @NonNull
  public final AppCompatImageView tipImg;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reached only from bind with non-null views; ivBack, adjustImg and tipImg share a type, as do
   * aboutPlanTv and title, so swapped arguments would compile yet mis-wire fields.
   */
  private ActivityPersonalPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutPlanBg, @NonNull AppCompatTextView aboutPlanTv,
      @NonNull AppCompatImageView adjustImg, @NonNull ErrorEmptyView errorEmptyView,
      @NonNull RolePlayRefreshHeader headview, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swiperRefreshLayout,
      @NonNull AppCompatImageView tipImg, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.aboutPlanBg = aboutPlanBg;
    this.aboutPlanTv = aboutPlanTv;
    this.adjustImg = adjustImg;
    this.errorEmptyView = errorEmptyView;
    this.headview = headview;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.tipImg = tipImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout root, not the parent, comes back for bind;
    // the parent is passed only so the root gets layout params.
    View root = inflater.inflate(R.layout.activity_personal_plan, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument overload always
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the cast at construction happens only after every
   * lookup has succeeded and would throw ClassCastException otherwise.
   */
  @NonNull
  public static ActivityPersonalPlanBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding the ID just tried, and success returns from
    // inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.about_plan_bg;
      ConstraintLayout aboutPlanBg = ViewBindings.findChildViewById(rootView, id);
      if (aboutPlanBg == null) {
        break missingId;
      }

      id = R.id.about_plan_tv;
      AppCompatTextView aboutPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutPlanTv == null) {
        break missingId;
      }

      id = R.id.adjust_img;
      AppCompatImageView adjustImg = ViewBindings.findChildViewById(rootView, id);
      if (adjustImg == null) {
        break missingId;
      }

      id = R.id.error_empty_view;
      ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      // The RolePlayRefreshHeader is found the same way as every other child, by searching under
      // rootView; the assignment casts without a check, so a different class at this ID throws
      // ClassCastException.
      id = R.id.headview;
      RolePlayRefreshHeader headview = ViewBindings.findChildViewById(rootView, id);
      if (headview == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tip_img;
      AppCompatImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Lookups go in alphabetical order of ID names: if both about_plan_bg and recycler_view were
      // missing, only about_plan_bg would be reported.
      return new ActivityPersonalPlanBinding((ConstraintLayout) rootView, aboutPlanBg, aboutPlanTv,
          adjustImg, errorEmptyView, headview, ivBack, recyclerView, swiperRefreshLayout, tipImg,
          title);
    }
    // Turns the numeric ID into its package:type/entry name, so the NullPointerException message
    // ends in, for example, id/tip_img when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
