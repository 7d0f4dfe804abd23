/*
 * Binds the quick-question middle row, whose root is a ConstraintLayout, to typed references for
 * its option container and title text. Both inflate overloads end in bind, and a caller can also
 * call bind on a view it already inflated. The object only keeps the references found once, at
 * bind time.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemQuickQuestionMiddleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout chooseLl;

  public final AppCompatTextView title;

  private ItemQuickQuestionMiddleBinding(ConstraintLayout rootView, LinearLayout chooseLl,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.chooseLl = chooseLl;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemQuickQuestionMiddleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemQuickQuestionMiddleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout parameters fit that container. Attaching is
    // left to the addView step just below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_quick_question_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemQuickQuestionMiddleBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching. When a search fails and the code breaks out of this
    // block, id still holds that first missing view.
    missingId: {
      id = R.id.choose_ll;
      LinearLayout chooseLl = ViewBindings.findChildViewById(rootView, id);
      if (chooseLl == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemQuickQuestionMiddleBinding((ConstraintLayout) rootView, chooseLl, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
