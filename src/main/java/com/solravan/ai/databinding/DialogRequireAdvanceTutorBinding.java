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

/**
 * A view binding class for the layout file {@code dialog_require_advance_tutor.xml}.
 */
@SuppressWarnings("unused")
public final class DialogRequireAdvanceTutorBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A text view binding for cancelling.
   */
  @NonNull
  public final AppCompatTextView cancelTv;

  /**
   * A text view for sub description.
   */
  @NonNull
  public final AppCompatTextView subDes;

  /**
   * A text view binding for switching to an advance tutor.
   */
  @NonNull
  public final AppCompatTextView switchAdvanceTutorTv;

  /**
   * A text view for the title.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * The top view binding.
   */
  @NonNull
  public final View topView;

  /**
   * Only bind calls this, after all five child lookups have returned non-null.
   */
  private DialogRequireAdvanceTutorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull AppCompatTextView subDes,
      @NonNull AppCompatTextView switchAdvanceTutorTv, @NonNull AppCompatTextView title,
      @NonNull View topView) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.subDes = subDes;
    this.switchAdvanceTutorTv = switchAdvanceTutorTv;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequireAdvanceTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequireAdvanceTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_require_advance_tutor, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequireAdvanceTutorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view.
    // cancel_tv is checked first and top_view last.
    missingId: {
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.sub_des;
      AppCompatTextView subDes = ViewBindings.findChildViewById(rootView, id);
      if (subDes == null) {
        break missingId;
      }

      id = R.id.switch_advance_tutor_tv;
      AppCompatTextView switchAdvanceTutorTv = ViewBindings.findChildViewById(rootView, id);
      if (switchAdvanceTutorTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout, even
      // when all children were found.
      return new DialogRequireAdvanceTutorBinding((ConstraintLayout) rootView, cancelTv, subDes,
          switchAdvanceTutorTv, title, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
