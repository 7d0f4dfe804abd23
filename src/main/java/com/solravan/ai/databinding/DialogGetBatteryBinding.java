/*
 * Binds the dialog_get_battery layout's root and six child views to final fields. Both inflate
 * overloads create the view tree and call bind. bind resolves each id in a fixed order and
 * constructs the binding only when all six exist. An absent id ends bind with an exception naming
 * that id; a wrong view class or a root that is not a ConstraintLayout ends it with
 * ClassCastException.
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

public final class DialogGetBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView claimIt;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatImageView lightImg;

  @NonNull
  public final AppCompatTextView plusNum;

  @NonNull
  public final AppCompatTextView subDes;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so an instance exists only after bind has found every view it stores.
   */
  private DialogGetBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView claimIt, @NonNull AppCompatImageView closeImg,
      @NonNull AppCompatImageView lightImg, @NonNull AppCompatTextView plusNum,
      @NonNull AppCompatTextView subDes, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.claimIt = claimIt;
    this.closeImg = closeImg;
    this.lightImg = lightImg;
    this.plusNum = plusNum;
    this.subDes = subDes;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogGetBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root even when a parent is passed; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.dialog_get_battery, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetBatteryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // Lookups follow field order, so when several ids are missing, claim_it is reported before
    // close_img, and so on.
    missingId: {
      id = R.id.claim_it;
      // The result is cast to AppCompatTextView on assignment; another class under claim_it throws
      // ClassCastException instead of the missing-view exception.
      AppCompatTextView claimIt = ViewBindings.findChildViewById(rootView, id);
      if (claimIt == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.light_img;
      AppCompatImageView lightImg = ViewBindings.findChildViewById(rootView, id);
      if (lightImg == null) {
        break missingId;
      }

      id = R.id.plus_num;
      AppCompatTextView plusNum = ViewBindings.findChildViewById(rootView, id);
      if (plusNum == null) {
        break missingId;
      }

      id = R.id.sub_des;
      AppCompatTextView subDes = ViewBindings.findChildViewById(rootView, id);
      if (subDes == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; the cast needs a ConstraintLayout root.
      return new DialogGetBatteryBinding((ConstraintLayout) rootView, claimIt, closeImg, lightImg,
          plusNum, subDes, title);
    }
    // Converts the failing id into its resource name, such as one ending in id/plus_num, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
