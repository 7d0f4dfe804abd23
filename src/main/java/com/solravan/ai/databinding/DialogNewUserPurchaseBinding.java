/*
 * Binds the four required views of dialog_new_user_purchase, action_open, bottom_space, title and
 * top_img, to typed fields under a ConstraintLayout root. Both inflate overloads inflate without
 * attaching, add the root to parent if asked, then call bind. bind checks the views in that order
 * and throws on the first missing one, so a binding it returns has no null field.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogNewUserPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionOpen;

  /**
   * The Space is looked up like the other views, so removing bottom_space from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topImg;

  private DialogNewUserPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionOpen, @NonNull Space bottomSpace,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView topImg) {
    this.rootView = rootView;
    this.actionOpen = actionOpen;
    this.bottomSpace = bottomSpace;
    this.title = title;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout parameters. With attachToParent true and a null parent,
    // addView below throws.
    View root = inflater.inflate(R.layout.dialog_new_user_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserPurchaseBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its ID for the error below.
    int id;
    missingId: {
      id = R.id.action_open;
      // A null result jumps past the constructor. A view of another class under action_open throws
      // ClassCastException at this assignment.
      AppCompatTextView actionOpen = ViewBindings.findChildViewById(rootView, id);
      if (actionOpen == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout; otherwise this cast throws after all
      // four lookups have passed.
      return new DialogNewUserPurchaseBinding((ConstraintLayout) rootView, actionOpen, bottomSpace,
          title, topImg);
    }
    // For example, the name is "com.solravan.ai:id/top_img" when only top_img is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
