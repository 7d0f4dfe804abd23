/*
 * Binds item_lesson_part_title_plan, a layout whose root is itself a single AppCompatTextView, so
 * there are no child lookups and getRoot is the only view exposed.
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

public final class ItemLessonPartTitlePlanBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemLessonPartTitlePlanBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonPartTitlePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped and the text view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonPartTitlePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lesson_part_title_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonPartTitlePlanBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a non-null root of another
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLessonPartTitlePlanBinding((AppCompatTextView) rootView);
  }
}
