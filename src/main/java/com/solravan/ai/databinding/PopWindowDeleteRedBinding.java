/*
 * Binds the pop_window_delete_red layout to a typed reference for its delete_tv child. Either
 * inflate overload inflates the layout and calls bind. bind looks up delete_tv, fails with the
 * resource name if it is absent, and otherwise wraps the root, cast to ConstraintLayout, together
 * with the found view.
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

public final class PopWindowDeleteRedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deleteTv;

  private PopWindowDeleteRedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deleteTv) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowDeleteRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowDeleteRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params without attaching.
    // addView then attaches only on request, and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.pop_window_delete_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowDeleteRedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // Only delete_tv is required, so the exception after this block can only name that ID.
    missingId: {
      id = R.id.delete_tv;
      AppCompatTextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class makes this cast throw
      // ClassCastException.
      return new PopWindowDeleteRedBinding((ConstraintLayout) rootView, deleteTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
