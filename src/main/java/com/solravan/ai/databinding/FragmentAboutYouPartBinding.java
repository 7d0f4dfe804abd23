/*
 * Binds fragment_about_you_part, exposing the about and part text views and a mask view beneath a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves about_tv,
 * mask_view and part_tv in that order and returns the holder only if all three exist.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class FragmentAboutYouPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aboutTv;

  /**
   * Typed as a plain View, so a view of any class with the mask_view id satisfies the lookup; only
   * its presence is required.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final AppCompatTextView partTv;

  private FragmentAboutYouPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aboutTv, @NonNull View maskView,
      @NonNull AppCompatTextView partTv) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.maskView = maskView;
    this.partTv = partTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutYouPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutYouPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only lends layout parameters here; attachment waits for the flag
    // below.
    View root = inflater.inflate(R.layout.fragment_about_you_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutYouPartBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout lacking part_tv passes the first two lookups and breaks with id set to
    // part_tv. bind then throws a NullPointerException naming it.
    missingId: {
      id = R.id.about_tv;
      AppCompatTextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.part_tv;
      AppCompatTextView partTv = ViewBindings.findChildViewById(rootView, id);
      if (partTv == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentAboutYouPartBinding((ConstraintLayout) rootView, aboutTv, maskView,
          partTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
