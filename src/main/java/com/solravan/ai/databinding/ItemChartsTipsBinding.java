/*
 * Binds the item_charts_tips layout to typed references to its two text views. inflate builds the
 * view tree from that layout and passes its root to bind. bind finds the description and title
 * views by id and stores them with the root in an immutable holder. Callers can also call bind
 * directly on a view already inflated from the same layout. Both paths end in bind, so a tree
 * lacking either id fails the same way.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemChartsTipsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the layout root to ConstraintLayout, so a root of
   * another type fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chartsTipsDes;

  @NonNull
  public final AppCompatTextView chartsTipsTitle;

  private ItemChartsTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chartsTipsDes, @NonNull AppCompatTextView chartsTipsTitle) {
    this.rootView = rootView;
    this.chartsTipsDes = chartsTipsDes;
    this.chartsTipsTitle = chartsTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ItemChartsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. When attachToParent is true, parent must
   * be non-null because addView is called on it. The root is added before bind runs, so it stays
   * attached even if bind then throws.
   */
  @NonNull
  public static ItemChartsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_charts_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartsTipsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each search, so a break leaves it holding the first missing view in lookup
    // order; with both views absent the error names charts_tips_des.
    missingId: {
      id = R.id.charts_tips_des;
      AppCompatTextView chartsTipsDes = ViewBindings.findChildViewById(rootView, id);
      if (chartsTipsDes == null) {
        break missingId;
      }

      id = R.id.charts_tips_title;
      AppCompatTextView chartsTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartsTipsTitle == null) {
        break missingId;
      }

      return new ItemChartsTipsBinding((ConstraintLayout) rootView, chartsTipsDes,
          chartsTipsTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies exactly
    // which id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
