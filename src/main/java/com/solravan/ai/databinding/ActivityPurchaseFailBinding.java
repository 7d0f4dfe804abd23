/*
 * Gives typed access to the activity_purchase_fail layout: two image views (back and img), a
 * contact_email DrawableTextView, and text views for title, subtitle, desc and hint. inflate
 * builds the view tree and hands its root to bind. bind looks up the seven children in field order
 * and only then calls the private constructor, so an instance never has a null field. A layout
 * without one of them makes bind throw a NullPointerException carrying that view's resource name.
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
import com.solravan.ai.widget.DrawableTextView;

public final class ActivityPurchaseFailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final DrawableTextView contactEmail;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores the views as given; bind has already checked each one for null.
   */
  private ActivityPurchaseFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull DrawableTextView contactEmail,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView hint,
      @NonNull AppCompatImageView img, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.contactEmail = contactEmail;
    this.desc = desc;
    this.hint = hint;
    this.img = img;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root has no parent after
    // the call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand gives the same tree as letting the inflater
    // attach, while bind still receives the layout root rather than the parent the inflater would
    // return.
    View root = inflater.inflate(R.layout.activity_purchase_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseFailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The check order matches the field order and decides which ID is named when more than one
    // view is missing; for example, desc is named before title.
    missingId: {
      id = R.id.back;
      // A missing ID yields null from findChildViewById, which sends control to the error path.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contact_email;
      DrawableTextView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityPurchaseFailBinding((ConstraintLayout) rootView, back, contactEmail, desc,
          hint, img, subtitle, title);
    }
    // getResourceName gives package:type/entry, e.g. com.solravan.ai:id/contact_email, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
