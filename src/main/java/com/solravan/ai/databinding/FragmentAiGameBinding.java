/*
 * Binds fragment_ai_game, exposing an ErrorEmptyView, the games RecyclerView and a
 * ShimmerFrameLayout under a ConstraintLayout root. inflate creates the view tree and hands it to
 * bind, which resolves error_empty_view, games_recycler_view and shimmer_layout in that order. The
 * holder is built only when all three are present; otherwise a NullPointerException names the
 * first absent id.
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

public final class FragmentAiGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorEmptyView errorEmptyView;

  /**
   * Only the view is bound here; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView gamesRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private FragmentAiGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorEmptyView errorEmptyView, @NonNull RecyclerView gamesRecyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.errorEmptyView = errorEmptyView;
    this.gamesRecyclerView = gamesRecyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_game, parent, false);
    // Passing true with a null parent fails at addView, so callers that pass true must supply
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiGameBinding bind(@NonNull View rootView) {
    int id;
    // The label gives all three failed lookups one exit. id always holds the last id tried, which
    // at the break is the missing one.
    missingId: {
      id = R.id.error_empty_view;
      ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.games_recycler_view;
      RecyclerView gamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new FragmentAiGameBinding((ConstraintLayout) rootView, errorEmptyView,
          gamesRecyclerView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
