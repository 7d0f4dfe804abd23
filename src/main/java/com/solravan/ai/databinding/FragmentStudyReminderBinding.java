/*
 * Binds the study reminder layout's views to typed fields so callers can use named references
 * instead of id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up eight child views by id in a fixed order and hands them, with the root, to the
 * private constructor. The result only holds references and changes no view state, and a missing
 * view makes bind throw rather than return a partial binding.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.WebpImageView;

/**
 * Instances come only from bind, so every field is non-null once a caller holds one.
 */
public final class FragmentStudyReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view reference is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final AppCompatTextView actionTv;

  @NonNull
  public final WebpImageView animationImg;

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

  private FragmentStudyReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionTv, @NonNull WebpImageView animationImg,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout contentCl,
      @NonNull AppCompatTextView maybeLater, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView subDes, @NonNull AppCompatTextView subTitle) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.animationImg = animationImg;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.maybeLater = maybeLater;
    this.scrollView = scrollView;
    this.subDes = subDes;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a given parent only supplies layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_study_reminder, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so a null parent must always come with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyReminderBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a failed lookup leaves the block it still names
    // that view.
    int id;
    // Lookups run in the alphabetical order of their ids, action_tv through sub_title. The first
    // one that returns null skips the return and reaches the throw, so only the first absent view
    // is reported.
    missingId: {
      id = R.id.action_tv;
      AppCompatTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.animation_img;
      WebpImageView animationImg = ViewBindings.findChildViewById(rootView, id);
      if (animationImg == null) {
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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // makes this line throw ClassCastException.
      return new FragmentStudyReminderBinding((ConstraintLayout) rootView, actionTv, animationImg,
          bottomSpace, contentCl, maybeLater, scrollView, subDes, subTitle);
    }
    // For example, if the first six lookups succeed but sub_des is absent, id holds R.id.sub_des
    // and the message ends with the resource name in package:id/sub_des form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
