/*
 * Binds the dialog_scene_over_view layout, exposing its root ConstraintLayout and three required
 * children as final fields. inflate builds the tree and passes the root to bind. bind looks up
 * content_cl, des_tv and optional_tasks_tv in that order and throws if any is absent.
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

public final class DialogSceneOverViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView desTv;

  @NonNull
  public final AppCompatTextView optionalTasksTv;

  /**
   * Only bind calls this, after all three lookups succeed, so none of the fields is null.
   */
  private DialogSceneOverViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView desTv,
      @NonNull AppCompatTextView optionalTasksTv) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.desTv = desTv;
    this.optionalTasksTv = optionalTasksTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSceneOverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSceneOverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's LayoutParams
    // while still returning the layout root; if attaching is asked for, addView does it just
    // after.
    View root = inflater.inflate(R.layout.dialog_scene_over_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSceneOverViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id, which is reported below.
    int id;
    // If des_tv is absent, id still holds R.id.des_tv when the block is left, so the message below
    // ends in id/des_tv and optional_tasks_tv is never searched.
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.optional_tasks_tv;
      AppCompatTextView optionalTasksTv = ViewBindings.findChildViewById(rootView, id);
      if (optionalTasksTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another class throws
      // ClassCastException here.
      return new DialogSceneOverViewBinding((ConstraintLayout) rootView, contentCl, desTv,
          optionalTasksTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
