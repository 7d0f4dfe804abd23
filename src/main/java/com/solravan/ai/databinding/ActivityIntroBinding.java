/*
 * Binds the activity_intro layout: inflate creates the view tree, and bind resolves five required
 * children by id, throwing on the first one missing. The root is stored twice, privately for
 * getRoot and publicly as the rootView field, so both point at the same ConstraintLayout.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Found by the container id, so unlike rootView it is a child of the root and a different view.
   */
  @NonNull
  public final NestedScrollView container;

  /**
   * Despite its name this field is a public copy of the root itself, filled by cast in bind, not a
   * child looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSignin;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout clBottom,
      @NonNull NestedScrollView container, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvLeft, @NonNull TextView tvSignin) {
    this.rootLayout = rootLayout;
    this.btnContinue = btnContinue;
    this.clBottom = clBottom;
    this.container = container;
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvSignin = tvSignin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The trailing underscore keeps this local apart from the rootView parameter. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvSignin;
      TextView tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      // The root is passed twice, as rootLayout for getRoot and as rootView_ for the public
      // rootView field.
      return new ActivityIntroBinding((ConstraintLayout) rootView, btnContinue, clBottom, container,
          rootView_, tvLeft, tvSignin);
    }
    // Names only the failing view, e.g. "com.solravan.ai:id/tvSignin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
