/*
 * Binds the item_tutor_menu layout, exposing its ConstraintLayout root and four required children:
 * an inner content ConstraintLayout, a Space and two text views. Inflation goes through inflate,
 * which adds the root to a parent only on request and then calls bind. bind looks the ids up in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemTutorMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested below the root, distinct from the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final AppCompatTextView subDes;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, and reached only from bind after each view is found.
   */
  private ItemTutorMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull Space rightSpace,
      @NonNull AppCompatTextView subDes, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.rightSpace = rightSpace;
    this.subDes = subDes;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that attachment is controlled solely by attachToParent. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tutor_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorMenuBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the throw below, with id naming the view that failed. For
    // example, if content_cl and right_space resolve but sub_des does not, title is never searched
    // and the message names sub_des.
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.right_space;
      // Assigning to androidx.legacy.widget.Space casts the found view, so a different class under
      // right_space throws ClassCastException.
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.sub_des;
      AppCompatTextView subDes = ViewBindings.findChildViewById(rootView, id);
      if (subDes == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTutorMenuBinding((ConstraintLayout) rootView, contentCl, rightSpace, subDes,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
