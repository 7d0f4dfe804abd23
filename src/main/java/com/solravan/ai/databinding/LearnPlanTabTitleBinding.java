/*
 * Wraps a tab title layout whose whole tree is a single AppCompatTextView, so the binding holds
 * only its root and needs no child lookups. Both inflate overloads end in bind, which checks for
 * null and casts the root.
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

public final class LearnPlanTabTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private LearnPlanTabTitleBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnPlanTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnPlanTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps the returned view as the text view
    // itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.learn_plan_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnPlanTabTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LearnPlanTabTitleBinding((AppCompatTextView) rootView);
  }
}
