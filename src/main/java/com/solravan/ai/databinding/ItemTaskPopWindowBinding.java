/*
 * Wraps the item_task_pop_window layout, whose root is a single AppCompatTextView, so bind only
 * checks and casts the root without looking up child views.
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

public final class ItemTaskPopWindowBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemTaskPopWindowBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the text view itself, which bind casts.
    View root = inflater.inflate(R.layout.item_task_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPopWindowBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and produce a binding with a null root, so it
    // fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view is not an AppCompatTextView.
    return new ItemTaskPopWindowBinding((AppCompatTextView) rootView);
  }
}
