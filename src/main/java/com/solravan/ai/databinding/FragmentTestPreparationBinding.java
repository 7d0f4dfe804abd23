/*
 * Wraps the fragment_test_preparation layout so callers reach its root ConstraintLayout and
 * thirteen child views through typed final fields instead of repeated lookups. Both inflate
 * overloads inflate the layout and end in bind, and bind can also be called directly on a root
 * inflated elsewhere. bind resolves every child ID before it calls the constructor, so an instance
 * exists only when all thirteen views were found. The first ID that cannot be found aborts binding
 * with an exception naming that ID.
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

public final class FragmentTestPreparationBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout there; it stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorEmptyView errorEmptyView;

  @NonNull
  public final RecyclerView gamesRecyclerView;

  @NonNull
  public final ConstraintLayout shimmerCl;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * view7 through view15 are typed as plain View, so callers need their own cast for any
   * subtype-specific method.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentTestPreparationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorEmptyView errorEmptyView, @NonNull RecyclerView gamesRecyclerView,
      @NonNull ConstraintLayout shimmerCl, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull View view10, @NonNull View view11, @NonNull View view12, @NonNull View view13,
      @NonNull View view14, @NonNull View view15, @NonNull View view7, @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.errorEmptyView = errorEmptyView;
    this.gamesRecyclerView = gamesRecyclerView;
    this.shimmerCl = shimmerCl;
    this.shimmerLayout = shimmerLayout;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's own layout_* attributes get no parent to build
    // layout parameters from, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent. Any given parent only supplies
    // layout parameters here, and attaching is done separately below, so root stays the inflated
    // layout and not the parent that inflate would return with true.
    View root = inflater.inflate(R.layout.fragment_test_preparation, parent, false);
    if (attachToParent) {
      // Callers asking for attachment must pass a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestPreparationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null and breaks out
    // of this block, id still holds the ID that was not found. Lookups run in a fixed order and
    // stop at the first miss, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.error_empty_view;
      // findChildViewById is generic over the target type, so a view found under this ID but of
      // another class fails here with a ClassCastException rather than yielding null.
      ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.games_recycler_view;
      RecyclerView gamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_cl;
      ConstraintLayout shimmerCl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCl == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.view_10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view_11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view_12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view_13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view_14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view_15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view_7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view_9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here even when every child was found.
      return new FragmentTestPreparationBinding((ConstraintLayout) rootView, errorEmptyView,
          gamesRecyclerView, shimmerCl, shimmerLayout, view10, view11, view12, view13, view14,
          view15, view7, view8, view9);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name, so if
    // view_9 is the only missing view, the message ends with the package name followed by
    // ":id/view_9".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
