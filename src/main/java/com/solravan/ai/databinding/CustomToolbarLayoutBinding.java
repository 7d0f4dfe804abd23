/*
 * Binds the seven views of custom_toolbar_layout, but unlike a binding with its own root, inflate
 * adds the layout's content into a parent the caller supplies and then binds that parent itself.
 * bind can also be called on any existing view whose descendants carry the seven ids. It throws on
 * the first id it cannot find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class CustomToolbarLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, so getRoot
   * returns that container, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightSecond;

  @NonNull
  public final ImageView ivRightThird;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvRight;

  private CustomToolbarLayoutBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull ImageView ivRightSecond,
      @NonNull ImageView ivRightThird, @NonNull Space space, @NonNull TextView toolbarTitle,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivRightSecond = ivRightSecond;
    this.ivRightThird = ivRightThird;
    this.space = space;
    this.toolbarTitle = toolbarTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the content is attached into it and then used as the root; the
    // explicit check fails with a NullPointerException naming "parent" before the inflater is
    // reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent whenever parent is
    // non-null, which is why this overload has no attach flag.
    inflater.inflate(R.layout.custom_toolbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomToolbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_second;
      ImageView ivRightSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSecond == null) {
        break missingId;
      }

      id = R.id.iv_right_third;
      ImageView ivRightThird = ViewBindings.findChildViewById(rootView, id);
      if (ivRightThird == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // No cast is needed here because rootView is typed as plain View, so a container of any
      // class can serve as the root.
      return new CustomToolbarLayoutBinding(rootView, ivBack, ivRight, ivRightSecond, ivRightThird,
          space, toolbarTitle, tvRight);
    }
    // id still holds the lookup that failed, so the message names the first of the seven ids, in
    // lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
