/*
 * Binds item_topic_tab, whose root is itself the tab's AppCompatTextView. That view is exposed
 * both through getRoot and as tvTab. The inflate overloads build it and pass it to bind, which
 * wraps it without any child lookup.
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

public final class ItemTopicTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This is the same object as rootView, because the tab text view is the layout's root.
   */
  @NonNull
  public final AppCompatTextView tvTab;

  private ItemTopicTabBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvTab
      ) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives it layout params. The view is attached only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicTabBinding bind(@NonNull View rootView) {
    // A null root is rejected with the parameter name. Any other root that is not an
    // AppCompatTextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvTab = (AppCompatTextView) rootView;

    return new ItemTopicTabBinding((AppCompatTextView) rootView, tvTab);
  }
}
