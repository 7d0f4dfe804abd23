/*
 * Exposes the single image view of a merge-rooted header layout. inflate merges the children into
 * the given parent and binds that parent as the root; bind can also be called directly on a view
 * that already contains refresh_header_img, and throws a NullPointerException naming that ID when
 * it does not.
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
public final class LayoutRolePlayHeaderViewBinding implements ViewBinding {
  /**
   * Set to the parent after inflate, since merge content has no root view of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView refreshHeaderImg;

  private LayoutRolePlayHeaderViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView refreshHeaderImg) {
    this.rootView = rootView;
    this.refreshHeaderImg = refreshHeaderImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRolePlayHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the merged children to it, which is
    // why bind is given parent rather than the value inflate returns.
    inflater.inflate(R.layout.layout_role_play_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRolePlayHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_header_img;
      AppCompatImageView refreshHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderImg == null) {
        break missingId;
      }

      return new LayoutRolePlayHeaderViewBinding(rootView, refreshHeaderImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
