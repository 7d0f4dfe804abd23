/*
 * Inflates or wraps the activity_styled_talk layout and holds five of its views, plus the root, as
 * final fields. Both inflate methods build the tree and pass it to bind. bind looks up each view
 * by id in a fixed order and calls the private constructor only when all are found. A failed
 * lookup throws a NullPointerException naming the first missing id, so a returned binding has no
 * null field.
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
import com.solravan.ai.widget.GradientShapeTextView;

public final class ActivityStyledTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView resetTv;

  @NonNull
  public final GradientShapeTextView startConversation;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityStyledTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImg, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recycleView, @NonNull AppCompatTextView resetTv,
      @NonNull GradientShapeTextView startConversation) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.ivBack = ivBack;
    this.recycleView = recycleView;
    this.resetTv = resetTv;
    this.startConversation = startConversation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyledTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyledTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without adding it, and
    // the add happens below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_styled_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyledTalkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      AppCompatTextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.start_conversation;
      GradientShapeTextView startConversation = ViewBindings.findChildViewById(rootView, id);
      if (startConversation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityStyledTalkBinding((ConstraintLayout) rootView, bgImg, ivBack, recycleView,
          resetTv, startConversation);
    }
    // For a missing reset_tv, the message ends in its full name, of the form package:id/reset_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
