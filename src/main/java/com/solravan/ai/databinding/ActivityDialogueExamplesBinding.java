/*
 * Holds typed references to eight views of R.layout.activity_dialogue_examples, among them the
 * app's own ErrorEmptyView and PullDownRecycleView, together with its ConstraintLayout root. Both
 * inflate variants funnel into bind, which searches for each id beneath the root and builds the
 * binding only when every search succeeds. A failed search stops the process with a
 * NullPointerException that names the missing id. Fields are final and set once, so the references
 * stay fixed for the binding's lifetime.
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
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.PullDownRecycleView;

public final class ActivityDialogueExamplesBinding implements ViewBinding {
  /**
   * The root handed to bind, exposed through getRoot; the cast in bind fixes its type as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields receive their values only through bind's call to the private
   * constructor, after each lookup was checked, so none of them is ever null.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ErrorEmptyView errorEmptyView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView quickPractice;

  @NonNull
  public final PullDownRecycleView recycleView;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final View topImgMask;

  @NonNull
  public final View topStatus;

  private ActivityDialogueExamplesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ErrorEmptyView errorEmptyView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView quickPractice,
      @NonNull PullDownRecycleView recycleView, @NonNull AppCompatImageView topImg,
      @NonNull View topImgMask, @NonNull View topStatus) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.errorEmptyView = errorEmptyView;
    this.ivBack = ivBack;
    this.quickPractice = quickPractice;
    this.recycleView = recycleView;
    this.topImg = topImg;
    this.topImgMask = topImgMask;
    this.topStatus = topStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogueExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogueExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the new root instead of the parent; a
    // given parent still provides layout parameters, and attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_dialogue_examples, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogueExamplesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Lookups go in alphabetical id order, from bottom_view to top_status. A break jumps past the
    // return to the throw, so the first failed id in that order is the one reported.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.error_empty_view;
      ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.quick_practice;
      AppCompatTextView quickPractice = ViewBindings.findChildViewById(rootView, id);
      if (quickPractice == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // The generic lookup casts the found view to PullDownRecycleView; if the layout held a plain
      // RecyclerView under this id, a ClassCastException would occur here instead of the
      // missing-view error.
      PullDownRecycleView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_img_mask;
      View topImgMask = ViewBindings.findChildViewById(rootView, id);
      if (topImgMask == null) {
        break missingId;
      }

      id = R.id.top_status;
      View topStatus = ViewBindings.findChildViewById(rootView, id);
      if (topStatus == null) {
        break missingId;
      }

      // Construction happens only after all eight lookups; the root itself must be a
      // ConstraintLayout or this cast throws.
      return new ActivityDialogueExamplesBinding((ConstraintLayout) rootView, bottomView,
          errorEmptyView, ivBack, quickPractice, recycleView, topImg, topImgMask, topStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example "com.solravan.ai:id/top_status"
    // when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
