/*
 * Wraps a layout whose root is itself the only bound view, an AppCompatTextView, so bind does no
 * child lookups and has no missing-ID case.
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

public final class ItemRoleStyleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same object as rootView. Both are set from the one view passed to bind.
   */
  @NonNull
  public final AppCompatTextView tvStyle;

  private ItemRoleStyleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvStyle) {
    this.rootView = rootView;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_role_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleStyleBinding bind(@NonNull View rootView) {
    // With no children to find, the only check bind makes is that a view was passed at all.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    AppCompatTextView tvStyle = (AppCompatTextView) rootView;

    return new ItemRoleStyleBinding((AppCompatTextView) rootView, tvStyle);
  }
}
