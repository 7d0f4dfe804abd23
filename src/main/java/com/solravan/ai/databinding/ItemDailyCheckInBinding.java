/*
 * Holds typed references to the six views of the daily check-in item, each found once by id.
 * inflate adds the item's views directly into the given parent and then binds that parent, so the
 * parent becomes the binding's root. bind alone works on a view tree that already contains these
 * views. The only way to get an instance is through bind, which either fills every field or
 * throws.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemDailyCheckInBinding implements ViewBinding {
  /**
   * Points at whatever view bind searched; after inflate it is the caller's parent, hence the
   * plain View type rather than a layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View animationView;

  @NonNull
  public final Guideline bottomGuidelLine;

  @NonNull
  public final AppCompatTextView dayTv;

  @NonNull
  public final AppCompatImageView lightImg;

  @NonNull
  public final AppCompatTextView numberTv;

  @NonNull
  public final Guideline topGuidelLine;

  private ItemDailyCheckInBinding(@NonNull View rootView, @NonNull View animationView,
      @NonNull Guideline bottomGuidelLine, @NonNull AppCompatTextView dayTv,
      @NonNull AppCompatImageView lightImg, @NonNull AppCompatTextView numberTv,
      @NonNull Guideline topGuidelLine) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomGuidelLine = bottomGuidelLine;
    this.dayTv = dayTv;
    this.lightImg = lightImg;
    this.numberTv = numberTv;
    this.topGuidelLine = topGuidelLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the views to parent, so a parent is required; this check
    // fails early with an exception naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_daily_check_in, parent);
    // Binds parent rather than a separate layout root, because the item's views now sit directly
    // under it.
    return bind(parent);
  }

  @NonNull
  public static ItemDailyCheckInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Stops at the first missing view: if animation_view and bottom_guidel_line exist but day_tv
    // does not, id is left as R.id.day_tv and the later lookups never run.
    missingId: {
      id = R.id.animation_view;
      View animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottom_guidel_line;
      Guideline bottomGuidelLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuidelLine == null) {
        break missingId;
      }

      id = R.id.day_tv;
      AppCompatTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.light_img;
      AppCompatImageView lightImg = ViewBindings.findChildViewById(rootView, id);
      if (lightImg == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.top_guidel_line;
      Guideline topGuidelLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelLine == null) {
        break missingId;
      }

      return new ItemDailyCheckInBinding(rootView, animationView, bottomGuidelLine, dayTv, lightImg,
          numberTv, topGuidelLine);
    }
    // getResourceName expands the id to its full package:id/name form for the message; the label
    // and this local share a name legally, as labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
