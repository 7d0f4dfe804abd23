/*
 * Binds the pop_window_erase layout to typed references for three required children: delete_tv,
 * divider and fix_tv. inflate builds the view tree and hands its root to bind. bind looks up the
 * three children in that order and stops at the first one missing. When all are found, it builds
 * the instance with the root cast to ConstraintLayout.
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

public final class PopWindowEraseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deleteTv;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView fixTv;

  private PopWindowEraseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deleteTv, @NonNull View divider, @NonNull AppCompatTextView fixTv) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.divider = divider;
    this.fixTv = fixTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowEraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowEraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is a separate addView call below, made
    // only when attachToParent is true and then needing a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_erase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowEraseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // id records the ID being looked up at each step. For example, if delete_tv is found but
    // divider is not, the break leaves id at divider, fix_tv is never looked up, and the exception
    // names divider.
    missingId: {
      id = R.id.delete_tv;
      AppCompatTextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fix_tv;
      AppCompatTextView fixTv = ViewBindings.findChildViewById(rootView, id);
      if (fixTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new PopWindowEraseBinding((ConstraintLayout) rootView, deleteTv, divider, fixTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
