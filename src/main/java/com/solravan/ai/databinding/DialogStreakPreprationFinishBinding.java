/*
 * Binds the dialog_streak_prepration_finish layout, holding eleven required children (text views,
 * image views and plain views) under a ConstraintLayout root. Inflation goes through inflate,
 * which hands the new root to bind, and bind can also wrap a root inflated elsewhere. bind finds
 * each child by id and throws for the first one that is absent. Only after every check passes does
 * it call the private constructor, so a binding never carries a null view.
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

public final class DialogStreakPreprationFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final AppCompatTextView tvOneTitle;

  @NonNull
  public final AppCompatTextView tvTwo;

  @NonNull
  public final AppCompatTextView tvTwoTitle;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Called only by bind after all checks pass. The parameters are positional and several share
   * AppCompatTextView, so their order must stay in step with the call in bind.
   */
  private DialogStreakPreprationFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView action, @NonNull AppCompatImageView closeImg,
      @NonNull AppCompatImageView icon, @NonNull View line, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvOne, @NonNull AppCompatTextView tvOneTitle,
      @NonNull AppCompatTextView tvTwo, @NonNull AppCompatTextView tvTwoTitle,
      @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.action = action;
    this.closeImg = closeImg;
    this.icon = icon;
    this.line = line;
    this.title = title;
    this.tvOne = tvOne;
    this.tvOneTitle = tvOneTitle;
    this.tvTwo = tvTwo;
    this.tvTwoTitle = tvTwoTitle;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStreakPreprationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached and
    // without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreakPreprationFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The parent, if given, only shapes
    // the root's LayoutParams before the manual addView below.
    View root = inflater.inflate(R.layout.dialog_streak_prepration_finish, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStreakPreprationFinishBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block. Since id is assigned before every lookup, it
    // names the missing view when the throw runs.
    missingId: {
      id = R.id.action;
      // A view with this id but a class other than AppCompatTextView fails the implicit cast with
      // ClassCastException, not through the missing-id path.
      AppCompatTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_one;
      AppCompatTextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      AppCompatTextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      AppCompatTextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_two_title;
      AppCompatTextView tvTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTitle == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // All eleven lookups have passed here. The root itself is not looked up but cast, so it must
      // be a ConstraintLayout.
      return new DialogStreakPreprationFinishBinding((ConstraintLayout) rootView, action, closeImg,
          icon, line, title, tvOne, tvOneTitle, tvTwo, tvTwoTitle, viewOne, viewTwo);
    }
    // If tv_two and view_one were both absent, tv_two is checked first and is the one named, as
    // the full resource name ending in id/tv_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
