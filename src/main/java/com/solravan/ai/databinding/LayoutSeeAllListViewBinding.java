/*
 * Binds a merge-rooted list layout with a RecyclerView, a see-all container, a bottom container
 * and a spacer. inflate merges these into the caller's parent and binds that parent as the root;
 * bind checks the four IDs in order and throws on the first missing one.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * A view binding for use in <merge> elements during regular layout inflation.
 *
 * Use the {@link #inflate} method and included <merge> root will automatically
 * be handled.
 */
public final class LayoutSeeAllListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Named recycleView after its recycle_view ID, which is distinct from the recycler_view ID used
   * by the preparation list binding.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout seeAllLl;

  @NonNull
  public final LinearLayout wordBottomView;

  /**
   * This is the framework android.widget.Space, so the view under word_space must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space wordSpace;

  private LayoutSeeAllListViewBinding(@NonNull View rootView,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout seeAllLl,
      @NonNull LinearLayout wordBottomView, @NonNull Space wordSpace) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.seeAllLl = seeAllLl;
    this.wordBottomView = wordBottomView;
    this.wordSpace = wordSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeeAllListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_see_all_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSeeAllListViewBinding bind(@NonNull View rootView) {
    int id;
    // If recycle_view and see_all_ll are found but word_bottom_view is not, id holds
    // R.id.word_bottom_view at the break and the message names it; word_space is then never
    // checked.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.see_all_ll;
      LinearLayout seeAllLl = ViewBindings.findChildViewById(rootView, id);
      if (seeAllLl == null) {
        break missingId;
      }

      id = R.id.word_bottom_view;
      LinearLayout wordBottomView = ViewBindings.findChildViewById(rootView, id);
      if (wordBottomView == null) {
        break missingId;
      }

      id = R.id.word_space;
      Space wordSpace = ViewBindings.findChildViewById(rootView, id);
      if (wordSpace == null) {
        break missingId;
      }

      return new LayoutSeeAllListViewBinding(rootView, recycleView, seeAllLl, wordBottomView,
          wordSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
