/*
 * Wraps the pop_window_tasks layout so callers reach its root ConstraintLayout and four named
 * descendants through final fields instead of repeated id lookups. Callers either inflate a fresh
 * tree, optionally adding it to a parent, or pass an already inflated tree to bind. Both paths end
 * in bind, which checks every required child before the private constructor runs. A binding
 * therefore never holds a null field, and a tree lacking any child fails with a
 * NullPointerException naming the first absent id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.MaxHeightScrollView;

public final class PopWindowTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final LinearLayout contentCl;

  @NonNull
  public final AppCompatTextView originTv;

  @NonNull
  public final MaxHeightScrollView scrollView;

  /**
   * Private so every instance comes through bind, which has already confirmed that each argument
   * is non-null.
   */
  private PopWindowTasksBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull LinearLayout contentCl, @NonNull AppCompatTextView originTv,
      @NonNull MaxHeightScrollView scrollView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.originTv = originTv;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while still returning the inflated root rather than parent; the addView below then
    // does the attaching.
    View root = inflater.inflate(R.layout.pop_window_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowTasksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_cl;
      LinearLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.origin_tv;
      AppCompatTextView originTv = ViewBindings.findChildViewById(rootView, id);
      if (originTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new PopWindowTasksBinding((ConstraintLayout) rootView, bottomSpace, contentCl,
          originTv, scrollView);
    }
    // getResourceName gives the full package:type/entry name of whichever id the block stopped on,
    // for example scroll_view when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
