/*
 * Binds the examples dialog header layout, rooted at a ConstraintLayout, to typed references for
 * its seven named child views. inflate builds the layout, optionally attaches it to a parent, and
 * hands the new root to bind. bind looks up each view by id and either returns a fully filled
 * instance or throws naming the first missing id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemDialogExamplesHeaderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, letting getRoot return it
   * without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final AppCompatTextView examplesTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout textViewLl;

  @NonNull
  public final AppCompatTextView title;

  private ItemDialogExamplesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull View bottomView, @NonNull AppCompatTextView des,
      @NonNull AppCompatTextView examplesTv, @NonNull View lineView,
      @NonNull LinearLayout textViewLl, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.bottomView = bottomView;
    this.des = des;
    this.examplesTv = examplesTv;
    this.lineView = lineView;
    this.textViewLl = textViewLl;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogExamplesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout attributes on
    // the root element are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogExamplesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root LayoutParams suited
    // to parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.item_dialog_examples_header, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogExamplesHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical id order and stop at the first failure, so if both des and title
    // are missing, des is the one reported.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.examples_tv;
      AppCompatTextView examplesTv = ViewBindings.findChildViewById(rootView, id);
      if (examplesTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.text_view_ll;
      // A view with this id that is not a LinearLayout passes the lookup but fails the implicit
      // cast at this assignment with ClassCastException rather than the missing-view message.
      LinearLayout textViewLl = ViewBindings.findChildViewById(rootView, id);
      if (textViewLl == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If every child is found but the root is not a ConstraintLayout, this cast throws
      // ClassCastException.
      return new ItemDialogExamplesHeaderBinding((ConstraintLayout) rootView, bottomSpace,
          bottomView, des, examplesTv, lineView, textViewLl, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
