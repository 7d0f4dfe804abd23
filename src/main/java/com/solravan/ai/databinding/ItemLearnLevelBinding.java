/*
 * Binds item_learn_level: a ConstraintLayout root with desc and title text views and an img image.
 * inflate feeds the inflated root to bind. bind fetches the three children in order desc, img,
 * title, and only a complete set yields a holder. On the first missing child it throws, naming
 * that child's resource.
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

public final class ItemLearnLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView title;

  private ItemLearnLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView desc, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so bind receives the new view itself. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_learn_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, with img and title both
      // missing, the message names img, because desc is found and img is tried next.
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img;
      // If the view with this id is of a different class, the assignment throws ClassCastException
      // instead of reporting a missing id.
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemLearnLevelBinding((ConstraintLayout) rootView, desc, img, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the last id tried into its full name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
