/*
 * Exposes the five required children of a ConstraintLayout-rooted item layout, including a
 * PlayView and a Guideline, through typed final fields. Both inflate overloads end in bind, which
 * may also be called on an existing view. bind finds each child by ID in a fixed order and throws
 * naming the first ID not found; otherwise it casts the root and builds the binding.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;

public final class ItemPhonemeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Guideline guideline;

  /**
   * Its lookup uses R.id.ivPlay, and the view found must be a PlayView, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final PlayView ivPlay;

  @NonNull
  public final AppCompatTextView phonemeTv;

  @NonNull
  public final AppCompatTextView scoreTv;

  private ItemPhonemeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull Guideline guideline, @NonNull PlayView ivPlay, @NonNull AppCompatTextView phonemeTv,
      @NonNull AppCompatTextView scoreTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.guideline = guideline;
    this.ivPlay = ivPlay;
    this.phonemeTv = phonemeTv;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params while
    // attachment is deferred to addView. addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_phoneme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonemeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If guideline is absent, id still equals R.id.guideline after
    // the break, so the message names it and the lookups from ivPlay onward are skipped.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      PlayView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.phoneme_tv;
      AppCompatTextView phonemeTv = ViewBindings.findChildViewById(rootView, id);
      if (phonemeTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      AppCompatTextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      // Reached only when all five children exist; the cast then requires the root to be a
      // ConstraintLayout.
      return new ItemPhonemeLayoutBinding((ConstraintLayout) rootView, bottomLine, guideline,
          ivPlay, phonemeTv, scoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
