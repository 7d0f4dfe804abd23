/*
 * Binds the dialog_personal_plan tree to eight public child views: a nested ConstraintLayout, one
 * image, four numbered tip texts, a Guideline and a top view. Trees come either from inflate,
 * which builds them from the layout resource, or from an existing view passed to bind. In both
 * cases bind checks every id before the private constructor runs, so no field of a finished
 * binding is null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * Uses the same content_cl, top_guidel_line and top_view id constants as the particulars binding;
 * the constants are shared, but each layout must define its own views under them.
 */
public final class DialogPersonalPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView tip1;

  @NonNull
  public final AppCompatTextView tip2;

  @NonNull
  public final AppCompatTextView tip3;

  @NonNull
  public final AppCompatTextView tip4;

  @NonNull
  public final Guideline topGuidelLine;

  @NonNull
  public final View topView;

  private DialogPersonalPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView tip1, @NonNull AppCompatTextView tip2,
      @NonNull AppCompatTextView tip3, @NonNull AppCompatTextView tip4,
      @NonNull Guideline topGuidelLine, @NonNull View topView) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.img = img;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.topGuidelLine = topGuidelLine;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is added only after inflation, so it
   * receives layout params from parent without inflate returning parent.
   */
  @NonNull
  public static DialogPersonalPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_personal_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalPlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Ids are tried in alphabetical order of their names, with tip_1 to tip_4 after img, so a
    // layout missing both tip_3 and top_view reports tip_3.
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The four tip texts are separate fields numbered 1 to 4 rather than an array, so code that
      // loops over them has to list each one.
      id = R.id.tip_1;
      AppCompatTextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip_2;
      AppCompatTextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip_3;
      AppCompatTextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip_4;
      AppCompatTextView tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.top_guidel_line;
      Guideline topGuidelLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelLine == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Every argument here is a non-null result of the lookups above; the root cast requires a
      // ConstraintLayout root and throws ClassCastException otherwise.
      return new DialogPersonalPlanBinding((ConstraintLayout) rootView, contentCl, img, tip1, tip2,
          tip3, tip4, topGuidelLine, topView);
    }
    // getResourceName gives the full resource name of the failing id for the message, for example
    // one ending in id/tip_3 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
