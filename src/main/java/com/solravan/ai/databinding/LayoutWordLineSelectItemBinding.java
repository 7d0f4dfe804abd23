/*
 * Exposes the selection controls of a word line item layout: cancel, choose and delete texts, two
 * ConstraintLayout containers, a selected image, a select-all row and a title. inflate places
 * these views inside the caller's parent, and bind resolves all eight beneath it by id in
 * declaration order. The holder is built only when every one of them is present. Callers read the
 * public final fields, whose references never change after construction.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class LayoutWordLineSelectItemBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, since the layout's views are added into it rather than
   * under a new root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final ConstraintLayout chooseModeLl;

  @NonNull
  public final ConstraintLayout chooseNormalLl;

  @NonNull
  public final AppCompatTextView chooseTv;

  @NonNull
  public final AppCompatTextView deleteTv;

  @NonNull
  public final AppCompatImageView imgSelected;

  @NonNull
  public final LinearLayout selectAllLl;

  @NonNull
  public final AppCompatTextView title;

  private LayoutWordLineSelectItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull ConstraintLayout chooseModeLl,
      @NonNull ConstraintLayout chooseNormalLl, @NonNull AppCompatTextView chooseTv,
      @NonNull AppCompatTextView deleteTv, @NonNull AppCompatImageView imgSelected,
      @NonNull LinearLayout selectAllLl, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.chooseModeLl = chooseModeLl;
    this.chooseNormalLl = chooseNormalLl;
    this.chooseTv = chooseTv;
    this.deleteTv = deleteTv;
    this.imgSelected = imgSelected;
    this.selectAllLl = selectAllLl;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordLineSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard for the @NonNull contract, failing with the argument's name before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is discarded; the layout's children now live in parent, which bind
    // searches.
    inflater.inflate(R.layout.layout_word_line_select_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWordLineSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one id variable, and each assigns it first, so a break leaves the id of
    // the first absent view; e.g. a layout lacking delete_tv reports delete_tv even though
    // cancel_tv through choose_tv were found.
    missingId: {
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.choose_mode_ll;
      ConstraintLayout chooseModeLl = ViewBindings.findChildViewById(rootView, id);
      if (chooseModeLl == null) {
        break missingId;
      }

      id = R.id.choose_normal_ll;
      ConstraintLayout chooseNormalLl = ViewBindings.findChildViewById(rootView, id);
      if (chooseNormalLl == null) {
        break missingId;
      }

      id = R.id.choose_tv;
      AppCompatTextView chooseTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      AppCompatTextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.img_selected;
      AppCompatImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.select_all_ll;
      LinearLayout selectAllLl = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLl == null) {
        break missingId;
      }

      // title is the last lookup, so the constructor below runs only after all eight references
      // are non-null.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutWordLineSelectItemBinding(rootView, cancelTv, chooseModeLl, chooseNormalLl,
          chooseTv, deleteTv, imgSelected, selectAllLl, title);
    }
    // Converts the stored id to its full resource name for the exception text; this is skipped
    // when every lookup succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
