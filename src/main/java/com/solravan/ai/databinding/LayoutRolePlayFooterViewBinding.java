/*
 * Exposes the single image view of a merge-rooted footer layout. inflate merges the layout's
 * children into the caller's parent and binds that parent, so getRoot returns the parent; bind
 * fails with a NullPointerException naming refresh_footer_img if that view is absent.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * A view binding for use in <merge> elements during regular layout inflation.
 *
 * Use the {@link #inflate} method and included <merge> root will automatically
 * be handled.
 */
public final class LayoutRolePlayFooterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView refreshFooterImg;

  private LayoutRolePlayFooterViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView refreshFooterImg) {
    this.rootView = rootView;
    this.refreshFooterImg = refreshFooterImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRolePlayFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot inflate without a parent, and the @NonNull annotation does not stop a
    // null at runtime, so it is rejected here first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_role_play_footer_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRolePlayFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_footer_img;
      // The generic return is cast to AppCompatImageView on assignment, so a different view class
      // under this ID throws ClassCastException instead of the missing-ID error.
      AppCompatImageView refreshFooterImg = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooterImg == null) {
        break missingId;
      }

      return new LayoutRolePlayFooterViewBinding(rootView, refreshFooterImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
