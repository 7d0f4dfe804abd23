/*
 * Binds the pop_window_select_difficult layout to typed references for five required children:
 * card_view, content_ll, scroll_view, space_bottom and space_right. inflate builds the view tree
 * and passes its root to bind. bind looks up each child in that order and throws with the resource
 * name of the first one missing. When all are found, it builds the instance with the root cast to
 * ConstraintLayout.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class PopWindowSelectDifficultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceRight;

  private PopWindowSelectDifficultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout contentLl,
      @NonNull NestedScrollView scrollView, @NonNull Space spaceBottom, @NonNull Space spaceRight) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLl = contentLl;
    this.scrollView = scrollView;
    this.spaceBottom = spaceBottom;
    this.spaceRight = spaceRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowSelectDifficultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowSelectDifficultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below, and only
    // when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_select_difficult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowSelectDifficultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // The lookups run in order, and id always holds the latest one. For example, if scroll_view is
    // missing, the break leaves id at scroll_view, space_bottom and space_right are never looked
    // up, and the error names scroll_view.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_ll;
      // The found view is cast to LinearLayout by this assignment, so a view of another class with
      // this ID throws ClassCastException.
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      // This Space is android.widget.Space, so the view under this ID must be that class for the
      // assignment's cast to succeed.
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      // Reached only after all five views are found. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new PopWindowSelectDifficultBinding((ConstraintLayout) rootView, cardView, contentLl,
          scrollView, spaceBottom, spaceRight);
    }
    // Looks up the full resource name of the failed ID, so the exception identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
