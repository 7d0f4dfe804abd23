/*
 * Binds a merge-rooted comparison row with a title, free-content texts, premium-content text and
 * image, two Space guides and a bottom line. inflate merges the layout into the caller's parent
 * and binds that parent; bind looks up all eight IDs in order and only then builds the binding, so
 * a half-filled binding is never returned.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * A view binding for use in <merge> elements during regular layout inflation.
 *
 * Use the {@link #inflate} method and included <merge> root will automatically
 * be handled.
 */
public final class LayoutRecommendPremiumItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any view class under bottom_line passes the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView freeContentLine;

  @NonNull
  public final AppCompatTextView freeContentTv;

  /**
   * Both guides are Space views, which take up layout room but draw nothing.
   */
  @NonNull
  public final Space guideLineMiddle;

  @NonNull
  public final Space guideLineRight;

  @NonNull
  public final AppCompatImageView premiumContentImg;

  @NonNull
  public final AppCompatTextView premiumContentTv;

  @NonNull
  public final AppCompatTextView title;

  private LayoutRecommendPremiumItemBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull AppCompatTextView freeContentLine, @NonNull AppCompatTextView freeContentTv,
      @NonNull Space guideLineMiddle, @NonNull Space guideLineRight,
      @NonNull AppCompatImageView premiumContentImg, @NonNull AppCompatTextView premiumContentTv,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.freeContentLine = freeContentLine;
    this.freeContentTv = freeContentTv;
    this.guideLineMiddle = guideLineMiddle;
    this.guideLineRight = guideLineRight;
    this.premiumContentImg = premiumContentImg;
    this.premiumContentTv = premiumContentTv;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is advisory only; this check gives an explicit NullPointerException
    // naming parent instead of an inflater failure, since merge content cannot be inflated without
    // a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_recommend_premium_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRecommendPremiumItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break carries the failing ID out of the
    // block; with eight lookups, a missing title after seven found views still raises the
    // exception, naming title.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.free_content_line;
      AppCompatTextView freeContentLine = ViewBindings.findChildViewById(rootView, id);
      if (freeContentLine == null) {
        break missingId;
      }

      id = R.id.free_content_tv;
      AppCompatTextView freeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (freeContentTv == null) {
        break missingId;
      }

      id = R.id.guide_line_middle;
      Space guideLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMiddle == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Space guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.premium_content_img;
      AppCompatImageView premiumContentImg = ViewBindings.findChildViewById(rootView, id);
      if (premiumContentImg == null) {
        break missingId;
      }

      id = R.id.premium_content_tv;
      AppCompatTextView premiumContentTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumContentTv == null) {
        break missingId;
      }

      // The lookup searches under rootView, and after inflate that root is the caller's parent, so
      // another view with this ID already in the parent may be found in place of this layout's
      // one.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutRecommendPremiumItemBinding(rootView, bottomLine, freeContentLine,
          freeContentTv, guideLineMiddle, guideLineRight, premiumContentImg, premiumContentTv,
          title);
    }
    // getResourceName turns that ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
