/*
 * Gives typed access to the fragment_partner_creating layout: a WebpImageView named img and five
 * LinearLayout rows, title1 to title5, under a ConstraintLayout root. inflate creates the view
 * tree and forwards it to bind, which resolves img and then title1 through title5 in order. bind
 * calls the private constructor only when all six are found; the first absent id ends the search
 * and is reported in a NullPointerException.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.WebpImageView;

public final class FragmentPartnerCreatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebpImageView img;

  @NonNull
  public final LinearLayout title1;

  @NonNull
  public final LinearLayout title2;

  @NonNull
  public final LinearLayout title3;

  @NonNull
  public final LinearLayout title4;

  @NonNull
  public final LinearLayout title5;

  /**
   * Stores the root and six children as given; each numbered title field holds the view found
   * under the id with the same number.
   */
  private FragmentPartnerCreatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebpImageView img, @NonNull LinearLayout title1, @NonNull LinearLayout title2,
      @NonNull LinearLayout title3, @NonNull LinearLayout title4, @NonNull LinearLayout title5) {
    this.rootView = rootView;
    this.img = img;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerCreatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerCreatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partner_creating, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the inflate call above never
      // attaches, so this is the only place the view joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerCreatingBinding bind(@NonNull View rootView) {
    
    int id;
    missingId: {
      id = R.id.img;
      // Any view class other than WebpImageView under this id causes a ClassCastException on this
      // assignment, not the missing-id error.
      WebpImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title1;
      LinearLayout title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      LinearLayout title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      LinearLayout title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      LinearLayout title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      // Example: if title1 to title4 exist but title5 does not, id ends as R.id.title5 and bind
      // throws after five successful lookups.
      id = R.id.title5;
      LinearLayout title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      return new FragmentPartnerCreatingBinding((ConstraintLayout) rootView, img, title1, title2,
          title3, title4, title5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
