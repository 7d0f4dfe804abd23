/*
 * Wraps the item_home_learn root, a ConstraintLayout, and binds no child views. The inflate
 * overloads create the tree, optionally add it to a parent, and pass it to bind, which only checks
 * and casts the root.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;

/**
 * A view binding class for the layout file {@code R.layout.item_home_learn}.
 */
public final class ItemHomeLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHomeLearnBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent supplies only layout parameters.
    // A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLearnBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check alone keeps a null root out. Casting null
    // to ConstraintLayout would succeed quietly and leave a null behind the @NonNull getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeLearnBinding((ConstraintLayout) rootView);
  }
}
