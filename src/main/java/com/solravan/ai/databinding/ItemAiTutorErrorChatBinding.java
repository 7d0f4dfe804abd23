/*
 * Holds the root and two text views of the item_ai_tutor_error_chat layout. inflate builds the
 * tree and delegates to bind, which requires both network_error_tv and try_again_tv to be present
 * and otherwise throws, naming the first absent one.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemAiTutorErrorChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView networkErrorTv;

  @NonNull
  public final AppCompatTextView tryAgainTv;

  /**
   * Private, so instances come only from bind, after both views are verified.
   */
  private ItemAiTutorErrorChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView networkErrorTv, @NonNull AppCompatTextView tryAgainTv) {
    this.rootView = rootView;
    this.networkErrorTv = networkErrorTv;
    this.tryAgainTv = tryAgainTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTutorErrorChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTutorErrorChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done separately when requested.
    View root = inflater.inflate(R.layout.item_ai_tutor_error_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTutorErrorChatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // If network_error_tv is missing, the check for try_again_tv never runs, so the error
      // reports only the first.
      id = R.id.network_error_tv;
      AppCompatTextView networkErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorTv == null) {
        break missingId;
      }

      id = R.id.try_again_tv;
      AppCompatTextView tryAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainTv == null) {
        break missingId;
      }

      // Throws ClassCastException before construction if the root is not a ConstraintLayout.
      return new ItemAiTutorErrorChatBinding((ConstraintLayout) rootView, networkErrorTv,
          tryAgainTv);
    }
    // The NullPointerException carries the resource name, for example one ending in
    // id/try_again_tv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
