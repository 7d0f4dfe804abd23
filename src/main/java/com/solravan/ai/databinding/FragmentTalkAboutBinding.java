/*
 * Binds the talk-about layout's four child views to typed fields: an ErrorEmptyView, a
 * LoadingImgeview, a TabScrollViewH and a ViewPager2. Both inflate overloads inflate the layout
 * and pass its root to bind. bind either finds all four views and builds the object, or throws
 * naming the first one it cannot find. The binding holds references only and never alters the
 * views.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.TabScrollViewH;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.LoadingImgeview;

/**
 * Only bind constructs this class, so all five fields are non-null in every instance.
 */
public final class FragmentTalkAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final LoadingImgeview loadingView;

  @NonNull
  public final TabScrollViewH tabScrollVh;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentTalkAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorEmptyView emptyView, @NonNull LoadingImgeview loadingView,
      @NonNull TabScrollViewH tabScrollVh, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.tabScrollVh = tabScrollVh;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only lends layout params, and attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.fragment_talk_about, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkAboutBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the throw below reports exactly the lookup that failed.
    int id;
    // Lookups go empty_view, loading_view, tab_scroll_vh, view_pager2. If loading_view is missing,
    // the block is left with id set to R.id.loading_view and tab_scroll_vh is never checked.
    missingId: {
      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingImgeview loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tab_scroll_vh;
      TabScrollViewH tabScrollVh = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollVh == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentTalkAboutBinding((ConstraintLayout) rootView, emptyView, loadingView,
          tabScrollVh, viewPager2);
    }
    // The message names the id by its full resource name, such as one ending in id/view_pager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
