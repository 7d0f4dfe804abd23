/*
 * Holds typed references to the five views of the activity_ai_tutor_chat layout, plus its
 * ConstraintLayout root. The inflate overloads inflate that layout and hand the root to bind. bind
 * looks up each view by id, in order, and builds an instance only when all five are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * All public fields are non-null in any instance, since the private constructor is reached only
 * after bind has found every view.
 */
public final class ActivityAiTutorChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView historyRecordImg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView title;

  private ActivityAiTutorChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatImageView historyRecordImg, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.fragmentContainer = fragmentContainer;
    this.historyRecordImg = historyRecordImg;
    this.ivBack = ivBack;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiTutorChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTutorChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root and not the parent,
    // which bind requires. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ai_tutor_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiTutorChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out here with id still set, skipping the return. Because the order is
    // fixed, if fragment_container and title are both absent, only fragment_container is reported.
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.history_record_img;
      AppCompatImageView historyRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (historyRecordImg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast requires the root passed to bind to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAiTutorChatBinding((ConstraintLayout) rootView, contentCl,
          fragmentContainer, historyRecordImg, ivBack, title);
    }
    // Converts the numeric id into its package:type/entry name so the exception message names the
    // view, for example one ending in :id/history_record_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
