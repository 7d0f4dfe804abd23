/*
 * Binds the activity_create_role_new layout. inflate builds the tree from the resource, and bind
 * resolves five child views by id before calling the private constructor. The root must be a
 * ConstraintLayout and is reached only through getRoot(). An instance therefore has all six
 * references set; a missing child makes bind throw instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityCreateRoleNewBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(); there is no public field for the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionStartLesson;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView bgImg;

  /**
   * bind only locates this RecyclerView and does not set its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView title;

  private ActivityCreateRoleNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionStartLesson, @NonNull AppCompatImageView backImg,
      @NonNull AppCompatImageView bgImg, @NonNull RecyclerView recycleView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionStartLesson = actionStartLesson;
    this.backImg = backImg;
    this.bgImg = bgImg;
    this.recycleView = recycleView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRoleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRoleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, comes back for bind; parent
    // is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_create_role_new, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRoleNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Lookups follow field order, so if recycle_view and title are both missing, the message names
    // recycle_view.
    missingId: {
      id = R.id.action_start_lesson;
      AppCompatTextView actionStartLesson = ViewBindings.findChildViewById(rootView, id);
      if (actionStartLesson == null) {
        break missingId;
      }

      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a root of the wrong type, which
      // would throw ClassCastException.
      return new ActivityCreateRoleNewBinding((ConstraintLayout) rootView, actionStartLesson,
          backImg, bgImg, recycleView, title);
    }
    // Maps the failed numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
