/*
 * Holds the talk_about_tab_title layout, a single AppCompatTextView that serves as the binding's
 * root, so there are no child fields to resolve. Both inflate overloads lead to bind, which only
 * guards against null and casts the view.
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

public final class TalkAboutTabTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private TalkAboutTabTitleBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkAboutTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkAboutTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.talk_about_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkAboutTabTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only when the supplied view is an AppCompatTextView or a subclass,
    // otherwise throwing ClassCastException; getRoot later returns this same view.
    return new TalkAboutTabTitleBinding((AppCompatTextView) rootView);
  }
}
