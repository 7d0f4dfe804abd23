/*
 * Holds typed references to the sixteen required child views of the pop_window_pull_down layout.
 * The inflate overloads inflate that layout and forward its root to bind. bind finds each child by
 * ID in a fixed order and stops at the first one missing, reporting it by resource name. When all
 * are found, it passes them with the root, cast to ConstraintLayout, to the private constructor.
 * The fields are final and the binding keeps no other state, so the references stay fixed for its
 * lifetime.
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

import com.solravan.ai.R;

public final class PopWindowPullDownBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type matches the cast that bind applies to the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionTv;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView bottomImg;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView currentPlanDesTv1;

  @NonNull
  public final AppCompatTextView currentPlanDesTv2;

  @NonNull
  public final AppCompatTextView currentPlanTitleTv;

  @NonNull
  public final ConstraintLayout listenPodCl;

  @NonNull
  public final AppCompatTextView listenPodDesTv1;

  @NonNull
  public final AppCompatTextView listenPodDesTv2;

  @NonNull
  public final AppCompatImageView listenPodImg;

  @NonNull
  public final AppCompatTextView listenPodTitleTv;

  @NonNull
  public final View maskView;

  @NonNull
  public final AppCompatTextView onGoingTv;

  @NonNull
  public final ConstraintLayout planCl;

  @NonNull
  public final AppCompatImageView youPlanBgImg;

  /**
   * Private, so every instance comes from bind, which guarantees that each argument is non-null
   * before calling it.
   */
  private PopWindowPullDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionTv, @NonNull View bgView,
      @NonNull AppCompatImageView bottomImg, @NonNull ConstraintLayout contentCl,
      @NonNull AppCompatTextView currentPlanDesTv1, @NonNull AppCompatTextView currentPlanDesTv2,
      @NonNull AppCompatTextView currentPlanTitleTv, @NonNull ConstraintLayout listenPodCl,
      @NonNull AppCompatTextView listenPodDesTv1, @NonNull AppCompatTextView listenPodDesTv2,
      @NonNull AppCompatImageView listenPodImg, @NonNull AppCompatTextView listenPodTitleTv,
      @NonNull View maskView, @NonNull AppCompatTextView onGoingTv,
      @NonNull ConstraintLayout planCl, @NonNull AppCompatImageView youPlanBgImg) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.bgView = bgView;
    this.bottomImg = bottomImg;
    this.contentCl = contentCl;
    this.currentPlanDesTv1 = currentPlanDesTv1;
    this.currentPlanDesTv2 = currentPlanDesTv2;
    this.currentPlanTitleTv = currentPlanTitleTv;
    this.listenPodCl = listenPodCl;
    this.listenPodDesTv1 = listenPodDesTv1;
    this.listenPodDesTv2 = listenPodDesTv2;
    this.listenPodImg = listenPodImg;
    this.listenPodTitleTv = listenPodTitleTv;
    this.maskView = maskView;
    this.onGoingTv = onGoingTv;
    this.planCl = planCl;
    this.youPlanBgImg = youPlanBgImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowPullDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowPullDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // here is always false.
    View root = inflater.inflate(R.layout.pop_window_pull_down, parent, false);
    // Attaching is a separate step that runs only on request, and it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated here or elsewhere, as long as it contains every required ID and is a
   * ConstraintLayout.
   */
  @NonNull
  public static PopWindowPullDownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // id holds the ID of the current lookup, so a break leaves it naming the view that failed. For
    // example, if the first ten views are found but listen_pod_img is not, the lookups for
    // listen_pod_title_tv through you_plan_bg_img never run, and the exception names
    // listen_pod_img.
    missingId: {
      id = R.id.action_tv;
      // ViewBindings.findChildViewById searches under rootView for the ID and returns null when
      // none matches, which triggers the break.
      AppCompatTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The result is cast to AppCompatImageView by this assignment, so a view of another class
      // under this ID throws ClassCastException instead of breaking out.
      id = R.id.bottom_img;
      AppCompatImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.current_plan_des_tv_1;
      AppCompatTextView currentPlanDesTv1 = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanDesTv1 == null) {
        break missingId;
      }

      id = R.id.current_plan_des_tv_2;
      AppCompatTextView currentPlanDesTv2 = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanDesTv2 == null) {
        break missingId;
      }

      id = R.id.current_plan_title_tv;
      AppCompatTextView currentPlanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanTitleTv == null) {
        break missingId;
      }

      id = R.id.listen_pod_cl;
      ConstraintLayout listenPodCl = ViewBindings.findChildViewById(rootView, id);
      if (listenPodCl == null) {
        break missingId;
      }

      id = R.id.listen_pod_des_tv_1;
      AppCompatTextView listenPodDesTv1 = ViewBindings.findChildViewById(rootView, id);
      if (listenPodDesTv1 == null) {
        break missingId;
      }

      id = R.id.listen_pod_des_tv_2;
      AppCompatTextView listenPodDesTv2 = ViewBindings.findChildViewById(rootView, id);
      if (listenPodDesTv2 == null) {
        break missingId;
      }

      id = R.id.listen_pod_img;
      AppCompatImageView listenPodImg = ViewBindings.findChildViewById(rootView, id);
      if (listenPodImg == null) {
        break missingId;
      }

      id = R.id.listen_pod_title_tv;
      AppCompatTextView listenPodTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (listenPodTitleTv == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.on_going_tv;
      AppCompatTextView onGoingTv = ViewBindings.findChildViewById(rootView, id);
      if (onGoingTv == null) {
        break missingId;
      }

      id = R.id.plan_cl;
      ConstraintLayout planCl = ViewBindings.findChildViewById(rootView, id);
      if (planCl == null) {
        break missingId;
      }

      id = R.id.you_plan_bg_img;
      AppCompatImageView youPlanBgImg = ViewBindings.findChildViewById(rootView, id);
      if (youPlanBgImg == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups returned a view; the root is cast to ConstraintLayout
      // here, after the children are found.
      return new PopWindowPullDownBinding((ConstraintLayout) rootView, actionTv, bgView, bottomImg,
          contentCl, currentPlanDesTv1, currentPlanDesTv2, currentPlanTitleTv, listenPodCl,
          listenPodDesTv1, listenPodDesTv2, listenPodImg, listenPodTitleTv, maskView, onGoingTv,
          planCl, youPlanBgImg);
    }
    // Converts the failed integer ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any required view is missing; callers get this exception
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
