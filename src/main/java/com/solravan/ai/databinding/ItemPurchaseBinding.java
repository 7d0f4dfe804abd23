/*
 * Holds typed references to the views of the item_purchase layout so callers can skip repeated
 * lookups. inflate adds the layout's views straight into a parent the caller supplies, then hands
 * that parent to bind, so the parent itself becomes the binding's root. bind looks up fifteen
 * children in a fixed order inside a labeled block. It either builds the binding from all of them
 * or throws, naming the first ID it could not find. Every public field is final and set once in
 * the private constructor, so a binding never changes after it is created.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.feature.billing.GradientBgView;

public final class ItemPurchaseBinding implements ViewBinding {
  /**
   * Typed as a plain View because, when built through inflate, this is the caller's parent rather
   * than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GradientBgView bgView;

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
  public final AppCompatTextView countDownDes;

  @NonNull
  public final AppCompatTextView countDownHour;

  @NonNull
  public final LinearLayout countDownLl;

  @NonNull
  public final AppCompatTextView countDownMin;

  @NonNull
  public final AppCompatTextView countDownSec;

  @NonNull
  public final AppCompatTextView originPriceTv;

  @NonNull
  public final AppCompatTextView sloganTv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView topTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ItemPurchaseBinding(@NonNull View rootView, @NonNull GradientBgView bgView,
      @NonNull ConstraintLayout bodyPanel, @NonNull Space bottomSpace, @NonNull Space bottomSpace1,
      @NonNull AppCompatTextView content1, @NonNull AppCompatTextView content2,
      @NonNull AppCompatTextView countDownDes, @NonNull AppCompatTextView countDownHour,
      @NonNull LinearLayout countDownLl, @NonNull AppCompatTextView countDownMin,
      @NonNull AppCompatTextView countDownSec, @NonNull AppCompatTextView originPriceTv,
      @NonNull AppCompatTextView sloganTv, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView topTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bodyPanel = bodyPanel;
    this.bottomSpace = bottomSpace;
    this.bottomSpace1 = bottomSpace1;
    this.content1 = content1;
    this.content2 = content2;
    this.countDownDes = countDownDes;
    this.countDownHour = countDownHour;
    this.countDownLl = countDownLl;
    this.countDownMin = countDownMin;
    this.countDownSec = countDownSec;
    this.originPriceTv = originPriceTv;
    this.sloganTv = sloganTv;
    this.title = title;
    this.topTitle = topTitle;
  }

  /**
   * Returns whatever view was passed to bind. After inflate, that is the parent, which can hold
   * other children besides this layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent choice. The layout is always inflated into parent, so parent must
   * be non-null, and it gains the layout's views before bind runs.
   */
  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", because both the inflate call and
    // bind depend on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent. Its
    // result is not kept because bind is called with parent directly.
    inflater.inflate(R.layout.item_purchase, parent);
    return bind(parent);
  }

  /**
   * Each step stores the ID before its lookup. When a lookup returns null and breaks out of the
   * labeled block, id still holds the view that failed. Lookups run in a fixed order, so if both
   * body_panel and content1 are missing, only body_panel is reported.
   */
  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ConstantConditions")
    int id;
    missingId: {
      id = R.id.bg_view;
      // findChildViewById searches the children of rootView and their descendants. Its generic
      // result is cast to the local's type, so a view with this ID but a different class fails
      // with ClassCastException rather than returning null.
      GradientBgView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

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

      id = R.id.count_down_des;
      AppCompatTextView countDownDes = ViewBindings.findChildViewById(rootView, id);
      if (countDownDes == null) {
        break missingId;
      }

      id = R.id.count_down_hour;
      AppCompatTextView countDownHour = ViewBindings.findChildViewById(rootView, id);
      if (countDownHour == null) {
        break missingId;
      }

      id = R.id.count_down_ll;
      LinearLayout countDownLl = ViewBindings.findChildViewById(rootView, id);
      if (countDownLl == null) {
        break missingId;
      }

      id = R.id.count_down_min;
      AppCompatTextView countDownMin = ViewBindings.findChildViewById(rootView, id);
      if (countDownMin == null) {
        break missingId;
      }

      id = R.id.count_down_sec;
      AppCompatTextView countDownSec = ViewBindings.findChildViewById(rootView, id);
      if (countDownSec == null) {
        break missingId;
      }

      id = R.id.origin_price_tv;
      AppCompatTextView originPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTv == null) {
        break missingId;
      }

      id = R.id.slogan_tv;
      AppCompatTextView sloganTv = ViewBindings.findChildViewById(rootView, id);
      if (sloganTv == null) {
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

      // Reached only when all fifteen lookups have found a view.
      return new ItemPurchaseBinding(rootView, bgView, bodyPanel, bottomSpace, bottomSpace1,
          content1, content2, countDownDes, countDownHour, countDownLl, countDownMin, countDownSec,
          originPriceTv, sloganTv, title, topTitle);
    }
    // Turns the numeric ID of the first missing view into its resource name, so the exception
    // message carries a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
