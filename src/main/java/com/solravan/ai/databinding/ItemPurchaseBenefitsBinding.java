/*
 * Binds the purchase benefits item layout, whose root is a ConstraintLayout, to typed fields. The
 * layout can be inflated with no parent, or with a parent that supplies layout parameters and is
 * optionally attached. bind looks up each of the 16 required child ids in turn, and the first one
 * that is missing raises a NullPointerException naming it. Once all are found, it casts the root
 * to ConstraintLayout before building the binding.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.feature.billing.BenefitView;

public final class ItemPurchaseBenefitsBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, so a root view of any other class causes a ClassCastException
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView benefitsTv;

  /**
   * Ten BenefitView fields numbered 1 to 10 sit alongside the plain text field benefitsTv; each
   * one must be present in the layout.
   */
  @NonNull
  public final BenefitView benefitsTv1;

  @NonNull
  public final BenefitView benefitsTv10;

  @NonNull
  public final BenefitView benefitsTv2;

  @NonNull
  public final BenefitView benefitsTv3;

  @NonNull
  public final BenefitView benefitsTv4;

  @NonNull
  public final BenefitView benefitsTv5;

  @NonNull
  public final BenefitView benefitsTv6;

  @NonNull
  public final BenefitView benefitsTv7;

  @NonNull
  public final BenefitView benefitsTv8;

  @NonNull
  public final BenefitView benefitsTv9;

  /**
   * This is the androidx.legacy Space, not android.widget.Space, so a layout that uses the other
   * class fails the typed assignment in bind.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView freeTv;

  /**
   * Declared as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView premiumTv;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemPurchaseBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView benefitsTv, @NonNull BenefitView benefitsTv1,
      @NonNull BenefitView benefitsTv10, @NonNull BenefitView benefitsTv2,
      @NonNull BenefitView benefitsTv3, @NonNull BenefitView benefitsTv4,
      @NonNull BenefitView benefitsTv5, @NonNull BenefitView benefitsTv6,
      @NonNull BenefitView benefitsTv7, @NonNull BenefitView benefitsTv8,
      @NonNull BenefitView benefitsTv9, @NonNull Space bottomSpace,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView freeTv, @NonNull View lineView,
      @NonNull AppCompatTextView premiumTv) {
    this.rootView = rootView;
    this.benefitsTv = benefitsTv;
    this.benefitsTv1 = benefitsTv1;
    this.benefitsTv10 = benefitsTv10;
    this.benefitsTv2 = benefitsTv2;
    this.benefitsTv3 = benefitsTv3;
    this.benefitsTv4 = benefitsTv4;
    this.benefitsTv5 = benefitsTv5;
    this.benefitsTv6 = benefitsTv6;
    this.benefitsTv7 = benefitsTv7;
    this.benefitsTv8 = benefitsTv8;
    this.benefitsTv9 = benefitsTv9;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.freeTv = freeTv;
    this.lineView = lineView;
    this.premiumTv = premiumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the layout's root tag, and
   * the result is left unattached.
   */
  @NonNull
  public static ItemPurchaseBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent is used only to build layout params, so
    // inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_purchase_benefits, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBenefitsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup that fails breaks out with id holding the failed id. Because the ids are checked
    // in name order, benefits_tv_10 comes right after benefits_tv_1, so if both _10 and _2 are
    // missing, the error names _10.
    missingId: {
      id = R.id.benefits_tv;
      AppCompatTextView benefitsTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTv == null) {
        break missingId;
      }

      id = R.id.benefits_tv_1;
      BenefitView benefitsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTv1 == null) {
        break missingId;
      }

      id = R.id.benefits_tv_10;
      BenefitView benefitsTv10 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTv10 == null) {
        break missingId;
      }

      id = R.id.benefits_tv_2;
      BenefitView benefitsTv2 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTv2 == null) {
        break missingId;
      }

      id = R.id.benefits_tv_3;
      BenefitView benefitsTv3 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTv3 == null) {
        break missingId;
      }

      id = R.id.benefits_tv_4;
      BenefitView benefitsTv4 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTv4 == null) {
        break missingId;
      }

      id = R.id.benefits_tv_5;
      BenefitView benefitsTv5 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTv5 == null) {
        break missingId;
      }

      id = R.id.benefits_tv_6;
      BenefitView benefitsTv6 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTv6 == null) {
        break missingId;
      }

      id = R.id.benefits_tv_7;
      BenefitView benefitsTv7 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTv7 == null) {
        break missingId;
      }

      id = R.id.benefits_tv_8;
      BenefitView benefitsTv8 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTv8 == null) {
        break missingId;
      }

      id = R.id.benefits_tv_9;
      BenefitView benefitsTv9 = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTv9 == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.free_tv;
      AppCompatTextView freeTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.premium_tv;
      AppCompatTextView premiumTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumTv == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed, so a wrong root type is reported as a
      // ClassCastException, not as a missing view.
      return new ItemPurchaseBenefitsBinding((ConstraintLayout) rootView, benefitsTv, benefitsTv1,
          benefitsTv10, benefitsTv2, benefitsTv3, benefitsTv4, benefitsTv5, benefitsTv6,
          benefitsTv7, benefitsTv8, benefitsTv9, bottomSpace, contentCl, freeTv, lineView,
          premiumTv);
    }
    // The resource name has the form package:id/entry, which identifies the absent view in the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
