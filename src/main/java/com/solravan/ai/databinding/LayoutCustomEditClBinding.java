/*
 * Binds the four views of R.layout.layout_custom_edit_cl, including an ImeOptionsEditText, to
 * public fields. inflate attaches the layout's views to the given parent and binds the parent
 * itself. bind fails on the first of the four IDs it cannot find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.account.ImeOptionsEditText;

public final class LayoutCustomEditClBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImeOptionsEditText editView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View lineView;

  @NonNull
  public final FrameLayout rightFl;

  private LayoutCustomEditClBinding(@NonNull View rootView, @NonNull ImeOptionsEditText editView,
      @NonNull AppCompatImageView icon, @NonNull View lineView, @NonNull FrameLayout rightFl) {
    this.rootView = rootView;
    this.editView = editView;
    this.icon = icon;
    this.lineView = lineView;
    this.rightFl = rightFl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomEditClBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check matching the @NonNull annotation; a null parent throws with message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_custom_edit_cl, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomEditClBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order edit_view, icon, line_view, right_fl decides which ID is reported when more
    // than one is missing.
    missingId: {
      id = R.id.edit_view;
      // The result type is inferred from this declaration, so a view found under edit_view that is
      // not an ImeOptionsEditText fails with ClassCastException rather than a null break.
      ImeOptionsEditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.right_fl;
      FrameLayout rightFl = ViewBindings.findChildViewById(rootView, id);
      if (rightFl == null) {
        break missingId;
      }

      return new LayoutCustomEditClBinding(rootView, editView, icon, lineView, rightFl);
    }
    // Resolves id to its full name, e.g. com.solravan.ai:id/right_fl, so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached after a break, so the binding is never built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
