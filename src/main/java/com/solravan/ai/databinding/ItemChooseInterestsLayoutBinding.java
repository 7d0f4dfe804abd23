/*
 * Inflates or binds the item_choose_interests_layout view tree and exposes three of its children,
 * icImg, selectView and title, as final fields. Both inflate overloads finish in bind, which
 * either returns a complete binding or throws naming the first child it could not find.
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

public final class ItemChooseInterestsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icImg;

  /**
   * Typed as plain View, so bind accepts any view class under select_view, and callers get no
   * widget-specific methods from this field.
   */
  @NonNull
  public final View selectView;

  @NonNull
  public final AppCompatTextView title;

  private ItemChooseInterestsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icImg, @NonNull View selectView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icImg = icImg;
    this.selectView = selectView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseInterestsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseInterestsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_interests_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing, the exception is thrown
    // while the item is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemChooseInterestsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_img;
      // findChildViewById is generic, so the declared type here decides the cast. A view with this
      // id but of a different class throws ClassCastException rather than breaking out to the
      // missing-id message.
      AppCompatImageView icImg = ViewBindings.findChildViewById(rootView, id);
      if (icImg == null) {
        break missingId;
      }

      id = R.id.select_view;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemChooseInterestsLayoutBinding((ConstraintLayout) rootView, icImg, selectView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
