/*
 * Binds the activity_contact_us layout. inflate builds the tree and passes its root to bind, which
 * finds nine child views by id, checks each for null and hands them to the private constructor.
 * The root ConstraintLayout is stored twice: privately for getRoot() and in the public rootView
 * field, so both refer to the same object. bind either returns a complete instance or throws,
 * naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.DrawableTextView;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Read by getRoot(); it holds the same ConstraintLayout as the public rootView field below.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final DrawableTextView contactEmail;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final AppCompatTextView customerSupportTv;

  @NonNull
  public final DrawableTextView facebook;

  @NonNull
  public final AppCompatTextView followUsTv;

  @NonNull
  public final DrawableTextView instagram;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The same object as rootView_, exposed publicly. bind sets it from the cast root, not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView telegram;

  @NonNull
  public final DrawableTextView tiktok;

  /**
   * bind passes the same view as rootView and rootView2; the first backs getRoot() and the second
   * the public field.
   */
  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView contactEmail, @NonNull NestedScrollView container,
      @NonNull AppCompatTextView customerSupportTv, @NonNull DrawableTextView facebook,
      @NonNull AppCompatTextView followUsTv, @NonNull DrawableTextView instagram,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout rootView2,
      @NonNull DrawableTextView telegram, @NonNull DrawableTextView tiktok) {
    this.rootView_ = rootView;
    this.contactEmail = contactEmail;
    this.container = container;
    this.customerSupportTv = customerSupportTv;
    this.facebook = facebook;
    this.followUsTv = followUsTv;
    this.instagram = instagram;
    this.ivBack = ivBack;
    this.rootView = rootView2;
    this.telegram = telegram;
    this.tiktok = tiktok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds the root's LayoutParams from the parent's type
    // while still returning the inflated root itself, which bind requires. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Ids are checked in declaration order, so if both facebook and tiktok are missing, the
    // message names facebook.
    missingId: {
      id = R.id.contact_email;
      DrawableTextView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.customer_support_tv;
      AppCompatTextView customerSupportTv = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportTv == null) {
        break missingId;
      }

      id = R.id.facebook;
      DrawableTextView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.follow_us_tv;
      AppCompatTextView followUsTv = ViewBindings.findChildViewById(rootView, id);
      if (followUsTv == null) {
        break missingId;
      }

      id = R.id.instagram;
      DrawableTextView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // findChildViewById skips the view it is called on, so the root is taken by cast instead.
      // This cast sits between the ivBack and telegram lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before telegram and tiktok are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.telegram;
      DrawableTextView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.tiktok;
      DrawableTextView tiktok = ViewBindings.findChildViewById(rootView, id);
      if (tiktok == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((ConstraintLayout) rootView, contactEmail, container,
          customerSupportTv, facebook, followUsTv, instagram, ivBack, rootView2, telegram, tiktok);
    }
    // Converts the numeric id left by the failed step into a name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
