/*
 * Binds the item_choose_age_layout layout to a nested content ConstraintLayout, an emoji text
 * view, an icon image and a title text view. inflate creates the tree and passes its root to bind.
 * bind looks up the four children by id under the root and stores them with it in final fields. If
 * any child is missing, bind throws a NullPointerException naming the first absent id in lookup
 * order.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemChooseAgeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found beneath the root by id, distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * A text view rather than an image, so callers set its content as text.
   */
  @NonNull
  public final AppCompatTextView emojTv;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  private ItemChooseAgeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView emojTv,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.emojTv = emojTv;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null and receives the root before bind. With
   * false, parent only supplies layout params.
   */
  @NonNull
  public static ItemChooseAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_age_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAgeLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The lookup order is content_cl, emoj_tv, icon, title, so a layout missing both icon and
    // title is reported as missing icon.
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.emoj_tv;
      AppCompatTextView emojTv = ViewBindings.findChildViewById(rootView, id);
      if (emojTv == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only after all four children are found.
      return new ItemChooseAgeLayoutBinding((ConstraintLayout) rootView, contentCl, emojTv, icon,
          title);
    }
    // id still holds the failed lookup, and its resource name is used for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
