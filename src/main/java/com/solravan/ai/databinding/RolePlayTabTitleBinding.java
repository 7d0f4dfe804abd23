/*
 * Wraps the role_play_tab_title layout, whose root is itself an AppCompatTextView, so the binding
 * holds only that root and has no child fields. inflate builds the view and passes it to bind,
 * which does no id lookups and only rejects null before casting.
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

public final class RolePlayTabTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private RolePlayTabTitleBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RolePlayTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RolePlayTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.role_play_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RolePlayTabTitleBinding bind(@NonNull View rootView) {
    // A null view is reported as a NullPointerException with the message rootView; a non-null view
    // that is not an AppCompatTextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RolePlayTabTitleBinding((AppCompatTextView) rootView);
  }
}
