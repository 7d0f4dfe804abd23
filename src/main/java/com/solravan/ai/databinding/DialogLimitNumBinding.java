/*
 * Wraps the dialog_limit_num layout in typed references to its ConstraintLayout root and seven
 * required children. Callers obtain an instance through inflate, which builds the view tree and
 * optionally adds it to a parent, or through bind on an existing tree. bind checks each child in a
 * fixed order and builds the holder only when none is missing. Otherwise it throws
 * NullPointerException naming the first missing id.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogLimitNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionTv;

  @NonNull
  public final AppCompatTextView bottomDes;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView contentImg;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Declared as plain View, so any view class under the top_view id satisfies the lookup.
   */
  @NonNull
  public final View topView;

  /**
   * Private, so only bind creates instances, and only after all seven lookups return non-null
   * views.
   */
  private DialogLimitNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionTv, @NonNull AppCompatTextView bottomDes,
      @NonNull Space bottomSpace, @NonNull AppCompatImageView contentImg,
      @NonNull AppCompatTextView des, @NonNull AppCompatTextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.bottomDes = bottomDes;
    this.bottomSpace = bottomSpace;
    this.contentImg = contentImg;
    this.des = des;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitNumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and the parent only contributes layout params.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_limit_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitNumBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_tv;
      // The generic result is cast at each typed assignment. A child of a different class under
      // one of these ids throws ClassCastException here, not the missing-view error.
      AppCompatTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      // A missing bottom_des is reported only if action_tv was found, because the first absent id
      // wins.
      id = R.id.bottom_des;
      AppCompatTextView bottomDes = ViewBindings.findChildViewById(rootView, id);
      if (bottomDes == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_img;
      AppCompatImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a non-ConstraintLayout root
      // surfaces as ClassCastException only when the children are all present.
      return new DialogLimitNumBinding((ConstraintLayout) rootView, actionTv, bottomDes,
          bottomSpace, contentImg, des, title, topView);
    }
    // For example, if only des is missing, id still holds R.id.des and the message ends with
    // id/des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
