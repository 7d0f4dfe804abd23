/*
 * Binds the item_lesson_plan_detail_header layout and exposes eleven required descendants of its
 * ConstraintLayout root, among them a constraint Barrier and the app's IntroProgressBar widget.
 * The inflate overloads build the view tree and hand it to bind. bind checks each id in turn and
 * constructs the binding only if every one is present; otherwise it throws NullPointerException
 * naming the first gap. After construction the binding is a fixed set of references into one view
 * tree.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.IntroProgressBar;

public final class ItemLessonPlanDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatTextView completedTv;

  /**
   * A Barrier is a ConstraintLayout helper view that is not drawn. bind still requires it as a
   * descendant under des_barrier, so removing it from the layout breaks binding.
   */
  @NonNull
  public final Barrier desBarrier;

  @NonNull
  public final AppCompatTextView detailDesTv;

  @NonNull
  public final AppCompatTextView planDesTv;

  /**
   * planDesTv, planDesTv1 and planDesTv2 are three separate views, bound from the ids plan_des_tv,
   * plan_des_tv_1 and plan_des_tv_2.
   */
  @NonNull
  public final AppCompatTextView planDesTv1;

  @NonNull
  public final AppCompatTextView planDesTv2;

  @NonNull
  public final AppCompatImageView planImg;

  @NonNull
  public final AppCompatTextView planTitleTv;

  /**
   * Typed as IntroProgressBar, so the progress_bar view in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final IntroProgressBar progressBar;

  @NonNull
  public final ConstraintLayout textViewCl;

  private ItemLessonPlanDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatTextView completedTv,
      @NonNull Barrier desBarrier, @NonNull AppCompatTextView detailDesTv,
      @NonNull AppCompatTextView planDesTv, @NonNull AppCompatTextView planDesTv1,
      @NonNull AppCompatTextView planDesTv2, @NonNull AppCompatImageView planImg,
      @NonNull AppCompatTextView planTitleTv, @NonNull IntroProgressBar progressBar,
      @NonNull ConstraintLayout textViewCl) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.completedTv = completedTv;
    this.desBarrier = desBarrier;
    this.detailDesTv = detailDesTv;
    this.planDesTv = planDesTv;
    this.planDesTv1 = planDesTv1;
    this.planDesTv2 = planDesTv2;
    this.planImg = planImg;
    this.planTitleTv = planTitleTv;
    this.progressBar = progressBar;
    this.textViewCl = textViewCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonPlanDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached header view whose XML layout params are ignored, because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonPlanDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate itself. The manual addView below performs the
    // attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lesson_plan_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonPlanDetailHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The eleven ids are checked in constructor order. For example, if only progress_bar is
    // missing, nine lookups succeed, the tenth breaks, and text_view_cl is never searched.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.completed_tv;
      AppCompatTextView completedTv = ViewBindings.findChildViewById(rootView, id);
      if (completedTv == null) {
        break missingId;
      }

      id = R.id.des_barrier;
      Barrier desBarrier = ViewBindings.findChildViewById(rootView, id);
      if (desBarrier == null) {
        break missingId;
      }

      id = R.id.detail_des_tv;
      AppCompatTextView detailDesTv = ViewBindings.findChildViewById(rootView, id);
      if (detailDesTv == null) {
        break missingId;
      }

      id = R.id.plan_des_tv;
      AppCompatTextView planDesTv = ViewBindings.findChildViewById(rootView, id);
      if (planDesTv == null) {
        break missingId;
      }

      id = R.id.plan_des_tv_1;
      AppCompatTextView planDesTv1 = ViewBindings.findChildViewById(rootView, id);
      if (planDesTv1 == null) {
        break missingId;
      }

      id = R.id.plan_des_tv_2;
      AppCompatTextView planDesTv2 = ViewBindings.findChildViewById(rootView, id);
      if (planDesTv2 == null) {
        break missingId;
      }

      id = R.id.plan_img;
      AppCompatImageView planImg = ViewBindings.findChildViewById(rootView, id);
      if (planImg == null) {
        break missingId;
      }

      id = R.id.plan_title_tv;
      AppCompatTextView planTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (planTitleTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IntroProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_cl;
      ConstraintLayout textViewCl = ViewBindings.findChildViewById(rootView, id);
      if (textViewCl == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast demands a ConstraintLayout root.
      return new ItemLessonPlanDetailHeaderBinding((ConstraintLayout) rootView, bottomView,
          completedTv, desBarrier, detailDesTv, planDesTv, planDesTv1, planDesTv2, planImg,
          planTitleTv, progressBar, textViewCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
