/*
 * Wraps the activity_lesson_details layout in a holder of typed view references for a screen built
 * from images, text views, three numbered task panels inside a scroll view, a guideline and custom
 * highlight, loading and drawable-text views. The inflate overloads build the tree and pass its
 * root to bind, which resolves each child by id in a fixed order and stores them in final public
 * fields. The root is stored twice, as the private rootView returned by getRoot() and as the
 * public container, so both names refer to one object. Any child missing from the tree stops bind
 * with a NullPointerException naming that child's id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.DrawableTextView;
import com.solravan.ai.widget.HighlightView;
import com.solravan.ai.widget.LoadingView;

public final class ActivityLessonDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView bulbImg;

  /**
   * Not looked up by id: bind assigns it from the root itself, so it is the same ConstraintLayout
   * that getRoot() returns and can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView hintIcon;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The panel0, panel1 and panel2 fields, and the matching lessonTaskTargetTv0 to Tv2, are
   * separate ids, each checked on its own; a layout with only two panels fails bind on
   * lesson_task_inner_panel2.
   */
  @NonNull
  public final ConstraintLayout lessonTaskInnerPanel0;

  @NonNull
  public final ConstraintLayout lessonTaskInnerPanel1;

  @NonNull
  public final ConstraintLayout lessonTaskInnerPanel2;

  /**
   * Resolved from lesson_task_outer_panel as a NestedScrollView; a layout giving that id to
   * another view type would not satisfy this field's type.
   */
  @NonNull
  public final NestedScrollView lessonTaskOuterPanel;

  @NonNull
  public final AppCompatTextView lessonTaskTargetTv0;

  @NonNull
  public final AppCompatTextView lessonTaskTargetTv1;

  @NonNull
  public final AppCompatTextView lessonTaskTargetTv2;

  @NonNull
  public final AppCompatTextView lessonTaskTv;

  @NonNull
  public final AppCompatImageView pinImg;

  @NonNull
  public final AppCompatTextView preparationTv;

  /**
   * Found like any other child, so the layout's Guideline must carry the shader_guideline id or
   * bind fails even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline shaderGuideline;

  @NonNull
  public final AppCompatImageView shaderPin;

  @NonNull
  public final AppCompatTextView shaderTv;

  @NonNull
  public final HighlightView shaderView;

  @NonNull
  public final AppCompatTextView startTv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LoadingView translateLoading;

  @NonNull
  public final DrawableTextView translateTv;

  /**
   * Parameters follow the lookup order in bind; because many share a type, such as the several
   * AppCompatTextView and ConstraintLayout arguments, swapping two in a call still compiles but
   * binds views to the wrong fields.
   */
  private ActivityLessonDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull AppCompatImageView bulbImg,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView desc,
      @NonNull AppCompatImageView hintIcon, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout lessonTaskInnerPanel0,
      @NonNull ConstraintLayout lessonTaskInnerPanel1,
      @NonNull ConstraintLayout lessonTaskInnerPanel2,
      @NonNull NestedScrollView lessonTaskOuterPanel, @NonNull AppCompatTextView lessonTaskTargetTv0,
      @NonNull AppCompatTextView lessonTaskTargetTv1,
      @NonNull AppCompatTextView lessonTaskTargetTv2, @NonNull AppCompatTextView lessonTaskTv,
      @NonNull AppCompatImageView pinImg, @NonNull AppCompatTextView preparationTv,
      @NonNull Guideline shaderGuideline, @NonNull AppCompatImageView shaderPin,
      @NonNull AppCompatTextView shaderTv, @NonNull HighlightView shaderView,
      @NonNull AppCompatTextView startTv, @NonNull AppCompatTextView title,
      @NonNull LoadingView translateLoading, @NonNull DrawableTextView translateTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bulbImg = bulbImg;
    this.container = container;
    this.desc = desc;
    this.hintIcon = hintIcon;
    this.icon = icon;
    this.lessonTaskInnerPanel0 = lessonTaskInnerPanel0;
    this.lessonTaskInnerPanel1 = lessonTaskInnerPanel1;
    this.lessonTaskInnerPanel2 = lessonTaskInnerPanel2;
    this.lessonTaskOuterPanel = lessonTaskOuterPanel;
    this.lessonTaskTargetTv0 = lessonTaskTargetTv0;
    this.lessonTaskTargetTv1 = lessonTaskTargetTv1;
    this.lessonTaskTargetTv2 = lessonTaskTargetTv2;
    this.lessonTaskTv = lessonTaskTv;
    this.pinImg = pinImg;
    this.preparationTv = preparationTv;
    this.shaderGuideline = shaderGuideline;
    this.shaderPin = shaderPin;
    this.shaderTv = shaderTv;
    this.shaderView = shaderView;
    this.startTv = startTv;
    this.title = title;
    this.translateLoading = translateLoading;
    this.translateTv = translateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root; when
    // attachToParent is set the root is added to parent afterwards, and bind still sees the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_lesson_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Twenty-three id lookups run in field order, each storing its id before the null check, so a
    // break leaves id on the first missing child; for example, if desc and hint_icon are both
    // absent, only desc is reported.
    missingId: {
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bulb_img;
      AppCompatImageView bulbImg = ViewBindings.findChildViewById(rootView, id);
      if (bulbImg == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when later children are missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hint_icon;
      AppCompatImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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
      NestedScrollView lessonTaskOuterPanel = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskOuterPanel == null) {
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

      id = R.id.lesson_task_tv;
      AppCompatTextView lessonTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskTv == null) {
        break missingId;
      }

      id = R.id.pin_img;
      AppCompatImageView pinImg = ViewBindings.findChildViewById(rootView, id);
      if (pinImg == null) {
        break missingId;
      }

      id = R.id.preparation_tv;
      AppCompatTextView preparationTv = ViewBindings.findChildViewById(rootView, id);
      if (preparationTv == null) {
        break missingId;
      }

      id = R.id.shader_guideline;
      Guideline shaderGuideline = ViewBindings.findChildViewById(rootView, id);
      if (shaderGuideline == null) {
        break missingId;
      }

      id = R.id.shader_pin;
      AppCompatImageView shaderPin = ViewBindings.findChildViewById(rootView, id);
      if (shaderPin == null) {
        break missingId;
      }

      id = R.id.shader_tv;
      AppCompatTextView shaderTv = ViewBindings.findChildViewById(rootView, id);
      if (shaderTv == null) {
        break missingId;
      }

      // The shader group (shader_guideline, shader_pin, shader_tv, shader_view) is resolved in
      // sequence; a missing shader_view is reported only if the earlier three were found.
      id = R.id.shader_view;
      HighlightView shaderView = ViewBindings.findChildViewById(rootView, id);
      if (shaderView == null) {
        break missingId;
      }

      id = R.id.start_tv;
      AppCompatTextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translate_loading;
      LoadingView translateLoading = ViewBindings.findChildViewById(rootView, id);
      if (translateLoading == null) {
        break missingId;
      }

      // Last lookup; if translate_tv is missing, every earlier child was found and the message
      // names translate_tv.
      id = R.id.translate_tv;
      DrawableTextView translateTv = ViewBindings.findChildViewById(rootView, id);
      if (translateTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as container, which keeps
      // getRoot() and container identical.
      return new ActivityLessonDetailsBinding((ConstraintLayout) rootView, backImg, bulbImg,
          container, desc, hintIcon, icon, lessonTaskInnerPanel0, lessonTaskInnerPanel1,
          lessonTaskInnerPanel2, lessonTaskOuterPanel, lessonTaskTargetTv0, lessonTaskTargetTv1,
          lessonTaskTargetTv2, lessonTaskTv, pinImg, preparationTv, shaderGuideline, shaderPin,
          shaderTv, shaderView, startTv, title, translateLoading, translateTv);
    }
    // Reached only through a break; getResourceName converts the stored id into a
    // package:type/entry string, such as one ending in id/pin_img when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
