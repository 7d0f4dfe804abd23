/*
 * Binds the two views of the item_expansion_retry layout, a text view and an image view, to final
 * fields. inflate adds the layout to the given parent and binds that parent. bind finds hint_title
 * and then retry_img, and throws a NullPointerException naming whichever id is missing first, so
 * an object exists only when both were found.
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

public final class ItemExpansionRetryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView hintTitle;

  @NonNull
  public final AppCompatImageView retryImg;

  private ItemExpansionRetryBinding(@NonNull View rootView, @NonNull AppCompatTextView hintTitle,
      @NonNull AppCompatImageView retryImg) {
    this.rootView = rootView;
    this.hintTitle = hintTitle;
    this.retryImg = retryImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpansionRetryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_expansion_retry, parent);
    // inflate's return value is ignored, and the lookups and getRoot both work on the caller's
    // parent.
    return bind(parent);
  }

  @NonNull
  public static ItemExpansionRetryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint_title;
      AppCompatTextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.retry_img;
      AppCompatImageView retryImg = ViewBindings.findChildViewById(rootView, id);
      if (retryImg == null) {
        break missingId;
      }

      return new ItemExpansionRetryBinding(rootView, hintTitle, retryImg);
    }
    // id still holds the failed lookup's id; if hint_title is missing, retry_img is never searched
    // and the message names hint_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
