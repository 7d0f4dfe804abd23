/*
 * Wraps the dialog_switch_person_plan layout in an object holding its six named views and its
 * ConstraintLayout root. inflate builds the tree and always hands the root to bind. bind looks
 * each id up under the root, stops at the first that is missing and throws, or otherwise builds
 * the instance. All fields are final and non-null, so holders of a binding can use any field
 * without checks.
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

public final class DialogSwitchPersonPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id switch__bg_view, with a double underscore. The field name drops it, so
   * searching the layout for the field name will not find the id.
   */
  @NonNull
  public final View switchBgView;

  @NonNull
  public final ConstraintLayout switchCl;

  @NonNull
  public final AppCompatImageView switchLeftImg;

  /**
   * Likewise bound from switch__title, not from a single-underscore id.
   */
  @NonNull
  public final AppCompatTextView switchTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topView;

  private DialogSwitchPersonPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull View switchBgView, @NonNull ConstraintLayout switchCl,
      @NonNull AppCompatImageView switchLeftImg, @NonNull AppCompatTextView switchTitle,
      @NonNull AppCompatTextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.switchBgView = switchBgView;
    this.switchCl = switchCl;
    this.switchLeftImg = switchLeftImg;
    this.switchTitle = switchTitle;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchPersonPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchPersonPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root. The optional addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_switch_person_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchPersonPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when several views are
      // missing; here switch__bg_view is checked first.
      id = R.id.switch__bg_view;
      View switchBgView = ViewBindings.findChildViewById(rootView, id);
      if (switchBgView == null) {
        break missingId;
      }

      id = R.id.switch_cl;
      ConstraintLayout switchCl = ViewBindings.findChildViewById(rootView, id);
      if (switchCl == null) {
        break missingId;
      }

      // The declared type AppCompatImageView is enforced on assignment, so a plain ImageView at
      // this id throws ClassCastException instead of reaching the missing-id branch.
      id = R.id.switch_left_img;
      AppCompatImageView switchLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (switchLeftImg == null) {
        break missingId;
      }

      id = R.id.switch__title;
      AppCompatTextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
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

      // rootView is cast rather than checked: a non-ConstraintLayout root throws
      // ClassCastException after all six lookups have succeeded.
      return new DialogSwitchPersonPlanBinding((ConstraintLayout) rootView, switchBgView, switchCl,
          switchLeftImg, switchTitle, title, topView);
    }
    // Reached only through a break. id is the failed lookup; for example, switch_left_img if
    // switch__bg_view and switch_cl were found. getResourceName gives its full package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
