/*
 * Binds the item_expansion_normal_hint layout into a caller-supplied parent. inflate attaches the
 * content to parent and binds parent as the root. bind requires the two text views hint_des and
 * hint_title and throws a NullPointerException naming the first one that is absent.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemExpansionNormalHintBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView hintDes;

  @NonNull
  public final AppCompatTextView hintTitle;

  private ItemExpansionNormalHintBinding(@NonNull View rootView,
      @NonNull AppCompatTextView hintDes, @NonNull AppCompatTextView hintTitle) {
    this.rootView = rootView;
    this.hintDes = hintDes;
    this.hintTitle = hintTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpansionNormalHintBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced, so a null parent is rejected here with the message parent
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent and binds parent, so getRoot returns the caller's own
    // container.
    inflater.inflate(R.layout.item_expansion_normal_hint, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemExpansionNormalHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // hint_des is checked before hint_title, so if both are missing the message names hint_des.
    missingId: {
      id = R.id.hint_des;
      AppCompatTextView hintDes = ViewBindings.findChildViewById(rootView, id);
      if (hintDes == null) {
        break missingId;
      }

      id = R.id.hint_title;
      AppCompatTextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      return new ItemExpansionNormalHintBinding(rootView, hintDes, hintTitle);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
