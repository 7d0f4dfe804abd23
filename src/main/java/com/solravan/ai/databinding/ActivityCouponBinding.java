/*
 * Binds the activity_coupon layout. inflate builds the tree and hands its root to bind, which
 * looks up eleven child views in a fixed order and passes them to the private constructor. The
 * root ConstraintLayout is kept both privately for getRoot() and in the public rootView field, so
 * the two always match. A binding either comes back with every field set, or bind throws and names
 * the first missing id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatTextView content;

  /**
   * Declared as an AppCompatEditText, so the view with this id must be of that type, or the
   * assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText giftCodeTv;

  @NonNull
  public final AppCompatTextView redeemAction;

  @NonNull
  public final AppCompatImageView redeemClose;

  @NonNull
  public final AppCompatTextView redeemContent;

  @NonNull
  public final AppCompatImageView redeemIcon;

  @NonNull
  public final ConstraintLayout redeemResultPanel;

  @NonNull
  public final AppCompatTextView redeemText;

  /**
   * Assigned from the cast root in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * rootView and rootView2 are the same view; the first backs getRoot() and the second the public
   * field.
   */
  private ActivityCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView action, @NonNull AppCompatImageView backImg,
      @NonNull AppCompatTextView content, @NonNull AppCompatEditText giftCodeTv,
      @NonNull AppCompatTextView redeemAction, @NonNull AppCompatImageView redeemClose,
      @NonNull AppCompatTextView redeemContent, @NonNull AppCompatImageView redeemIcon,
      @NonNull ConstraintLayout redeemResultPanel, @NonNull AppCompatTextView redeemText,
      @NonNull ConstraintLayout rootView2, @NonNull AppCompatTextView title) {
    this.rootView_ = rootView;
    this.action = action;
    this.backImg = backImg;
    this.content = content;
    this.giftCodeTv = giftCodeTv;
    this.redeemAction = redeemAction;
    this.redeemClose = redeemClose;
    this.redeemContent = redeemContent;
    this.redeemIcon = redeemIcon;
    this.redeemResultPanel = redeemResultPanel;
    this.redeemText = redeemText;
    this.rootView = rootView2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached, and the root's own layout attributes get no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately so that bind always receives the inflated root; inflating
    // with attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // If redeem_icon and title are both absent, id holds redeem_icon when the block is left, so
    // that is the name reported.
    missingId: {
      id = R.id.action;
      AppCompatTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gift_code_tv;
      AppCompatEditText giftCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCodeTv == null) {
        break missingId;
      }

      id = R.id.redeem_action;
      AppCompatTextView redeemAction = ViewBindings.findChildViewById(rootView, id);
      if (redeemAction == null) {
        break missingId;
      }

      id = R.id.redeem_close;
      AppCompatImageView redeemClose = ViewBindings.findChildViewById(rootView, id);
      if (redeemClose == null) {
        break missingId;
      }

      id = R.id.redeem_content;
      AppCompatTextView redeemContent = ViewBindings.findChildViewById(rootView, id);
      if (redeemContent == null) {
        break missingId;
      }

      id = R.id.redeem_icon;
      AppCompatImageView redeemIcon = ViewBindings.findChildViewById(rootView, id);
      if (redeemIcon == null) {
        break missingId;
      }

      id = R.id.redeem_result_panel;
      ConstraintLayout redeemResultPanel = ViewBindings.findChildViewById(rootView, id);
      if (redeemResultPanel == null) {
        break missingId;
      }

      id = R.id.redeem_text;
      AppCompatTextView redeemText = ViewBindings.findChildViewById(rootView, id);
      if (redeemText == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so the root itself is obtained
      // by cast. A root that is not a ConstraintLayout fails here with ClassCastException before
      // title is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityCouponBinding((ConstraintLayout) rootView, action, backImg, content,
          giftCodeTv, redeemAction, redeemClose, redeemContent, redeemIcon, redeemResultPanel,
          redeemText, rootView2, title);
    }
    // getResourceName yields the package:id/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
