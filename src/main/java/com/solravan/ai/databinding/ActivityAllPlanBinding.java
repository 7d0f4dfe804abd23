/*
 * Gives typed access to the views in the activity_all_plan layout. inflate inflates the layout and
 * passes its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * eleven child views by id in a fixed order. It either hands all of them to the private
 * constructor or throws, naming the first id it could not find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.shimmer.ShimmerFrameLayout;

public final class ActivityAllPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allPlanCl;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final ErrorEmptyView errorEmptyView;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final ConstraintLayout listenPodCl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, which passes each view here after checking it is
   * not null; that check is what backs the NonNull marks on the fields.
   */
  private ActivityAllPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allPlanCl, @NonNull AppCompatImageView closeImg,
      @NonNull ErrorEmptyView errorEmptyView, @NonNull ConstraintLayout headerCl,
      @NonNull ConstraintLayout listenPodCl, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView title,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.allPlanCl = allPlanCl;
    this.closeImg = closeImg;
    this.errorEmptyView = errorEmptyView;
    this.headerCl = headerCl;
    this.listenPodCl = listenPodCl;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.title = title;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent rather than the inflated view, and bind would then search the wrong tree; parent
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_all_plan, parent, false);
    // Attaching is done by hand here, so passing true also requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPlanBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed, and the code
    // after the block can name it.
    int id;
    missingId: {
      id = R.id.all_plan_cl;
      // Lookups search only below rootView and run in this order, so only the first missing view
      // is reported: with close_img and title both absent, the break happens at close_img and
      // title is never looked up.
      ConstraintLayout allPlanCl = ViewBindings.findChildViewById(rootView, id);
      if (allPlanCl == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.error_empty_view;
      ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.header_cl;
      ConstraintLayout headerCl = ViewBindings.findChildViewById(rootView, id);
      if (headerCl == null) {
        break missingId;
      }

      id = R.id.listen_pod_cl;
      ConstraintLayout listenPodCl = ViewBindings.findChildViewById(rootView, id);
      if (listenPodCl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityAllPlanBinding((ConstraintLayout) rootView, allPlanCl, closeImg,
          errorEmptyView, headerCl, listenPodCl, recyclerView, shimmerLayout, title, view1, view2,
          view3);
    }
    // getResourceName returns the full name, so a missing close_img gives a message ending in
    // id/close_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
