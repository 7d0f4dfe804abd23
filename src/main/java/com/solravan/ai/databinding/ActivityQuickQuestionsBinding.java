/*
 * Binds the views of the activity_quick_questions layout to typed fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up six required child views by id in a
 * fixed order and builds the binding only when all are found. The root must be a ConstraintLayout,
 * because bind casts it. The first missing id ends the lookups with a NullPointerException naming
 * that id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ChooseWordResultView;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.IntroProgressBar;
import com.solravan.ai.widget.PreparationWordFinishView;

public final class ActivityQuickQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChooseWordResultView chooseWordResult;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final IntroProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final PreparationWordFinishView wordFinish;

  /**
   * Private, so a binding exists only after bind has found all six views; the constructor just
   * stores them.
   */
  private ActivityQuickQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChooseWordResultView chooseWordResult, @NonNull ErrorEmptyView emptyView,
      @NonNull AppCompatImageView ivBack, @NonNull IntroProgressBar progressBar,
      @NonNull RecyclerView recycleView, @NonNull PreparationWordFinishView wordFinish) {
    this.rootView = rootView;
    this.chooseWordResult = chooseWordResult;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
    this.wordFinish = wordFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than parent,
    // which bind needs. A given parent still supplies layout params, and attaching happens on the
    // next lines. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quick_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found. Only the first missing view is reported.
    missingId: {
      id = R.id.choose_word_result;
      // The found view is cast to the declared type, so a matching id on a view of another class
      // throws ClassCastException rather than returning null.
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

      id = R.id.progress_bar;
      IntroProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.word_finish;
      PreparationWordFinishView wordFinish = ViewBindings.findChildViewById(rootView, id);
      if (wordFinish == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityQuickQuestionsBinding((ConstraintLayout) rootView, chooseWordResult,
          emptyView, ivBack, progressBar, recycleView, wordFinish);
    }
    // Turns the failing numeric id into its resource name, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
