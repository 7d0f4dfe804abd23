/*
 * Binds dialog_complete_all_plan, whose single required child is the goPractice text view under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which looks the child up by id
 * and either returns the holder or throws when the child is absent.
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

public final class DialogCompleteAllPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goPractice;

  private DialogCompleteAllPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goPractice) {
    this.rootView = rootView;
    this.goPractice = goPractice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteAllPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot in a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteAllPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_complete_all_plan, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteAllPlanBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means go_practice is missing, and its resource name
    // becomes the exception message.
    missingId: {
      id = R.id.go_practice;
      AppCompatTextView goPractice = ViewBindings.findChildViewById(rootView, id);
      if (goPractice == null) {
        break missingId;
      }

      return new DialogCompleteAllPlanBinding((ConstraintLayout) rootView, goPractice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
