/*
 * Binds the retry text, description text and icon of R.layout.layout_error_empty_view to public
 * fields. inflate adds the layout's views directly into the caller's parent and binds that parent,
 * so getRoot returns it. bind throws naming the first of the three IDs it cannot find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class LayoutErrorEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView clickRetry;

  @NonNull
  public final AppCompatTextView errorDes;

  @NonNull
  public final AppCompatImageView errorIcon;

  private LayoutErrorEmptyViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView clickRetry, @NonNull AppCompatTextView errorDes,
      @NonNull AppCompatImageView errorIcon) {
    this.rootView = rootView;
    this.clickRetry = clickRetry;
    this.errorDes = errorDes;
    this.errorIcon = errorIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with message parent, before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_error_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutErrorEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order click_retry, error_des, error_icon, each storing its ID in id first
    // so the break path knows which one failed.
    missingId: {
      id = R.id.click_retry;
      AppCompatTextView clickRetry = ViewBindings.findChildViewById(rootView, id);
      if (clickRetry == null) {
        break missingId;
      }

      id = R.id.error_des;
      AppCompatTextView errorDes = ViewBindings.findChildViewById(rootView, id);
      if (errorDes == null) {
        break missingId;
      }

      id = R.id.error_icon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null, so every public field is set.
      return new LayoutErrorEmptyViewBinding(rootView, clickRetry, errorDes, errorIcon);
    }
    // The message uses the full resource name, e.g. com.solravan.ai:id/error_icon, rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports one ID only; if clickRetry is missing, error_des and error_icon are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
