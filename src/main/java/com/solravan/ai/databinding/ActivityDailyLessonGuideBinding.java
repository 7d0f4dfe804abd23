/*
 * Exposes eight child views of R.layout.activity_daily_lesson_guide, including a SurfaceView and a
 * NestedScrollView, as final typed fields next to the ConstraintLayout root. inflate creates the
 * hierarchy and delegates to bind, which resolves each id below the root in a fixed order. The
 * instance is built only when all eight views are present; the first absent one ends binding with
 * a NullPointerException. After construction the fields never change, so callers can hold the
 * binding and reach these views without further lookups.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityDailyLessonGuideBinding implements ViewBinding {
  /**
   * Same object that bind received; returned by getRoot and typed as ConstraintLayout through the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are assigned once in the constructor, which bind calls only after every
   * lookup succeeded, so none of them can be null.
   */
  @NonNull
  public final AppCompatTextView actionContinue;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView descSub;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final AppCompatTextView title;

  private ActivityDailyLessonGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionContinue, @NonNull AppCompatImageView backImg,
      @NonNull ConstraintLayout bg, @NonNull AppCompatTextView desc,
      @NonNull AppCompatTextView descSub, @NonNull NestedScrollView scrollView,
      @NonNull SurfaceView surfaceView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.backImg = backImg;
    this.bg = bg;
    this.desc = desc;
    this.descSub = descSub;
    this.scrollView = scrollView;
    this.surfaceView = surfaceView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyLessonGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyLessonGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the return value
    // equal to the new root, which bind needs; the parent still contributes its layout parameters.
    View root = inflater.inflate(R.layout.activity_daily_lesson_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyLessonGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The ids are checked alphabetically: action_continue, back_img, bg, desc, desc_sub,
    // scroll_view, surface_view, title. If bg and title were both missing, the loop would stop at
    // bg and the error would name bg.
    missingId: {
      id = R.id.action_continue;
      AppCompatTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_sub;
      AppCompatTextView descSub = ViewBindings.findChildViewById(rootView, id);
      if (descSub == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      // Like every lookup here, the found view is cast to the declared type, so a view with this
      // id but a different class raises ClassCastException rather than being rejected as missing.
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root itself must be a
      // ConstraintLayout or this cast throws.
      return new ActivityDailyLessonGuideBinding((ConstraintLayout) rootView, actionContinue,
          backImg, bg, desc, descSub, scrollView, surfaceView, title);
    }
    // Turns the numeric id left by the failed lookup into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
