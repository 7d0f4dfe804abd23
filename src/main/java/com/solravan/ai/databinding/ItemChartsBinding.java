/*
 * Holds typed references to seven child views of the item_charts layout: text views, image views
 * and a plain View. inflate creates the tree and hands it to bind. bind checks each ID in turn and
 * returns a binding only when all are found; otherwise it throws a NullPointerException with the
 * first missing resource name. Instances are immutable and created only through bind.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemChartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chartsDes;

  @NonNull
  public final AppCompatTextView chartsExp;

  @NonNull
  public final AppCompatImageView chartsImg;

  /**
   * Plain View type, so bind accepts any view class placed at charts_img_c.
   */
  @NonNull
  public final View chartsImgC;

  @NonNull
  public final AppCompatTextView chartsNum;

  @NonNull
  public final AppCompatImageView chartsNumImg;

  @NonNull
  public final AppCompatTextView headerTv;

  /**
   * Private; bind is the only caller and passes the views in this parameter order.
   */
  private ItemChartsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView chartsDes,
      @NonNull AppCompatTextView chartsExp, @NonNull AppCompatImageView chartsImg,
      @NonNull View chartsImgC, @NonNull AppCompatTextView chartsNum,
      @NonNull AppCompatImageView chartsNumImg, @NonNull AppCompatTextView headerTv) {
    this.rootView = rootView;
    this.chartsDes = chartsDes;
    this.chartsExp = chartsExp;
    this.chartsImg = chartsImg;
    this.chartsImgC = chartsImgC;
    this.chartsNum = chartsNum;
    this.chartsNumImg = chartsNumImg;
    this.headerTv = headerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the result is detached and carries no parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_charts, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException, so
      // attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.charts_des;
      AppCompatTextView chartsDes = ViewBindings.findChildViewById(rootView, id);
      if (chartsDes == null) {
        break missingId;
      }

      id = R.id.charts_exp;
      AppCompatTextView chartsExp = ViewBindings.findChildViewById(rootView, id);
      if (chartsExp == null) {
        break missingId;
      }

      id = R.id.charts_img;
      AppCompatImageView chartsImg = ViewBindings.findChildViewById(rootView, id);
      if (chartsImg == null) {
        break missingId;
      }

      // charts_img_c is checked after charts_img, so if both are missing the message names
      // charts_img.
      id = R.id.charts_img_c;
      View chartsImgC = ViewBindings.findChildViewById(rootView, id);
      if (chartsImgC == null) {
        break missingId;
      }

      id = R.id.charts_num;
      AppCompatTextView chartsNum = ViewBindings.findChildViewById(rootView, id);
      if (chartsNum == null) {
        break missingId;
      }

      id = R.id.charts_num_img;
      AppCompatImageView chartsNumImg = ViewBindings.findChildViewById(rootView, id);
      if (chartsNumImg == null) {
        break missingId;
      }

      // header_tv is the last lookup; reaching its check means the six charts_ views were all
      // found.
      id = R.id.header_tv;
      AppCompatTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven children exist, and it yields the
      // root type stored in rootView.
      return new ItemChartsBinding((ConstraintLayout) rootView, chartsDes, chartsExp, chartsImg,
          chartsImgC, chartsNum, chartsNumImg, headerTv);
    }
    // getResourceName turns the int id into a readable name, such as one ending in id/header_tv
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
