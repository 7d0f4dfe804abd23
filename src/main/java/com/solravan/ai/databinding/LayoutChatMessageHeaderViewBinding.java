/*
 * Binds the single progress_bar view of R.layout.layout_chat_message_header_view, inflating that
 * layout into a caller-given parent which then serves as the root.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solravan.ai.R;

public final class LayoutChatMessageHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  private LayoutChatMessageHeaderViewBinding(@NonNull View rootView,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with message parent instead of reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_chat_message_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatMessageHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the break path is taken only when no progress_bar view is found under
    // rootView, and id then still holds R.id.progress_bar.
    missingId: {
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutChatMessageHeaderViewBinding(rootView, progressBar);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
