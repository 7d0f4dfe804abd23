/*
 * Binds the two views of the item_explore_tab layout onto a caller-supplied parent. inflate adds
 * the layout's views directly into that parent, which then serves as the binding root. bind
 * resolves line_view and then tab_title, throwing a NullPointerException with the resource name of
 * the first one that is missing.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemExploreTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView tabTitle;

  private ItemExploreTabBinding(@NonNull View rootView, @NonNull View lineView,
      @NonNull AppCompatTextView tabTitle) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" despite the @NonNull annotation, since the views must
    // be added into a container and bound from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_explore_tab, parent);
    // bind receives parent, not an inflated view, so getRoot later returns the parent itself.
    return bind(parent);
  }

  @NonNull
  public static ItemExploreTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tab_title;
      AppCompatTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new ItemExploreTabBinding(rootView, lineView, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
