/*
 * Maps the activity_explore_more layout to four typed views: a back image, a FrameLayout
 * container, a ShimmerFrameLayout and a TabScrollViewH. inflate produces the layout root and hands
 * it to bind, which finds each view by id or throws with the name of the first missing one.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.TabScrollViewH;
import com.solravan.ai.widget.shimmer.ShimmerFrameLayout;

public final class ActivityExploreMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TabScrollViewH tabScrollVh;

  /**
   * Only bind builds instances, so all four fields are known to be non-null.
   */
  private ActivityExploreMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull FrameLayout fragmentContainer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TabScrollViewH tabScrollVh) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentContainer = fragmentContainer;
    this.shimmerLayout = shimmerLayout;
    this.tabScrollVh = tabScrollVh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root; attaching, when asked for, is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_explore_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreMoreBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path after the labeled block knows which id was not
    // found.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // If fragment_container is absent, the break here skips shimmer_layout and tab_scroll_vh,
      // and the message names fragment_container.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tab_scroll_vh;
      TabScrollViewH tabScrollVh = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollVh == null) {
        break missingId;
      }

      // All four lookups succeeded; rootView must be a ConstraintLayout for this cast to pass.
      return new ActivityExploreMoreBinding((ConstraintLayout) rootView, back, fragmentContainer,
          shimmerLayout, tabScrollVh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
