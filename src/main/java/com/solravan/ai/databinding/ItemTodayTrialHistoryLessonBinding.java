/*
 * Wraps the item_today_trial_history_lesson layout, a ConstraintLayout root with an avatar, three
 * star images, a circular progress bar, text views, spaces and a barrier. The inflate overloads
 * build the tree and hand it to bind. bind resolves all fourteen children by id and keeps them in
 * public final fields, so callers never repeat findViewById. A missing child stops binding with an
 * exception that names the absent id, so the layout file and these field types must stay in step.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.CircleProgressBar;

public final class ItemTodayTrialHistoryLessonBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot. Callers reach its children only
   * through the typed fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView avatarBottomIc;

  @NonNull
  public final Space avatarBottomSpace;

  @NonNull
  public final View bgView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView imgStar1;

  @NonNull
  public final AppCompatImageView imgStar2;

  @NonNull
  public final AppCompatImageView imgStar3;

  @NonNull
  public final LinearLayout layoutStar;

  /**
   * Barrier is a ConstraintLayout helper that lines up with the farthest edge of the views it
   * references. It draws nothing itself.
   */
  @NonNull
  public final Barrier subDesBarrier;

  /**
   * This is the app's own widget class. The lookup in bind succeeds only if the layout declares
   * this class or a subclass for the id.
   */
  @NonNull
  public final CircleProgressBar todayProgressBar;

  @NonNull
  public final AppCompatTextView tvSubDes1;

  @NonNull
  public final AppCompatTextView tvSubDes2;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemTodayTrialHistoryLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView avatarBottomIc,
      @NonNull Space avatarBottomSpace, @NonNull View bgView, @NonNull Space bottomSpace,
      @NonNull AppCompatImageView imgStar1, @NonNull AppCompatImageView imgStar2,
      @NonNull AppCompatImageView imgStar3, @NonNull LinearLayout layoutStar,
      @NonNull Barrier subDesBarrier, @NonNull CircleProgressBar todayProgressBar,
      @NonNull AppCompatTextView tvSubDes1, @NonNull AppCompatTextView tvSubDes2,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBottomIc = avatarBottomIc;
    this.avatarBottomSpace = avatarBottomSpace;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.layoutStar = layoutStar;
    this.subDesBarrier = subDesBarrier;
    this.todayProgressBar = todayProgressBar;
    this.tvSubDes1 = tvSubDes1;
    this.tvSubDes2 = tvSubDes2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayTrialHistoryLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root. The root's own layout_
    // width and height attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayTrialHistoryLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent's type without adding the view. Attachment is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.item_today_trial_history_lesson, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayTrialHistoryLessonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labelled block works like a jump: each failed lookup breaks out while id still holds the
    // id being searched. For example, if avatar is found but avatar_bottom_ic is not, id equals
    // R.id.avatar_bottom_ic when the block exits.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the views under rootView. Its generic result is cast to the
      // declared type, so a layout using a different widget class for this id fails with
      // ClassCastException instead of returning null.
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

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.img_star_1;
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
      LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.sub_des_barrier;
      Barrier subDesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (subDesBarrier == null) {
        break missingId;
      }

      id = R.id.today_progress_bar;
      CircleProgressBar todayProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (todayProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_sub_des_1;
      AppCompatTextView tvSubDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDes1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_des_2;
      AppCompatTextView tvSubDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDes2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast to ConstraintLayout
      // here, which fails if the layout's root element changes type.
      return new ItemTodayTrialHistoryLessonBinding((ConstraintLayout) rootView, avatar,
          avatarBottomIc, avatarBottomSpace, bgView, bottomSpace, imgStar1, imgStar2, imgStar3,
          layoutStar, subDesBarrier, todayProgressBar, tvSubDes1, tvSubDes2, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
