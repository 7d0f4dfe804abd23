/*
 * Holds typed references to the children of the activity_preparation_word layout: a ViewPager2, a
 * progress bar, a result view, a finish view and two image views under a ConstraintLayout root.
 * inflate creates the layout and forwards the root to bind. bind resolves seven child IDs in a
 * fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID. Every public field is final and non-null from
 * then on.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solravan.ai.R;
import com.solravan.ai.widget.ChooseWordResultView;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.IntroProgressBar;
import com.solravan.ai.widget.PreparationWordFinishView;

public final class ActivityPreparationWordBinding implements ViewBinding {
  /**
   * Kept private; callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChooseWordResultView chooseWordResult;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTranslate;

  @NonNull
  public final IntroProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final PreparationWordFinishView wordFinish;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityPreparationWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChooseWordResultView chooseWordResult, @NonNull ErrorEmptyView emptyView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTranslate,
      @NonNull IntroProgressBar progressBar, @NonNull ViewPager2 viewPager2,
      @NonNull PreparationWordFinishView wordFinish) {
    this.rootView = rootView;
    this.chooseWordResult = chooseWordResult;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivTranslate = ivTranslate;
    this.progressBar = progressBar;
    this.viewPager2 = viewPager2;
    this.wordFinish = wordFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreparationWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreparationWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below instead, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_preparation_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreparationWordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block lets each failed check jump straight to the error path below; since the
    // block ends in a return, control leaves it downward only by break.
    missingId: {
      id = R.id.choose_word_result;
      // Returns null rather than throwing when the ID is absent, which is what the check below
      // relies on.
      ChooseWordResultView chooseWordResult = ViewBindings.findChildViewById(rootView, id);
      if (chooseWordResult == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      AppCompatImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IntroProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.word_finish;
      PreparationWordFinishView wordFinish = ViewBindings.findChildViewById(rootView, id);
      if (wordFinish == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all seven lookups have passed.
      return new ActivityPreparationWordBinding((ConstraintLayout) rootView, chooseWordResult,
          emptyView, ivBack, ivTranslate, progressBar, viewPager2, wordFinish);
    }
    // Turns the int ID into its resource name, such as com.solravan.ai:id/view_pager2, so the
    // exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // With, for example, ivBack and word_finish both missing, ivBack is reported, because it is
    // checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
