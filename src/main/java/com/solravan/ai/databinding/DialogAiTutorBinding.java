/*
 * Gives typed access to the three child views of dialog_ai_tutor and to its ConstraintLayout root.
 * inflate builds the view tree and passes the root to bind. bind accepts the root only if all
 * three ids resolve below it.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogAiTutorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final View topView;

  /**
   * Reached only from bind, once all three lookups have succeeded.
   */
  private DialogAiTutorBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull ConstraintLayout contentCl, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_ai_tutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiTutorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bottom_space, content_cl, top_view, and id records the one in
    // progress, so the first missing view is the one reported.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to pass.
      return new DialogAiTutorBinding((ConstraintLayout) rootView, bottomSpace, contentCl, topView);
    }
    // Example: if only top_view is absent, id is R.id.top_view and the message ends with its full
    // resource name, in the package:id/top_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
