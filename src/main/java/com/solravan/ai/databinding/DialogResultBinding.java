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
 * A view binding class for the layout file {@code dialog_result.xml}.
 */
@SuppressWarnings("unused")
public final class DialogResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The text view for displaying the result description.
   */
  @NonNull
  public final AppCompatTextView resultDes;

  /**
   * The image view for displaying the result icon.
   */
  @NonNull
  public final AppCompatImageView resultIc;

  /**
   * Only bind calls this, after both child lookups have returned non-null.
   */
  private DialogResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView resultDes, @NonNull AppCompatImageView resultIc) {
    this.rootView = rootView;
    this.resultDes = resultDes;
    this.resultIc = resultIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_result, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // result_des is checked before result_ic, so if both are missing only result_des is named in
    // the exception.
    missingId: {
      id = R.id.result_des;
      AppCompatTextView resultDes = ViewBindings.findChildViewById(rootView, id);
      if (resultDes == null) {
        break missingId;
      }

      id = R.id.result_ic;
      AppCompatImageView resultIc = ViewBindings.findChildViewById(rootView, id);
      if (resultIc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogResultBinding((ConstraintLayout) rootView, resultDes, resultIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
