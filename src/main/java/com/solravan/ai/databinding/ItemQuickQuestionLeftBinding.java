/*
 * Binds the item_quick_question_left layout, whose root is a ConstraintLayout, to four child
 * views: a spacer, an inner ConstraintLayout, a PlayView and a SelectionTextview. inflate creates
 * the layout detached, optionally attaches it, and passes the root to bind. bind resolves the
 * children in order and throws, naming the first one missing.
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
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.SelectionTextview;

public final class ItemQuickQuestionLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * Found by ID under the root, so this is a different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PlayView ivPlay;

  @NonNull
  public final SelectionTextview tvMsg;

  private ItemQuickQuestionLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout clRoot, @NonNull PlayView ivPlay,
      @NonNull SelectionTextview tvMsg) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.clRoot = clRoot;
    this.ivPlay = ivPlay;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickQuestionLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static ItemQuickQuestionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_question_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickQuestionLeftBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ConstantConditions")
    int id;
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // findChildViewById looks only among rootView's descendants, so this ID must belong to an
      // inner view. A layout where only the root carries clRoot fails at this step.
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      PlayView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      SelectionTextview tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root cast runs last, so missing children are reported before a root that is not a
      // ConstraintLayout would fail.
      return new ItemQuickQuestionLeftBinding((ConstraintLayout) rootView, bottomSpace, clRoot,
          ivPlay, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
