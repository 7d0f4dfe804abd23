/*
 * Wraps a layout whose root is itself a single AppCompatTextView, so the binding has no child
 * fields and getRoot returns that text view directly.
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

public final class ItemOutlineTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemOutlineTitleBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutlineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutlineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only supplies layout params. addView attaches the root
    // when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_outline_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutlineTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookups are needed here. The cast throws ClassCastException if rootView is not an
    // AppCompatTextView.
    return new ItemOutlineTitleBinding((AppCompatTextView) rootView);
  }
}
