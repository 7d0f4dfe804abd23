/*
 * Describes the chat assistant popup's views: inflate builds the popup_window_chat_assistant
 * layout, and bind looks up the close icon and the hints, topic and translate text views under the
 * root. Every lookup must succeed, or bind throws and no binding is made. The returned object
 * keeps the root and the four views in final fields, so callers reach them directly.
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

public final class PopupWindowChatAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvHints;

  @NonNull
  public final AppCompatTextView tvTopic;

  @NonNull
  public final AppCompatTextView tvTranslate;

  private PopupWindowChatAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvHints,
      @NonNull AppCompatTextView tvTopic, @NonNull AppCompatTextView tvTranslate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvHints = tvHints;
    this.tvTopic = tvTopic;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowChatAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowChatAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens afterwards with addView, so
    // the root is added even when the parent argument is used only for layout parameters.
    View root = inflater.inflate(R.layout.popup_window_chat_assistant, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowChatAssistantBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvHints;
      AppCompatTextView tvHints = ViewBindings.findChildViewById(rootView, id);
      if (tvHints == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      AppCompatTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException, even after all four lookups pass.
      return new PopupWindowChatAssistantBinding((ConstraintLayout) rootView, ivClose, tvHints,
          tvTopic, tvTranslate);
    }
    // The id holds the last lookup tried, which is the first one that failed. For example, if
    // tvTopic is absent, its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
