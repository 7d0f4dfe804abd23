/*
 * Binds the activity_webview layout, whose root is itself a FrameLayout, and exposes that root
 * both through getRoot and as flWebviewContainer. inflate builds the layout and passes it to bind,
 * which checks for null and casts but looks up no children.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWebviewContainer;

  private ActivityWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWebviewContainer) {
    this.rootView = rootView;
    this.flWebviewContainer = flWebviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Casting null to FrameLayout would succeed and leave both fields null, so null is rejected
    // here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container and the root are the same object. A root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout flWebviewContainer = (FrameLayout) rootView;

    return new ActivityWebviewBinding((FrameLayout) rootView, flWebviewContainer);
  }
}
