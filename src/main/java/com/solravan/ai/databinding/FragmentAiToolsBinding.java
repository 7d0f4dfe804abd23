/*
 * Binds fragment_ai_tools, exposing an ErrorEmptyView, a ShimmerFrameLayout and the tools
 * RecyclerView beneath a ConstraintLayout root. Both inflate overloads end in bind, which resolves
 * error_empty_view, shimmer_layout and tools_recycler_view in that order. bind builds the holder
 * only when each view is found, and it also works on a root inflated elsewhere.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.shimmer.ShimmerFrameLayout;

public final class FragmentAiToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorEmptyView errorEmptyView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Found by tools_recycler_view; bind does not configure it, so adapter setup falls to the
   * caller.
   */
  @NonNull
  public final RecyclerView toolsRecyclerView;

  private FragmentAiToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorEmptyView errorEmptyView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RecyclerView toolsRecyclerView) {
    this.rootView = rootView;
    this.errorEmptyView = errorEmptyView;
    this.shimmerLayout = shimmerLayout;
    this.toolsRecyclerView = toolsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The root still gets parent's layout parameters, and
    // attachment is left to the flag.
    View root = inflater.inflate(R.layout.fragment_ai_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiToolsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if shimmer_layout is missing, error_empty_view is still found first. The block then
    // breaks with id set to shimmer_layout, and tools_recycler_view is never searched.
    missingId: {
      id = R.id.error_empty_view;
      ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tools_recycler_view;
      RecyclerView toolsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolsRecyclerView == null) {
        break missingId;
      }

      return new FragmentAiToolsBinding((ConstraintLayout) rootView, errorEmptyView, shimmerLayout,
          toolsRecyclerView);
    }
    // Converts the missing id to its package:type/name resource name so the thrown message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
