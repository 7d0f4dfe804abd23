/*
 * Wraps the item_quick_question_answer layout, whose root is a single AppCompatTextView with no
 * child views to bind. inflate creates it detached and optionally adds it to a parent, and bind
 * simply casts the root.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;

public final class ItemQuickQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemQuickQuestionAnswerBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickQuestionAnswerBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check the binding would hold a null root. Instead a
    // null input throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not an AppCompatTextView fails this cast with ClassCastException.
    return new ItemQuickQuestionAnswerBinding((AppCompatTextView) rootView);
  }
}
