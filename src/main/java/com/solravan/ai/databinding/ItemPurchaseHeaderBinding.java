/*
 * Binds the item_purchase_header layout, whose root is a ConstraintLayout, to typed fields for its
 * eight child views. Both inflate methods create the layout without attaching it, optionally add
 * it to a parent, and then pass the new root to bind. bind resolves each child ID in a fixed order
 * and throws, naming the first one it cannot find. Only when all eight are present does it cast
 * the root and build the immutable binding.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solravan.ai.R;

public final class ItemPurchaseHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout productLl;

  @NonNull
  public final LottieAnimationView starAnimation;

  @NonNull
  public final AppCompatTextView switchDesTv;

  @NonNull
  public final ConstraintLayout switchLl;

  @NonNull
  public final Switch switchProduct;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final Space topSpace;

  private ItemPurchaseHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout productLl, @NonNull LottieAnimationView starAnimation,
      @NonNull AppCompatTextView switchDesTv, @NonNull ConstraintLayout switchLl,
      @NonNull Switch switchProduct, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView topImg, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.productLl = productLl;
    this.starAnimation = starAnimation;
    this.switchDesTv = switchDesTv;
    this.switchLl = switchLl;
    this.switchProduct = switchProduct;
    this.title = title;
    this.topImg = topImg;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static ItemPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the root
   * itself when asked. Passing attachToParent true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static ItemPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchase_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast runs only after all eight lookups succeed, so a
   * missing child is reported before a wrong root type would surface as ClassCastException.
   */
  @NonNull
  public static ItemPurchaseHeaderBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ConstantConditions")
    int id;
    missingId: {
      id = R.id.product_ll;
      LinearLayout productLl = ViewBindings.findChildViewById(rootView, id);
      if (productLl == null) {
        break missingId;
      }

      id = R.id.star_animation;
      LottieAnimationView starAnimation = ViewBindings.findChildViewById(rootView, id);
      if (starAnimation == null) {
        break missingId;
      }

      id = R.id.switch_des_tv;
      AppCompatTextView switchDesTv = ViewBindings.findChildViewById(rootView, id);
      if (switchDesTv == null) {
        break missingId;
      }

      id = R.id.switch_ll;
      ConstraintLayout switchLl = ViewBindings.findChildViewById(rootView, id);
      if (switchLl == null) {
        break missingId;
      }

      id = R.id.switch_product;
      Switch switchProduct = ViewBindings.findChildViewById(rootView, id);
      if (switchProduct == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_space;
      // This Space is the androidx.legacy widget class, so the layout must use that class for this
      // ID, or the cast on assignment fails.
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new ItemPurchaseHeaderBinding((ConstraintLayout) rootView, productLl, starAnimation,
          switchDesTv, switchLl, switchProduct, title, topImg, topSpace);
    }
    // id holds the ID whose lookup broke out of the block. For example, it is R.id.switch_ll when
    // the first three children exist but switch_ll does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
