/*
 * Wraps the item_radio_button layout, whose root view is itself the RadioButton. The binding
 * therefore has no child lookups, and getRoot returns the button directly.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;

public final class ItemRadioButtonBinding implements ViewBinding {
  private final RadioButton rootView;

  private ItemRadioButtonBinding(RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public RadioButton getRoot() {
    return rootView;
  }

  public static ItemRadioButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRadioButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRadioButtonBinding bind(View rootView) {
    // This null check is the only validation, since there is no child search that would otherwise
    // fail on a null root. A root that is not a RadioButton throws ClassCastException at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRadioButtonBinding((RadioButton) rootView);
  }
}
