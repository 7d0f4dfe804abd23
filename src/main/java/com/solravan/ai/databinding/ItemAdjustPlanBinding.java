/*
 * Inflates the item_adjust_plan views directly into a caller-supplied parent and binds to that
 * parent, so the parent itself becomes the binding's root. Hence getRoot returns a plain View and
 * inflate offers no detached option. bind finds four children (two AppCompatTextViews and two
 * AppCompatImageViews) under the given root and throws for the first ID it cannot find.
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

public final class ItemAdjustPlanBinding implements ViewBinding {
  /**
   * Holds whatever View bind received, with no cast, so any View type is accepted as root as long
   * as all four children are found under it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView desTv;

  @NonNull
  public final AppCompatImageView editImg;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView titleTv;

  private ItemAdjustPlanBinding(@NonNull View rootView, @NonNull AppCompatTextView desTv,
      @NonNull AppCompatImageView editImg, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.editImg = editImg;
    this.img = img;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attachToParent flag: the layout is always added to parent, so parent is required.
   */
  @NonNull
  public static ItemAdjustPlanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit test makes a null
    // parent fail at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the inflated views to parent; its
    // return value is ignored because bind is given parent directly.
    inflater.inflate(R.layout.item_adjust_plan, parent);
    // Lookups search all of parent's children, not only the views just inflated, so a child
    // already in parent carrying one of these IDs could be matched instead.
    return bind(parent);
  }

  @NonNull
  public static ItemAdjustPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a null result and a break it names the view that was
    // missing; des_tv is checked first and title_tv last.
    missingId: {
      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.edit_img;
      AppCompatImageView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Unlike the other bindings here, rootView is passed through uncast, so no
      // ClassCastException can arise from the root's type.
      return new ItemAdjustPlanBinding(rootView, desTv, editImg, img, titleTv);
    }
    // Reached only through a break; for example a missing edit_img yields a message ending in
    // ":id/edit_img" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
