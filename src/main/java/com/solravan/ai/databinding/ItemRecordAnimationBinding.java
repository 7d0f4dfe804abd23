/*
 * Binds three RecordAnimationItem views that the item_record_animation layout adds into a
 * caller-supplied parent. Unlike the three-argument overloads in the other bindings, this inflate
 * attaches at once and then binds against the parent. The binding's root is therefore that parent,
 * not a view created by the layout.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.RecordAnimationItem;

public final class ItemRecordAnimationBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in, or whatever view was
   * given to bind, with no cast.
   */
  private final View rootView;

  public final RecordAnimationItem animationItem1;

  public final RecordAnimationItem animationItem2;

  public final RecordAnimationItem animationItem3;

  private ItemRecordAnimationBinding(View rootView, RecordAnimationItem animationItem1,
      RecordAnimationItem animationItem2, RecordAnimationItem animationItem3) {
    this.rootView = rootView;
    this.animationItem1 = animationItem1;
    this.animationItem2 = animationItem2;
    this.animationItem3 = animationItem3;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemRecordAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected before inflating because the layout's views are added into an
    // existing container, and bind then searches that container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the inflated content to
    // parent, so no addView step follows.
    inflater.inflate(R.layout.item_record_animation, parent);
    // bind searches all of parent's children, not only the ones just inflated.
    return bind(parent);
  }

  public static ItemRecordAnimationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animation_item1;
      RecordAnimationItem animationItem1 = ViewBindings.findChildViewById(rootView, id);
      if (animationItem1 == null) {
        break missingId;
      }

      id = R.id.animation_item2;
      RecordAnimationItem animationItem2 = ViewBindings.findChildViewById(rootView, id);
      if (animationItem2 == null) {
        break missingId;
      }

      id = R.id.animation_item3;
      RecordAnimationItem animationItem3 = ViewBindings.findChildViewById(rootView, id);
      if (animationItem3 == null) {
        break missingId;
      }

      return new ItemRecordAnimationBinding(rootView, animationItem1, animationItem2, animationItem3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
