/*
 * Binds item_lesson_finish_tag, a layout whose root is itself a single AppCompatTextView with no
 * child views bound. inflate loads it and calls bind. bind only checks and casts the root, so
 * there are no id lookups and no missing-id error.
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

public final class ItemLessonFinishTagBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemLessonFinishTagBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonFinishTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonFinishTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the new text view comes back, not parent. Attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_lesson_finish_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonFinishTagBinding bind(@NonNull View rootView) {
    // Nothing else here touches rootView before the cast, and casting null succeeds in Java.
    // Without this check, a null argument would give a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the inflated root is not an AppCompatTextView.
    return new ItemLessonFinishTagBinding((AppCompatTextView) rootView);
  }
}
