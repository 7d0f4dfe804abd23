/*
 * Binds dialog_long_click, a ConstraintLayout root with one required view, click_tv, to a typed
 * field. Both inflate overloads pass the root to bind, which throws when click_tv is absent, so
 * clickTv is never null in a returned binding.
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

public final class DialogLongClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView clickTv;

  private DialogLongClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView clickTv) {
    this.rootView = rootView;
    this.clickTv = clickTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root; addView attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLongClickBinding bind(@NonNull View rootView) {
    // With a single view, a plain null check replaces the labeled block; the message format is
    // unchanged.
    int id = R.id.click_tv;
    AppCompatTextView clickTv = ViewBindings.findChildViewById(rootView, id);
    if (clickTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogLongClickBinding((ConstraintLayout) rootView, clickTv);
  }
}
