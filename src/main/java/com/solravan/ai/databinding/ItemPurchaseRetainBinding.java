/*
 * Gives typed access to the seven child views of the item_purchase_retain layout. inflate puts the
 * layout's views directly into a required parent and binds that parent, so the binding's root is
 * the caller's container rather than a view from the layout. bind checks each child in a fixed
 * order and throws with the resource name of the first missing one.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemPurchaseRetainBinding implements ViewBinding {
  /**
   * A plain View because it is the parent given to inflate, or whatever view was handed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bodyPanel;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space bottomSpace1;

  @NonNull
  public final AppCompatTextView content1;

  @NonNull
  public final AppCompatTextView content2;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView topTitle;

  private ItemPurchaseRetainBinding(@NonNull View rootView, @NonNull ConstraintLayout bodyPanel,
      @NonNull Space bottomSpace, @NonNull Space bottomSpace1, @NonNull AppCompatTextView content1,
      @NonNull AppCompatTextView content2, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView topTitle) {
    this.rootView = rootView;
    this.bodyPanel = bodyPanel;
    this.bottomSpace = bottomSpace;
    this.bottomSpace1 = bottomSpace1;
    this.content1 = content1;
    this.content2 = content2;
    this.title = title;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory: the inflated views are added to it, and it then serves as the root that
   * bind searches.
   */
  @NonNull
  public static ItemPurchaseRetainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent. The return value, which is parent, is not kept
    // because bind is called with parent directly.
    inflater.inflate(R.layout.item_purchase_retain, parent);
    return bind(parent);
  }

  /**
   * Storing each ID before its lookup lets the shared error path name the failed view. For
   * example, if only top_title is absent, six lookups succeed and the message names top_title.
   */
  @NonNull
  public static ItemPurchaseRetainBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ConstantConditions")
    int id;
    missingId: {
      id = R.id.body_panel;
      ConstraintLayout bodyPanel = ViewBindings.findChildViewById(rootView, id);
      if (bodyPanel == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_space_1;
      Space bottomSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace1 == null) {
        break missingId;
      }

      id = R.id.content1;
      AppCompatTextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      AppCompatTextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new ItemPurchaseRetainBinding(rootView, bodyPanel, bottomSpace, bottomSpace1, content1,
          content2, title, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
