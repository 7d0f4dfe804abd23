/*
 * Binds the item_lesson_plan layout, a ConstraintLayout row holding fifteen required descendants.
 * These are image views, text views, a card, a nested ConstraintLayout, a LinearLayout, a Space
 * and one view kept as plain View. Either inflate overload ends in bind, which resolves every id
 * in a fixed order and builds no partial binding: the first missing id aborts with a
 * NullPointerException that names it. The private constructor only stores references, so all
 * fields stay fixed for the life of the binding and point into the same view tree that getRoot
 * returns.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemLessonPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * Typed as plain View, so any view class carrying the avatar_bg id satisfies bind; callers get
   * no subclass methods without a cast.
   */
  @NonNull
  public final View avatarBg;

  @NonNull
  public final AppCompatImageView avatarBottomIc;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView lessonDesTv;

  @NonNull
  public final AppCompatTextView lessonNunTv;

  @NonNull
  public final AppCompatTextView lessonReviewTv;

  @NonNull
  public final AppCompatImageView lockImg;

  /**
   * Separate from lockImg: it is bound from the distinct id lock_img_20, and both views must exist
   * for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView lockImg20;

  @NonNull
  public final LinearLayout lockLl;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView todayTv;

  @NonNull
  public final AppCompatImageView topImg;

  /**
   * Uses the Space class from androidx.legacy.widget, not android.widget.Space. The layout's
   * top_space view must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Space topSpace;

  private ItemLessonPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull View avatarBg,
      @NonNull AppCompatImageView avatarBottomIc, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView lessonDesTv,
      @NonNull AppCompatTextView lessonNunTv, @NonNull AppCompatTextView lessonReviewTv,
      @NonNull AppCompatImageView lockImg, @NonNull AppCompatImageView lockImg20,
      @NonNull LinearLayout lockLl, @NonNull AppCompatTextView timeTv,
      @NonNull AppCompatTextView todayTv, @NonNull AppCompatImageView topImg,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.avatarBottomIc = avatarBottomIc;
    this.cardView = cardView;
    this.contentCl = contentCl;
    this.lessonDesTv = lessonDesTv;
    this.lessonNunTv = lessonNunTv;
    this.lessonReviewTv = lessonReviewTv;
    this.lockImg = lockImg;
    this.lockImg20 = lockImg20;
    this.lockLl = lockLl;
    this.timeTv = timeTv;
    this.todayTv = todayTv;
    this.topImg = topImg;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent, so the root's XML layout params are ignored until the
   * caller adds it to a container.
   */
  @NonNull
  public static ItemLessonPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build the root's layout params without attaching
    // it; attachToParent true then requires parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_lesson_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonPlanBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The fifteen lookups run in the order of the constructor's parameters. For example, if both
    // lock_ll and top_img are absent, id is left at lock_ll when the break fires, and that name is
    // reported.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      // findChildViewById returns its result cast to the variable's type. A view of the wrong
      // class under an id therefore surfaces as ClassCastException at an assignment like this one,
      // not as the missing-view exception.
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.avatar_bottom_ic;
      AppCompatImageView avatarBottomIc = ViewBindings.findChildViewById(rootView, id);
      if (avatarBottomIc == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.lesson_des_tv;
      AppCompatTextView lessonDesTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonDesTv == null) {
        break missingId;
      }

      id = R.id.lesson_nun_tv;
      AppCompatTextView lessonNunTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonNunTv == null) {
        break missingId;
      }

      id = R.id.lesson_review_tv;
      AppCompatTextView lessonReviewTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonReviewTv == null) {
        break missingId;
      }

      id = R.id.lock_img;
      AppCompatImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.lock_img_20;
      AppCompatImageView lockImg20 = ViewBindings.findChildViewById(rootView, id);
      if (lockImg20 == null) {
        break missingId;
      }

      id = R.id.lock_ll;
      LinearLayout lockLl = ViewBindings.findChildViewById(rootView, id);
      if (lockLl == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.today_tv;
      AppCompatTextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new ItemLessonPlanBinding((ConstraintLayout) rootView, avatar, avatarBg, avatarBottomIc,
          cardView, contentCl, lessonDesTv, lessonNunTv, lessonReviewTv, lockImg, lockImg20,
          lockLl, timeTv, todayTv, topImg, topSpace);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
