/*
 * Binds the right-side quick-question message layout, rooted at a ConstraintLayout, to its bottom
 * spacer, message container, PlayView and message text. inflate hands the new root to bind. bind
 * looks up the four children in a fixed order and builds the binding only when all four are found;
 * otherwise it throws, naming the missing id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;

public final class ItemQuickQuestionRightBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Space bottomSpace;

  public final ConstraintLayout clMsg;

  public final PlayView ivPlay;

  public final AppCompatTextView tvMsg;

  private ItemQuickQuestionRightBinding(ConstraintLayout rootView, Space bottomSpace,
      ConstraintLayout clMsg, PlayView ivPlay, AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.clMsg = clMsg;
    this.ivPlay = ivPlay;
    this.tvMsg = tvMsg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemQuickQuestionRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemQuickQuestionRightBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout parameters here, and the addView below does the attaching.
    // Passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quick_question_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemQuickQuestionRightBinding bind(View rootView) {
    int id;
    // Lookups run bottom_space, clMsg, ivPlay, tvMsg. If both ivPlay and tvMsg were absent, the
    // message would name ivPlay, because the block breaks at the first null.
    missingId: {
      id = R.id.bottom_space;
      // findChildViewById returns the match as the declared variable type. A view with this id but
      // of another class throws ClassCastException here rather than yielding null.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clMsg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      PlayView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ItemQuickQuestionRightBinding((ConstraintLayout) rootView, bottomSpace, clMsg,
          ivPlay, tvMsg);
    }
    // getResourceName turns the integer left in id into its resource name, so the exception text
    // says which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
