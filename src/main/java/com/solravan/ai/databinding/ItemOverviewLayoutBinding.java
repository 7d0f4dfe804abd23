/*
 * Binds an image and three text views found under a caller-supplied parent into which the layout
 * is inflated directly, making that parent the root. inflate requires the parent, adds the layout
 * to it and calls bind on it. bind checks the four IDs in order and throws on the first missing
 * one, naming it.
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

public final class ItemOverviewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView numberTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView unitTv;

  private ItemOverviewLayoutBinding(@NonNull View rootView, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView numberTv, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatTextView unitTv) {
    this.rootView = rootView;
    this.img = img;
    this.numberTv = numberTv;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. The returned view is ignored
    // because bind searches from parent.
    inflater.inflate(R.layout.item_overview_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemOverviewLayoutBinding bind(@NonNull View rootView) {
    // id is set before every search, so on a break it identifies the missing view. With number_tv
    // absent, the message names number_tv, and title_tv and unit_tv are never looked up.
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      AppCompatTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      return new ItemOverviewLayoutBinding(rootView, img, numberTv, titleTv, unitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
