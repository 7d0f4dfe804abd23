/*
 * Binds five required child views of an item layout whose content is inflated straight into a
 * caller-supplied parent, so that parent serves as the binding's root. The single inflate overload
 * requires a parent, adds the layout to it and hands the parent to bind. bind looks up each child
 * by ID in order and fails on the first one absent, naming it in the exception.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.CenterDrawableTextView;

public final class ItemNonmemberLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind accepts any root without casting it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CenterDrawableTextView actionUpgrade;

  @NonNull
  public final AppCompatTextView bottomDes;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView contentImg;

  @NonNull
  public final AppCompatTextView title;

  private ItemNonmemberLayoutBinding(@NonNull View rootView,
      @NonNull CenterDrawableTextView actionUpgrade, @NonNull AppCompatTextView bottomDes,
      @NonNull Space bottomSpace, @NonNull AppCompatImageView contentImg,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionUpgrade = actionUpgrade;
    this.bottomDes = bottomDes;
    this.bottomSpace = bottomSpace;
    this.contentImg = contentImg;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNonmemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is just parent, before any inflation
    // takes place, since every later step needs the container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is
    // dropped because the lookups below run against parent instead.
    inflater.inflate(R.layout.item_nonmember_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemNonmemberLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_upgrade;
      CenterDrawableTextView actionUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (actionUpgrade == null) {
        break missingId;
      }

      id = R.id.bottom_des;
      AppCompatTextView bottomDes = ViewBindings.findChildViewById(rootView, id);
      if (bottomDes == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_img;
      AppCompatImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, no cast is applied here, so any View type is
      // accepted as the root.
      return new ItemNonmemberLayoutBinding(rootView, actionUpgrade, bottomDes, bottomSpace,
          contentImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
