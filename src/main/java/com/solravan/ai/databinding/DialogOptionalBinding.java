/*
 * Binds the four required views of dialog_optional, action_continue, des_tv, title and top_view,
 * to typed fields under a ConstraintLayout root. inflate builds the layout detached, adds the root
 * to parent if asked and calls bind. bind checks the IDs in that order and throws a
 * NullPointerException naming the first missing one, so a returned binding has all fields set.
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

public final class DialogOptionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionContinue;

  @NonNull
  public final AppCompatTextView desTv;

  @NonNull
  public final AppCompatTextView title;

  /**
   * topView is held as plain View, so any view class under top_view satisfies bind.
   */
  @NonNull
  public final View topView;

  private DialogOptionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionContinue, @NonNull AppCompatTextView desTv,
      @NonNull AppCompatTextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.desTv = desTv;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters; the caller must add or show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout parameters but is not attached by the inflater. addView
    // below does that, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionalBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its ID for the error below.
    int id;
    missingId: {
      id = R.id.action_continue;
      AppCompatTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other class throws ClassCastException after
      // all four lookups pass.
      return new DialogOptionalBinding((ConstraintLayout) rootView, actionContinue, desTv, title,
          topView);
    }
    // For example, the name is "com.solravan.ai:id/des_tv" when des_tv is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
