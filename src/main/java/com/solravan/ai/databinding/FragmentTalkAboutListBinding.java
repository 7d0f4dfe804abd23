/*
 * Binds the talk-about list layout's empty view, loading view and RecyclerView to typed fields.
 * The inflate overloads inflate the layout and delegate to bind. bind looks up the three views in
 * order and passes them, with the root, to the private constructor. A binding is returned only
 * when all three views are present; otherwise bind throws.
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
import com.solravan.ai.widget.LoadingImgeview;

/**
 * Every instance comes from bind, so its three child fields and its root are always non-null.
 */
public final class FragmentTalkAboutListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final LoadingImgeview loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTalkAboutListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorEmptyView emptyView, @NonNull LoadingImgeview loadingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkAboutListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkAboutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done only through the explicit branch below.
    View root = inflater.inflate(R.layout.fragment_talk_about_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkAboutListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path can name the view that was not found.
    int id;
    // Order is empty_view, loading_view, recycler_view. The first null result ends the lookups and
    // goes to the throw.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentTalkAboutListBinding((ConstraintLayout) rootView, emptyView, loadingView,
          recyclerView);
    }
    // For example, a layout without recycler_view reaches here with id equal to
    // R.id.recycler_view, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
