/*
 * Gives typed access to the fragment_lesson layout: an ErrorEmptyView, a RolePlayRefreshHeader, a
 * RecyclerView and a SmartRefreshLayout, all under a ConstraintLayout root. Callers either inflate
 * through the overloads or pass an inflated view to bind. Each path looks up the four ids in
 * sequence and produces an instance only when all are present; otherwise it throws and names the
 * first missing id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.role.RolePlayRefreshHeader;
import com.solravan.ai.widget.ErrorEmptyView;

public final class FragmentLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final RolePlayRefreshHeader headview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swiperRefreshLayout;

  /**
   * Private, so the non-null fields can only be filled by bind after every lookup has returned a
   * view.
   */
  private FragmentLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorEmptyView emptyView, @NonNull RolePlayRefreshHeader headview,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swiperRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.headview = headview;
    this.recyclerView = recyclerView;
    this.swiperRefreshLayout = swiperRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the layout params. The addView
    // below attaches the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id the exception reports. If headview and
      // swiper_refresh_layout are both absent, headview is reported, because the first null ends
      // the block.
      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headview;
      RolePlayRefreshHeader headview = ViewBindings.findChildViewById(rootView, id);
      if (headview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiper_refresh_layout;
      SmartRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws. Each argument lands in the field
      // of the same position.
      return new FragmentLessonBinding((ConstraintLayout) rootView, emptyView, headview,
          recyclerView, swiperRefreshLayout);
    }
    // id is whatever was assigned just before the failing lookup. The resource name makes the
    // message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
