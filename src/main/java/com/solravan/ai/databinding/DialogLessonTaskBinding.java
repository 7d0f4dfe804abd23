/*
 * Wraps the dialog_lesson_task layout in typed references to its ConstraintLayout root and its
 * required children, including three numbered sets of panel, image and text views. The inflate
 * overloads produce the view tree, attach it manually if requested, and delegate to bind. bind
 * resolves each child by id in declaration order and stops at the first one that is absent,
 * throwing with that id's resource name. The parent field is not looked up: it is the root itself,
 * so getRoot and parent return the same object.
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
import com.solravan.ai.widget.DrawableTextView;

public final class DialogLessonTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bulbImg;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final Guideline guideline;

  /**
   * The three inner panels are indexed 0 to 2, matching the lessonTaskTargetImg and
   * lessonTaskTargetTv fields of the same index. bind requires all of them, so a layout with fewer
   * sets cannot be bound.
   */
  @NonNull
  public final ConstraintLayout lessonTaskInnerPanel0;

  @NonNull
  public final ConstraintLayout lessonTaskInnerPanel1;

  @NonNull
  public final ConstraintLayout lessonTaskInnerPanel2;

  @NonNull
  public final ConstraintLayout lessonTaskOuterPanel;

  @NonNull
  public final AppCompatImageView lessonTaskTargetImg0;

  @NonNull
  public final AppCompatImageView lessonTaskTargetImg1;

  @NonNull
  public final AppCompatImageView lessonTaskTargetImg2;

  @NonNull
  public final AppCompatTextView lessonTaskTargetTv0;

  @NonNull
  public final AppCompatTextView lessonTaskTargetTv1;

  @NonNull
  public final AppCompatTextView lessonTaskTargetTv2;

  /**
   * This is the same object as rootView, not a child. It shares its name with the ViewGroup
   * parameter of inflate but is unrelated to it.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatImageView pinImg;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final DrawableTextView translateTv;

  /**
   * Takes eighteen references in field order. Several arguments share a type, so swapping two of
   * them would still compile but would wire the fields to the wrong views.
   */
  private DialogLessonTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bulbImg, @NonNull AppCompatImageView close,
      @NonNull Guideline guideline, @NonNull ConstraintLayout lessonTaskInnerPanel0,
      @NonNull ConstraintLayout lessonTaskInnerPanel1,
      @NonNull ConstraintLayout lessonTaskInnerPanel2,
      @NonNull ConstraintLayout lessonTaskOuterPanel,
      @NonNull AppCompatImageView lessonTaskTargetImg0,
      @NonNull AppCompatImageView lessonTaskTargetImg1,
      @NonNull AppCompatImageView lessonTaskTargetImg2,
      @NonNull AppCompatTextView lessonTaskTargetTv0,
      @NonNull AppCompatTextView lessonTaskTargetTv1,
      @NonNull AppCompatTextView lessonTaskTargetTv2, @NonNull ConstraintLayout parent,
      @NonNull AppCompatImageView pinImg, @NonNull AppCompatTextView title,
      @NonNull DrawableTextView translateTv) {
    this.rootView = rootView;
    this.bulbImg = bulbImg;
    this.close = close;
    this.guideline = guideline;
    this.lessonTaskInnerPanel0 = lessonTaskInnerPanel0;
    this.lessonTaskInnerPanel1 = lessonTaskInnerPanel1;
    this.lessonTaskInnerPanel2 = lessonTaskInnerPanel2;
    this.lessonTaskOuterPanel = lessonTaskOuterPanel;
    this.lessonTaskTargetImg0 = lessonTaskTargetImg0;
    this.lessonTaskTargetImg1 = lessonTaskTargetImg1;
    this.lessonTaskTargetImg2 = lessonTaskTargetImg2;
    this.lessonTaskTargetTv0 = lessonTaskTargetTv0;
    this.lessonTaskTargetTv1 = lessonTaskTargetTv1;
    this.lessonTaskTargetTv2 = lessonTaskTargetTv2;
    this.parent = parent;
    this.pinImg = pinImg;
    this.title = title;
    this.translateTv = translateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance that the public parent field holds.
    return rootView;
  }

  @NonNull
  public static DialogLessonTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and the parent is used only for layout params. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_lesson_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessonTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order sets the reported id when several children are missing. If bulb_img and
      // close are both absent, the exception names bulb_img.
      id = R.id.bulb_img;
      AppCompatImageView bulbImg = ViewBindings.findChildViewById(rootView, id);
      if (bulbImg == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.guideline;
      // findChildViewById is generic and its result is cast at this assignment. A view of another
      // class under the guideline id therefore throws ClassCastException instead of the
      // missing-view error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lesson_task_inner_panel0;
      ConstraintLayout lessonTaskInnerPanel0 = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskInnerPanel0 == null) {
        break missingId;
      }

      id = R.id.lesson_task_inner_panel1;
      ConstraintLayout lessonTaskInnerPanel1 = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskInnerPanel1 == null) {
        break missingId;
      }

      id = R.id.lesson_task_inner_panel2;
      ConstraintLayout lessonTaskInnerPanel2 = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskInnerPanel2 == null) {
        break missingId;
      }

      id = R.id.lesson_task_outer_panel;
      ConstraintLayout lessonTaskOuterPanel = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskOuterPanel == null) {
        break missingId;
      }

      id = R.id.lesson_task_target_img0;
      AppCompatImageView lessonTaskTargetImg0 = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskTargetImg0 == null) {
        break missingId;
      }

      id = R.id.lesson_task_target_img1;
      AppCompatImageView lessonTaskTargetImg1 = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskTargetImg1 == null) {
        break missingId;
      }

      id = R.id.lesson_task_target_img2;
      AppCompatImageView lessonTaskTargetImg2 = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskTargetImg2 == null) {
        break missingId;
      }

      id = R.id.lesson_task_target_tv0;
      AppCompatTextView lessonTaskTargetTv0 = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskTargetTv0 == null) {
        break missingId;
      }

      id = R.id.lesson_task_target_tv1;
      AppCompatTextView lessonTaskTargetTv1 = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskTargetTv1 == null) {
        break missingId;
      }

      id = R.id.lesson_task_target_tv2;
      AppCompatTextView lessonTaskTargetTv2 = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskTargetTv2 == null) {
        break missingId;
      }

      // parent needs no lookup. This cast throws ClassCastException for a root that is not a
      // ConstraintLayout, but only after the thirteen lookups above succeed and before pin_img is
      // checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.pin_img;
      AppCompatImageView pinImg = ViewBindings.findChildViewById(rootView, id);
      if (pinImg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translate_tv;
      DrawableTextView translateTv = ViewBindings.findChildViewById(rootView, id);
      if (translateTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as parent, which is why getRoot() ==
      // parent holds for every instance.
      return new DialogLessonTaskBinding((ConstraintLayout) rootView, bulbImg, close, guideline,
          lessonTaskInnerPanel0, lessonTaskInnerPanel1, lessonTaskInnerPanel2, lessonTaskOuterPanel,
          lessonTaskTargetImg0, lessonTaskTargetImg1, lessonTaskTargetImg2, lessonTaskTargetTv0,
          lessonTaskTargetTv1, lessonTaskTargetTv2, parent, pinImg, title, translateTv);
    }
    // id keeps the value of the lookup that broke out. For example, if only translate_tv is
    // missing, the message ends with id/translate_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
