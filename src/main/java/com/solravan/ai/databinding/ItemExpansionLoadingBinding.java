/*
 * Binds the item_expansion_loading layout to typed fields, using a caller-supplied parent as the
 * binding root. inflate requires that parent, attaches the inflated content to it, and then binds
 * the parent itself, so getRoot returns the caller's container. bind resolves fourteen children in
 * one fixed order: a ConstraintLayout, a ShimmerFrameLayout and twelve plain View fields. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.shimmer.ShimmerFrameLayout;

public final class ItemExpansionLoadingBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view bind received. It is typed as plain View
   * because no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout shimmerCl;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Like the other viewN fields, this has no narrower type than View.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view3;

  @NonNull
  public final View view31;

  @NonNull
  public final View view4;

  @NonNull
  public final View view41;

  @NonNull
  public final View view51;

  @NonNull
  public final View view61;

  @NonNull
  public final View view71;

  @NonNull
  public final View view81;

  private ItemExpansionLoadingBinding(@NonNull View rootView, @NonNull ConstraintLayout shimmerCl,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View view1, @NonNull View view2,
      @NonNull View view21, @NonNull View view22, @NonNull View view3, @NonNull View view31,
      @NonNull View view4, @NonNull View view41, @NonNull View view51, @NonNull View view61,
      @NonNull View view71, @NonNull View view81) {
    this.rootView = rootView;
    this.shimmerCl = shimmerCl;
    this.shimmerLayout = shimmerLayout;
    this.view1 = view1;
    this.view2 = view2;
    this.view21 = view21;
    this.view22 = view22;
    this.view3 = view3;
    this.view31 = view31;
    this.view4 = view4;
    this.view41 = view41;
    this.view51 = view51;
    this.view61 = view61;
    this.view71 = view71;
    this.view81 = view81;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpansionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime. This explicit test makes a null parent fail immediately
    // with the message parent, before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Binding parent afterwards
    // means every lookup searches all of parent's descendants. If parent already holds views with
    // the same ids, such as from an earlier call, a lookup may return one of those instead.
    inflater.inflate(R.layout.item_expansion_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemExpansionLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go shimmer_cl, shimmer_layout, then the view_ ids in field order. The first null one
    // breaks out with id still naming it, for the message after the block.
    missingId: {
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

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view_22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_41;
      View view41 = ViewBindings.findChildViewById(rootView, id);
      if (view41 == null) {
        break missingId;
      }

      id = R.id.view_51;
      View view51 = ViewBindings.findChildViewById(rootView, id);
      if (view51 == null) {
        break missingId;
      }

      id = R.id.view_61;
      View view61 = ViewBindings.findChildViewById(rootView, id);
      if (view61 == null) {
        break missingId;
      }

      id = R.id.view_71;
      View view71 = ViewBindings.findChildViewById(rootView, id);
      if (view71 == null) {
        break missingId;
      }

      id = R.id.view_81;
      View view81 = ViewBindings.findChildViewById(rootView, id);
      if (view81 == null) {
        break missingId;
      }

      // Unlike bindings that cast their root, this accepts any View as the root.
      return new ItemExpansionLoadingBinding(rootView, shimmerCl, shimmerLayout, view1, view2,
          view21, view22, view3, view31, view4, view41, view51, view61, view71, view81);
    }
    // Reports the missing child by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
