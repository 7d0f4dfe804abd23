/*
 * Binds the item_preparation_word_textview layout, whose root is itself an AppCompatTextView with
 * no bound children. The binding therefore holds only that root, and bind performs no ID lookups.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;

public final class ItemPreparationWordTextviewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemPreparationWordTextviewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreparationWordTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreparationWordTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preparation_word_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreparationWordTextviewBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, which fail on a missing child ID, the only check here is that a
    // root was passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the layout root is not an AppCompatTextView.
    return new ItemPreparationWordTextviewBinding((AppCompatTextView) rootView);
  }
}
