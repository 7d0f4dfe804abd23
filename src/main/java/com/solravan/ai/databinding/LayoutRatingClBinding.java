/*
 * Binds the title text, the number text (a TextViewDrawable), a RateView2 and a bottom spacer of a
 * merge-rooted rating layout. inflate merges these into the caller's parent and binds the parent,
 * so the parent is the root; bind fails on the first of the four IDs it cannot find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.RateView2;
import com.solravan.ai.widget.TextViewDrawable;

/**
 * A view binding for use in <merge> elements during regular layout inflation.
 *
 * Use the {@link #inflate} method and included <merge> root will automatically
 * be handled.
 */
public final class LayoutRatingClBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextViewDrawable numTv;

  @NonNull
  public final RateView2 rateView;

  @NonNull
  public final AppCompatTextView titleTv;

  private LayoutRatingClBinding(@NonNull View rootView, @NonNull Space bottomSpace,
      @NonNull TextViewDrawable numTv, @NonNull RateView2 rateView,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.numTv = numTv;
    this.rateView = rateView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingClBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, which is what a
    // merge layout requires; bind then searches the parent for the newly added children.
    inflater.inflate(R.layout.layout_rating_cl, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRatingClBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_space;
      // The variable type must match the layout: this Space is the androidx.legacy widget, so a
      // framework android.widget.Space under this ID would fail the cast.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextViewDrawable numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.rate_view;
      RateView2 rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutRatingClBinding(rootView, bottomSpace, numTv, rateView, titleTv);
    }
    // If, say, bottom_space is found but num_tv is not, id still holds R.id.num_tv here and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
