/*
 * Gives typed access to the image, number container, number text and title of a word finish item
 * layout that is inflated into a caller's container. inflate adds the views to parent, and bind
 * looks each one up under that parent in the order img, num_ll, number_tv, title, building the
 * holder only when all four exist.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class LayoutWordFinishItemBinding implements ViewBinding {
  /**
   * Refers to the container the layout was inflated into, so getRoot does not return a view owned
   * by this layout alone.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout numLl;

  @NonNull
  public final AppCompatTextView numberTv;

  @NonNull
  public final AppCompatTextView title;

  private LayoutWordFinishItemBinding(@NonNull View rootView, @NonNull AppCompatImageView img,
      @NonNull LinearLayout numLl, @NonNull AppCompatTextView numberTv,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.img = img;
    this.numLl = numLl;
    this.numberTv = numberTv;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordFinishItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check is explicit because @NonNull alone does not stop a null at runtime; a null parent
    // fails here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_word_finish_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWordFinishItemBinding bind(@NonNull View rootView) {
    int id;
    // If number_tv is missing, the block is left with id equal to R.id.number_tv and the message
    // below names it, even though img and num_ll were found.
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.num_ll;
      LinearLayout numLl = ViewBindings.findChildViewById(rootView, id);
      if (numLl == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutWordFinishItemBinding(rootView, img, numLl, numberTv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
