/*
 * Binds item_tutor_empty_layout and keeps only its root as a plain View. No children are exposed
 * and no cast is applied, so the layout's root may be any view type.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;

public final class ItemTutorEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemTutorEmptyLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is attached only through the explicit addView, and only
    // when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.item_tutor_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorEmptyLayoutBinding bind(@NonNull View rootView) {
    // This is the only failure case in bind: a null root throws NullPointerException named after
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTutorEmptyLayoutBinding(rootView);
  }
}
