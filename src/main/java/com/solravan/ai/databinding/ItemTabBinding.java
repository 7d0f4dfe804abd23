/*
 * Binds the item_tab layout's line, icon and title views, attaching them directly to a
 * caller-supplied parent that then serves as the binding's root. Unlike the other bindings here,
 * inflate requires a parent and has no attachToParent flag. bind searches the given view's
 * descendants for the three IDs in order and throws a NullPointerException naming the first
 * missing one. No cast is applied to the root, so any View works as long as the IDs are found
 * beneath it.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatImageView tabIcon;

  @NonNull
  public final AppCompatTextView tabTitle;

  private ItemTabBinding(@NonNull View rootView, @NonNull View lineView,
      @NonNull AppCompatImageView tabIcon, @NonNull AppCompatTextView tabTitle) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit null check throws a NullPointerException naming parent before any inflation
   * happens.
   */
  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to parent.
    inflater.inflate(R.layout.item_tab, parent);
    // parent itself becomes the root, so getRoot returns the caller's view rather than a view
    // created from the layout.
    return bind(parent);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      AppCompatImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_title;
      AppCompatTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, matching the plain View type of the root field.
      return new ItemTabBinding(rootView, lineView, tabIcon, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
