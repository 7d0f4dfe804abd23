/*
 * Holds typed references to the views of the activity_ai_translate layout, so callers reach them
 * without doing their own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind; callers can also call bind directly on a root they already have. bind looks up 19 child
 * views by id and, only when each one is found, passes them with the root to the private
 * constructor. Otherwise it throws, naming the first missing id. Every reference is final and set
 * once, so an instance never changes after it is built.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.CenterDrawableTextView;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.account.ImeOptionsEditText;

/**
 * Every public view field is non-null once an instance exists, because the only construction path,
 * bind, refuses to build one while any lookup returns null.
 */
public final class ActivityAiTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionTranslate;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space bottomSpace1;

  @NonNull
  public final AppCompatImageView changeImg;

  @NonNull
  public final AppCompatImageView cleanImg;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatImageView copyImg;

  @NonNull
  public final ImeOptionsEditText etInput;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView leftLangTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final PlayView playView;

  @NonNull
  public final AppCompatTextView rightLangTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout topContentCl;

  @NonNull
  public final ConstraintLayout transitionResultCl;

  @NonNull
  public final AppCompatTextView transitionResultTv;

  @NonNull
  public final CenterDrawableTextView traslateAgain;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given,
   * without checks of its own, and relies on bind having already rejected nulls.
   */
  private ActivityAiTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionTranslate, @NonNull Space bottomSpace,
      @NonNull Space bottomSpace1, @NonNull AppCompatImageView changeImg,
      @NonNull AppCompatImageView cleanImg, @NonNull ConstraintLayout contentCl,
      @NonNull AppCompatImageView copyImg, @NonNull ImeOptionsEditText etInput,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView leftLangTv, @NonNull View lineView, @NonNull PlayView playView,
      @NonNull AppCompatTextView rightLangTv, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout topContentCl, @NonNull ConstraintLayout transitionResultCl,
      @NonNull AppCompatTextView transitionResultTv,
      @NonNull CenterDrawableTextView traslateAgain) {
    this.rootView = rootView;
    this.actionTranslate = actionTranslate;
    this.bottomSpace = bottomSpace;
    this.bottomSpace1 = bottomSpace1;
    this.changeImg = changeImg;
    this.cleanImg = cleanImg;
    this.contentCl = contentCl;
    this.copyImg = copyImg;
    this.etInput = etInput;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.leftLangTv = leftLangTv;
    this.lineView = lineView;
    this.playView = playView;
    this.rightLangTv = rightLangTv;
    this.scrollView = scrollView;
    this.topContentCl = topContentCl;
    this.transitionResultCl = transitionResultCl;
    this.transitionResultTv = transitionResultTv;
    this.traslateAgain = traslateAgain;
  }

  /**
   * Returns the same root that was passed to bind, narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no container the inflater cannot build
   * layout params, so the root's own layout_ attributes from the XML are not applied until the
   * root is added to a parent.
   */
  @NonNull
  public static ActivityAiTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params that match it. attachToRoot
    // is always false here, so the returned view is the layout's own root rather than the parent,
    // which is what bind needs; any attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_ai_translate, parent, false);
    // Needs a non-null parent whenever attachToParent is true; a null parent with true fails with
    // a NullPointerException at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose children carry the required ids, including one inflated elsewhere. The
   * lookups search below rootView through ViewBindings.findChildViewById, and rootView itself must
   * be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityAiTranslateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block's only normal exit is the return at its end. Each failed lookup breaks
    // out with id still holding the id just tried, which skips every later lookup.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so this order decides which id is
      // reported. If both change_img and copy_img are absent, change_img is named and copy_img is
      // never checked.
      id = R.id.action_translate;
      AppCompatTextView actionTranslate = ViewBindings.findChildViewById(rootView, id);
      if (actionTranslate == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_space_1;
      Space bottomSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace1 == null) {
        break missingId;
      }

      id = R.id.change_img;
      AppCompatImageView changeImg = ViewBindings.findChildViewById(rootView, id);
      if (changeImg == null) {
        break missingId;
      }

      id = R.id.clean_img;
      AppCompatImageView cleanImg = ViewBindings.findChildViewById(rootView, id);
      if (cleanImg == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.copy_img;
      AppCompatImageView copyImg = ViewBindings.findChildViewById(rootView, id);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.etInput;
      ImeOptionsEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.left_lang_tv;
      AppCompatTextView leftLangTv = ViewBindings.findChildViewById(rootView, id);
      if (leftLangTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.play_view;
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.right_lang_tv;
      AppCompatTextView rightLangTv = ViewBindings.findChildViewById(rootView, id);
      if (rightLangTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_content_cl;
      ConstraintLayout topContentCl = ViewBindings.findChildViewById(rootView, id);
      if (topContentCl == null) {
        break missingId;
      }

      id = R.id.transition_result_cl;
      ConstraintLayout transitionResultCl = ViewBindings.findChildViewById(rootView, id);
      if (transitionResultCl == null) {
        break missingId;
      }

      id = R.id.transition_result_tv;
      AppCompatTextView transitionResultTv = ViewBindings.findChildViewById(rootView, id);
      if (transitionResultTv == null) {
        break missingId;
      }

      id = R.id.traslate_again;
      CenterDrawableTextView traslateAgain = ViewBindings.findChildViewById(rootView, id);
      if (traslateAgain == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The cast still throws ClassCastException if
      // the root is some other view type, even though every child was found.
      return new ActivityAiTranslateBinding((ConstraintLayout) rootView, actionTranslate,
          bottomSpace, bottomSpace1, changeImg, cleanImg, contentCl, copyImg, etInput, guideline,
          ivBack, leftLangTv, lineView, playView, rightLangTv, scrollView, topContentCl,
          transitionResultCl, transitionResultTv, traslateAgain);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing clean_img
    // gives a message ending in :id/clean_img.
    String missingId = rootView.getResources().getResourceName(id);
    // A lookup failure surfaces as a NullPointerException, so that is the type a caller has to
    // catch; no partly bound instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
