/*
 * Binds the item_choose_bg layout to typed fields. Each inflate call builds the view tree from
 * that layout and passes it to bind, which finds the four child views by id and wraps them,
 * together with the root, in one immutable object. bind can also be called on a tree inflated
 * elsewhere. The root must be a ConstraintLayout and must contain every id; otherwise bind throws
 * instead of returning a partial binding.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemChooseBgBinding implements ViewBinding {
  /**
   * Root of the inflated item, kept private and reached only through getRoot, so callers add the
   * whole item to a container rather than one of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgSelect;

  private ItemChooseBgBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView imgBg,
      @NonNull AppCompatImageView imgSelect) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.img = img;
    this.imgBg = imgBg;
    this.imgSelect = imgSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is false so LayoutInflater can build layout params
    // suited to that parent without adding the view yet. The add happens just below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseBgBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_select;
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      return new ItemChooseBgBinding((ConstraintLayout) rootView, bottomSpace, img, imgBg,
          imgSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
