/*
 * Binds R.layout.layout_daily_check_in_group, which exposes no child views, so the binding only
 * wraps its root.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;

public final class LayoutDailyCheckInGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDailyCheckInGroupBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyCheckInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_daily_check_in_group, parent);
    // The parent receives the inflated views and is itself the root returned by getRoot.
    return bind(parent);
  }

  @NonNull
  public static LayoutDailyCheckInGroupBinding bind(@NonNull View rootView) {
    // With no IDs to look up, the only failure bind can report is a null rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDailyCheckInGroupBinding(rootView);
  }
}
