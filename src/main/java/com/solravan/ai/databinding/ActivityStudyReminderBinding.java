/*
 * Gives typed access to the views of the activity_study_reminder layout. inflate builds the tree
 * and passes its root to bind. bind resolves eleven required children by ID, in the order written,
 * and passes them to the private constructor. A missing child makes bind throw with that child's
 * resource name instead of returning a partial binding.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.WebpImageView;

/**
 * Fields are final and assigned once, so a new binding is needed for each inflated tree.
 */
public final class ActivityStudyReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionTv;

  @NonNull
  public final WebpImageView animationImg;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView maybeLater;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subDes;

  @NonNull
  public final AppCompatTextView subTitle;

  /**
   * This is the framework TimePicker from android.widget, so its API is the platform one rather
   * than an AppCompat variant.
   */
  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private ActivityStudyReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionTv, @NonNull WebpImageView animationImg,
      @NonNull AppCompatImageView backImg, @NonNull Space bottomSpace,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView maybeLater,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView subDes,
      @NonNull AppCompatTextView subTitle, @NonNull TimePicker timePicker,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.animationImg = animationImg;
    this.backImg = backImg;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.maybeLater = maybeLater;
    this.scrollView = scrollView;
    this.subDes = subDes;
    this.subTitle = subTitle;
    this.timePicker = timePicker;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is attached nowhere until
    // the caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView below, so bind always
    // gets the layout root itself.
    View root = inflater.inflate(R.layout.activity_study_reminder, parent, false);
    // attachToParent must not be true with a null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it naming the first missing view. For
    // example, if time_picker is absent, id holds R.id.time_picker and the lookup for title never
    // runs.
    missingId: {
      id = R.id.action_tv;
      // findChildViewById searches the views below rootView and yields null when no view has the
      // ID, which each check below relies on.
      AppCompatTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.animation_img;
      WebpImageView animationImg = ViewBindings.findChildViewById(rootView, id);
      if (animationImg == null) {
        break missingId;
      }

      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.maybe_later;
      AppCompatTextView maybeLater = ViewBindings.findChildViewById(rootView, id);
      if (maybeLater == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_des;
      AppCompatTextView subDes = ViewBindings.findChildViewById(rootView, id);
      if (subDes == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityStudyReminderBinding((ConstraintLayout) rootView, actionTv, animationImg,
          backImg, bottomSpace, contentCl, maybeLater, scrollView, subDes, subTitle, timePicker,
          title);
    }
    // getResourceName turns the last recorded ID into its package:type/entry form, so the
    // exception text names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
