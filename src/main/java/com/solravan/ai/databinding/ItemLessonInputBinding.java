/*
 * Wraps one inflated item_lesson_input layout and exposes its seven required descendant views as
 * final fields, so callers reach them without repeated lookups. Both inflate overloads funnel into
 * bind. bind looks up each id in a fixed order and stops at the first missing one, throwing
 * NullPointerException that names it. Otherwise it casts the root to ConstraintLayout and passes
 * every view to the private constructor. An instance can only be obtained through inflate or bind,
 * and its fields never change after construction.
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
import com.solravan.ai.widget.GradientShapeTextView;
import com.solravan.ai.widget.SafeLottieAnimationView;
import com.solravan.ai.widget.account.CustomEditCl;

public final class ItemLessonInputBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; held privately so it is reachable only through the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientShapeTextView aiWriterTv;

  @NonNull
  public final CustomEditCl editViewCl;

  @NonNull
  public final ConstraintLayout generateCl;

  @NonNull
  public final ConstraintLayout inputCl;

  @NonNull
  public final AppCompatTextView setGoalTv;

  @NonNull
  public final AppCompatImageView writeImg;

  @NonNull
  public final SafeLottieAnimationView writeLottieView;

  private ItemLessonInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientShapeTextView aiWriterTv, @NonNull CustomEditCl editViewCl,
      @NonNull ConstraintLayout generateCl, @NonNull ConstraintLayout inputCl,
      @NonNull AppCompatTextView setGoalTv, @NonNull AppCompatImageView writeImg,
      @NonNull SafeLottieAnimationView writeLottieView) {
    this.rootView = rootView;
    this.aiWriterTv = aiWriterTv;
    this.editViewCl = editViewCl;
    this.generateCl = generateCl;
    this.inputCl = inputCl;
    this.setGoalTv = setGoalTv;
    this.writeImg = writeImg;
    this.writeLottieView = writeLottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the view stays detached; the caller must add it somewhere itself.
   */
  @NonNull
  public static ItemLessonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params.
    // Attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_lesson_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonInputBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A break from any null check jumps past the return to the throw below. With seven checks in
    // this order, only the first absent view is reported even if several are missing.
    missingId: {
      id = R.id.ai_writer_tv;
      GradientShapeTextView aiWriterTv = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterTv == null) {
        break missingId;
      }

      id = R.id.edit_view_cl;
      CustomEditCl editViewCl = ViewBindings.findChildViewById(rootView, id);
      if (editViewCl == null) {
        break missingId;
      }

      id = R.id.generate_cl;
      ConstraintLayout generateCl = ViewBindings.findChildViewById(rootView, id);
      if (generateCl == null) {
        break missingId;
      }

      id = R.id.input_cl;
      ConstraintLayout inputCl = ViewBindings.findChildViewById(rootView, id);
      if (inputCl == null) {
        break missingId;
      }

      id = R.id.set_goal_tv;
      AppCompatTextView setGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (setGoalTv == null) {
        break missingId;
      }

      id = R.id.write_img;
      AppCompatImageView writeImg = ViewBindings.findChildViewById(rootView, id);
      if (writeImg == null) {
        break missingId;
      }

      id = R.id.write_lottie_view;
      SafeLottieAnimationView writeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (writeLottieView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException after all seven lookups have succeeded.
      return new ItemLessonInputBinding((ConstraintLayout) rootView, aiWriterTv, editViewCl,
          generateCl, inputCl, setGoalTv, writeImg, writeLottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
