/*
 * Binds the item_course_detail layout, a ConstraintLayout root with an avatar image, two plain
 * views, avatarBg and bottomLine, and two text views, to final fields. inflate creates the view
 * tree and calls bind. bind looks up the five children in order and returns a binding only when
 * every one exists, otherwise throwing with the name of the first missing id.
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

public final class ItemCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final View avatarBg;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView lessonDesTv;

  /**
   * Bound from id lesson_nun_tv, which is a different id from lesson_num_tv used by item_course;
   * code that looks up this view by id must use this spelling.
   */
  @NonNull
  public final AppCompatTextView lessonNunTv;

  private ItemCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull View avatarBg, @NonNull View bottomLine,
      @NonNull AppCompatTextView lessonDesTv, @NonNull AppCompatTextView lessonNunTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.bottomLine = bottomLine;
    this.lessonDesTv = lessonDesTv;
    this.lessonNunTv = lessonNunTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater size the root for that parent
    // without adding it. A true attachToParent then adds it below and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Five lookups in field order. For example, if avatar and avatar_bg exist but bottom_line does
    // not, id holds R.id.bottom_line at the break, and the two lesson text views are never
    // searched.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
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

      // lessonDesTv uses the same lesson_des_tv id as item_course, but each binding searches only
      // its own root, so the two never pick up each other's view.
      return new ItemCourseDetailBinding((ConstraintLayout) rootView, avatar, avatarBg, bottomLine,
          lessonDesTv, lessonNunTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
