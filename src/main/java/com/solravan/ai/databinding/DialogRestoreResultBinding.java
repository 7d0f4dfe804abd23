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

/**
 * A view binding class for the layout file {@code dialog_restore_result.xml}.
 */
@SuppressWarnings("unused")
public final class DialogRestoreResultBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. The public container field is a separate child found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button binding for canceling an action.
   */
  @NonNull
  public final AppCompatTextView cancelBt;

  /**
   * The container view binding.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The text view binding, for displaying a description or message.
   */
  @NonNull
  public final AppCompatTextView desTv;

  /**
   * Image view for closing the dialog.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The button binding for submitting or continuing.
   */
  @NonNull
  public final AppCompatTextView submitBt;

  /**
   * The text view binding, for displaying a title.
   */
  @NonNull
  public final AppCompatTextView tiitle;

  /**
   * Only bind calls this, after all six child lookups have returned non-null.
   */
  private DialogRestoreResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelBt, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView desTv, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView submitBt, @NonNull AppCompatTextView tiitle) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.container = container;
    this.desTv = desTv;
    this.ivClose = ivClose;
    this.submitBt = submitBt;
    this.tiitle = tiitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_restore_result, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // After a break, id holds the id whose lookup failed, so only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.cancel_bt;
      AppCompatTextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.submit_bt;
      AppCompatTextView submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      // The lookup uses the id R.id.tiitle with this spelling, so renaming that id in the layout
      // means this line must change too.
      id = R.id.tiitle;
      AppCompatTextView tiitle = ViewBindings.findChildViewById(rootView, id);
      if (tiitle == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogRestoreResultBinding((ConstraintLayout) rootView, cancelBt, container,
          desTv, ivClose, submitBt, tiitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
