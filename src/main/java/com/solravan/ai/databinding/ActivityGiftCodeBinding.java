/*
 * Binds the activity_gift_code layout: inflate builds the tree, bind finds nine child views by id,
 * and the private constructor stores them together with the root. The root is stored twice,
 * privately as rootLayout for getRoot and publicly as rootView, so both refer to the same
 * ConstraintLayout. bind fails with a NullPointerException naming the first id it cannot find.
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

public final class ActivityGiftCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView freeGiftCodeTv;

  @NonNull
  public final AppCompatEditText giftCodeTv;

  @NonNull
  public final AppCompatImageView redeemIcon;

  @NonNull
  public final ConstraintLayout redeemResultPanel;

  @NonNull
  public final AppCompatTextView redeemText;

  /**
   * Not a lookup: bind fills this field with the root itself, cast to ConstraintLayout, so
   * rootView and getRoot() are the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  private ActivityGiftCodeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView action, @NonNull AppCompatImageView backImg,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView freeGiftCodeTv,
      @NonNull AppCompatEditText giftCodeTv, @NonNull AppCompatImageView redeemIcon,
      @NonNull ConstraintLayout redeemResultPanel, @NonNull AppCompatTextView redeemText,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title) {
    this.rootLayout = rootLayout;
    this.action = action;
    this.backImg = backImg;
    this.content = content;
    this.freeGiftCodeTv = freeGiftCodeTv;
    this.giftCodeTv = giftCodeTv;
    this.redeemIcon = redeemIcon;
    this.redeemResultPanel = redeemResultPanel;
    this.redeemText = redeemText;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs,
    // while a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_gift_code, parent, false);
    // parent must be non-null on this path, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCodeBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. For example, a missing
    // redeem_text leaves id equal to R.id.redeem_text for the message.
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

      id = R.id.free_gift_code_tv;
      AppCompatTextView freeGiftCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (freeGiftCodeTv == null) {
        break missingId;
      }

      id = R.id.gift_code_tv;
      AppCompatEditText giftCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCodeTv == null) {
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

      // This cast does no lookup and cannot break out. A root that is not a ConstraintLayout
      // throws ClassCastException here, before title is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root appears twice: the first cast fills rootLayout and rootView2 fills the public
      // rootView field.
      return new ActivityGiftCodeBinding((ConstraintLayout) rootView, action, backImg, content,
          freeGiftCodeTv, giftCodeTv, redeemIcon, redeemResultPanel, redeemText, rootView2, title);
    }
    // Only the break path gets here, since a successful bind has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
