/*
 * Binds the daily lesson item layout, rooted at a ConstraintLayout, to one public final field per
 * named view: text views, images, nested constraint layouts, a star row, a shimmer container and a
 * circular progress bar. Callers either inflate the layout, which forwards the new root to bind,
 * or call bind on a tree they already have. bind looks up each id under the root in alphabetical
 * order, stops at the first that is missing and throws naming it. Only when every lookup succeeds
 * does it call the private constructor, so no looked-up field of a returned instance is null.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.CircleProgressBar;
import com.solravan.ai.widget.shimmer.ShimmerFrameLayout;

public final class ItemDailyLessonBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the root to that class; getRoot returns this
   * narrower type in place of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is assigned once in the constructor and is non-null, since bind
   * returns only after each lookup has succeeded.
   */
  @NonNull
  public final AppCompatTextView actionStartLesson;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView avatarBottomIc;

  /**
   * Space here is the androidx.legacy class, so the view at avatar_bottom_space must be that class
   * or a subclass, not the framework Space, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space avatarBottomSpace;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView dailyDescTv;

  @NonNull
  public final ConstraintLayout dailyLessonnUnlockCl;

  @NonNull
  public final AppCompatTextView dailyTitleTv;

  @NonNull
  public final View imgBgView;

  @NonNull
  public final AppCompatImageView imgStar1;

  @NonNull
  public final AppCompatImageView imgStar2;

  @NonNull
  public final AppCompatImageView imgStar3;

  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final AppCompatImageView lessonImg;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final AppCompatTextView seeAllPlanTv;

  @NonNull
  public final View shimmerBgView;

  @NonNull
  public final ConstraintLayout shimmerCl;

  /**
   * ShimmerFrameLayout and, below, CircleProgressBar are the app's own widget classes; the layout
   * must declare these classes or subclasses at those ids for the typed lookups to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout standardFinishBottomView;

  @NonNull
  public final AppCompatTextView standardLessonFinishDes;

  @NonNull
  public final AppCompatTextView standardLessonTitle;

  @NonNull
  public final AppCompatImageView switchLessonImg;

  @NonNull
  public final CircleProgressBar todayProgressBar;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final AppCompatTextView topTv;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvDateDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * view1 through view8 are typed as plain View, so any widget class at ids view_1 to view_8
   * satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Only bind calls this constructor. Several neighbouring parameters share a type, such as the
   * image views and view1 to view8, so swapping two arguments in bind's call still compiles but
   * puts the wrong view in a field; keep the argument order matching the parameter order.
   */
  private ItemDailyLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionStartLesson, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatImageView avatarBottomIc, @NonNull Space avatarBottomSpace,
      @NonNull View bgView, @NonNull ConstraintLayout bottomView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView dailyDescTv,
      @NonNull ConstraintLayout dailyLessonnUnlockCl, @NonNull AppCompatTextView dailyTitleTv,
      @NonNull View imgBgView, @NonNull AppCompatImageView imgStar1,
      @NonNull AppCompatImageView imgStar2, @NonNull AppCompatImageView imgStar3,
      @NonNull LinearLayout layoutStar, @NonNull AppCompatImageView lessonImg,
      @NonNull AppCompatImageView lock, @NonNull AppCompatTextView seeAllPlanTv,
      @NonNull View shimmerBgView, @NonNull ConstraintLayout shimmerCl,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ConstraintLayout standardFinishBottomView,
      @NonNull AppCompatTextView standardLessonFinishDes,
      @NonNull AppCompatTextView standardLessonTitle, @NonNull AppCompatImageView switchLessonImg,
      @NonNull CircleProgressBar todayProgressBar, @NonNull AppCompatImageView topImg,
      @NonNull AppCompatTextView topTv, @NonNull View topView,
      @NonNull AppCompatTextView tvDateDes, @NonNull AppCompatTextView tvTitle, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.actionStartLesson = actionStartLesson;
    this.avatar = avatar;
    this.avatarBottomIc = avatarBottomIc;
    this.avatarBottomSpace = avatarBottomSpace;
    this.bgView = bgView;
    this.bottomView = bottomView;
    this.container = container;
    this.dailyDescTv = dailyDescTv;
    this.dailyLessonnUnlockCl = dailyLessonnUnlockCl;
    this.dailyTitleTv = dailyTitleTv;
    this.imgBgView = imgBgView;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.layoutStar = layoutStar;
    this.lessonImg = lessonImg;
    this.lock = lock;
    this.seeAllPlanTv = seeAllPlanTv;
    this.shimmerBgView = shimmerBgView;
    this.shimmerCl = shimmerCl;
    this.shimmerLayout = shimmerLayout;
    this.standardFinishBottomView = standardFinishBottomView;
    this.standardLessonFinishDes = standardLessonFinishDes;
    this.standardLessonTitle = standardLessonTitle;
    this.switchLessonImg = switchLessonImg;
    this.todayProgressBar = todayProgressBar;
    this.topImg = topImg;
    this.topTv = topTv;
    this.topView = topView;
    this.tvDateDes = tvDateDes;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no LayoutParams for the root, so layout attributes
    // on the root element are dropped until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attachment lets it create LayoutParams suited
    // to parent, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.item_daily_lesson, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binds the layout root that inflate returned, not parent, because the inflater did not attach
    // it.
    return bind(root);
  }

  @NonNull
  public static ItemDailyLessonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow alphabetical id order, from action_start_lesson to view_8, and the block is
    // left at the first null. Example: if both lock and top_img are missing, the lookups up to
    // lesson_img succeed, lock fails, id holds R.id.lock, and top_img is never checked, so only
    // lock is named.
    missingId: {
      id = R.id.action_start_lesson;
      // Each lookup searches views below rootView at any depth, so views inside nested containers
      // are found the same way as direct children.
      AppCompatTextView actionStartLesson = ViewBindings.findChildViewById(rootView, id);
      if (actionStartLesson == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bottom_ic;
      AppCompatImageView avatarBottomIc = ViewBindings.findChildViewById(rootView, id);
      if (avatarBottomIc == null) {
        break missingId;
      }

      id = R.id.avatar_bottom_space;
      Space avatarBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (avatarBottomSpace == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.container;
      // container, bottom_view and shimmer_cl are themselves ConstraintLayouts inside the root;
      // their children are still looked up from rootView, not from these views.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.daily_desc_tv;
      AppCompatTextView dailyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyDescTv == null) {
        break missingId;
      }

      id = R.id.daily_lessonn_unlock_cl;
      ConstraintLayout dailyLessonnUnlockCl = ViewBindings.findChildViewById(rootView, id);
      if (dailyLessonnUnlockCl == null) {
        break missingId;
      }

      id = R.id.daily_title_tv;
      AppCompatTextView dailyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyTitleTv == null) {
        break missingId;
      }

      id = R.id.img_bg_view;
      View imgBgView = ViewBindings.findChildViewById(rootView, id);
      if (imgBgView == null) {
        break missingId;
      }

      id = R.id.img_star_1;
      // img_star_1 to img_star_3 are three separate lookups, each reported by its own id if
      // absent.
      AppCompatImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_star_2;
      AppCompatImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star_3;
      AppCompatImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.layout_star;
      // A view at layout_star that is not a LinearLayout is found but fails the implicit generic
      // cast on this assignment, throwing ClassCastException instead of the missing-view
      // exception.
      LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.lesson_img;
      AppCompatImageView lessonImg = ViewBindings.findChildViewById(rootView, id);
      if (lessonImg == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.see_all_plan_tv;
      AppCompatTextView seeAllPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (seeAllPlanTv == null) {
        break missingId;
      }

      id = R.id.shimmer_bg_view;
      View shimmerBgView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBgView == null) {
        break missingId;
      }

      id = R.id.shimmer_cl;
      ConstraintLayout shimmerCl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCl == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // The generic lookup returns whatever view has this id; the cast to ShimmerFrameLayout
      // happens here, so a plain FrameLayout at shimmer_layout would throw ClassCastException.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.standard_finish_bottom_view;
      ConstraintLayout standardFinishBottomView = ViewBindings.findChildViewById(rootView, id);
      if (standardFinishBottomView == null) {
        break missingId;
      }

      id = R.id.standard_lesson_finish_des;
      AppCompatTextView standardLessonFinishDes = ViewBindings.findChildViewById(rootView, id);
      if (standardLessonFinishDes == null) {
        break missingId;
      }

      id = R.id.standard_lesson_title;
      AppCompatTextView standardLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (standardLessonTitle == null) {
        break missingId;
      }

      id = R.id.switch_lesson_img;
      AppCompatImageView switchLessonImg = ViewBindings.findChildViewById(rootView, id);
      if (switchLessonImg == null) {
        break missingId;
      }

      id = R.id.today_progress_bar;
      // Same for CircleProgressBar: the view at today_progress_bar must be this class or a
      // subclass.
      CircleProgressBar todayProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (todayProgressBar == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_tv;
      AppCompatTextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_date_des;
      AppCompatTextView tvDateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      // No type check beyond View applies here, so only the absence of view_1 can fail this step.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only after every child lookup has passed.
      return new ItemDailyLessonBinding((ConstraintLayout) rootView, actionStartLesson, avatar,
          avatarBottomIc, avatarBottomSpace, bgView, bottomView, container, dailyDescTv,
          dailyLessonnUnlockCl, dailyTitleTv, imgBgView, imgStar1, imgStar2, imgStar3, layoutStar,
          lessonImg, lock, seeAllPlanTv, shimmerBgView, shimmerCl, shimmerLayout,
          standardFinishBottomView, standardLessonFinishDes, standardLessonTitle, switchLessonImg,
          todayProgressBar, topImg, topTv, topView, tvDateDes, tvTitle, view1, view2, view3, view4,
          view5, view6, view7, view8);
    }
    // Example: if lock was missing, getResourceName yields the full package:id/lock name and the
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
