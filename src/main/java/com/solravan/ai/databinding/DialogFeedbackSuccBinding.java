/*
 * Binds the dialog_feedback_succ layout's root and its three children, a button, a text view and a
 * title, to final fields. bind looks them up by id in order and throws on the first one absent, so
 * a returned binding has all three set.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.DrawableTextView;

public final class DialogFeedbackSuccBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final TextView content;

  @NonNull
  public final DrawableTextView title;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private DialogFeedbackSuccBinding(@NonNull ConstraintLayout rootView, @NonNull Button action,
      @NonNull TextView content, @NonNull DrawableTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is false so the root itself is returned for
    // bind.
    View root = inflater.inflate(R.layout.dialog_feedback_succ, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackSuccBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // If action and title are both absent, only action is reported, because it is checked first.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      // The assignment casts the found view to DrawableTextView; a plain TextView under title
      // throws ClassCastException here.
      DrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogFeedbackSuccBinding((ConstraintLayout) rootView, action, content, title);
    }
    // Gives the id's package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
