/*
 * Binds the item_course layout, a ConstraintLayout root with twelve children: background views, a
 * Space, a LinearLayout with a text view, several title and description texts, a lock image and a
 * CourseProgressBar from the app's widget package. inflate turns the layout into views and passes
 * the root to bind. bind checks each child in a fixed order and builds the binding only when all
 * twelve are present; the first absent one ends the search with an exception naming it.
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
import com.solravan.ai.widget.CourseProgressBar;

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field below is public and final, assigned once in the constructor from views that bind
   * has already checked, so callers can read them directly without null checks.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final LinearLayout btLl;

  @NonNull
  public final AppCompatTextView btTv;

  @NonNull
  public final View gradientBg;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatTextView lessonDesTv;

  @NonNull
  public final AppCompatTextView lessonNumTv;

  @NonNull
  public final AppCompatTextView lessonTitleTv;

  @NonNull
  public final AppCompatTextView levelTv;

  @NonNull
  public final AppCompatImageView lockImg;

  /**
   * Typed as the app's own CourseProgressBar, so the view under progress_bar must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CourseProgressBar progressBar;

  /**
   * Argument order must match the call at the end of bind. Several parameters share a type, so
   * swapping two text views would still compile but store the wrong widgets in the fields.
   */
  private ItemCourseBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull Space bottomSpace, @NonNull LinearLayout btLl, @NonNull AppCompatTextView btTv,
      @NonNull View gradientBg, @NonNull AppCompatImageView imgBg,
      @NonNull AppCompatTextView lessonDesTv, @NonNull AppCompatTextView lessonNumTv,
      @NonNull AppCompatTextView lessonTitleTv, @NonNull AppCompatTextView levelTv,
      @NonNull AppCompatImageView lockImg, @NonNull CourseProgressBar progressBar) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.btLl = btLl;
    this.btTv = btTv;
    this.gradientBg = gradientBg;
    this.imgBg = imgBg;
    this.lessonDesTv = lessonDesTv;
    this.lessonNumTv = lessonNumTv;
    this.lessonTitleTv = lessonTitleTv;
    this.levelTv = levelTv;
    this.lockImg = lockImg;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Twelve lookups run in field order. If level_tv is the first absent id, nine lookups succeed,
    // the tenth breaks with id set to R.id.level_tv, and lock_img and progress_bar are never
    // searched.
    missingId: {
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

      id = R.id.bt_ll;
      LinearLayout btLl = ViewBindings.findChildViewById(rootView, id);
      if (btLl == null) {
        break missingId;
      }

      id = R.id.bt_tv;
      AppCompatTextView btTv = ViewBindings.findChildViewById(rootView, id);
      if (btTv == null) {
        break missingId;
      }

      id = R.id.gradient_bg;
      View gradientBg = ViewBindings.findChildViewById(rootView, id);
      if (gradientBg == null) {
        break missingId;
      }

      // R.id.img_bg is the same id constant used by item_choose_bg. Ids are shared across layouts,
      // and this lookup only finds the view under this root.
      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.lesson_des_tv;
      AppCompatTextView lessonDesTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonDesTv == null) {
        break missingId;
      }

      id = R.id.lesson_num_tv;
      AppCompatTextView lessonNumTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonNumTv == null) {
        break missingId;
      }

      id = R.id.lesson_title_tv;
      AppCompatTextView lessonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitleTv == null) {
        break missingId;
      }

      id = R.id.level_tv;
      AppCompatTextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.lock_img;
      AppCompatImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CourseProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; it is done only after all twelve
      // children are found.
      return new ItemCourseBinding((ConstraintLayout) rootView, bgView, bottomSpace, btLl, btTv,
          gradientBg, imgBg, lessonDesTv, lessonNumTv, lessonTitleTv, levelTv, lockImg, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
