/*
 * Binds the streak lesson-detail layout to typed, final fields: navigation and info images, a blur
 * view and background views, a scroll view and content container, lesson goal, hint and task text
 * views, and a start text. inflate inflates the layout resource and passes its root to bind. bind
 * resolves all 22 required children by id in a fixed order and passes them to the private
 * constructor together with the root cast to ConstraintLayout. Unlike the other streak bindings,
 * this one exposes the root only through getRoot.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.CircleImageView2;

import net.center.blurview.ShapeBlurView;

/**
 * Holds references only. Every field is set once in the constructor and never changes afterwards.
 */
public final class ActivityStreakLessonDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind fills it with the root cast to ConstraintLayout, so a
   * root of any other class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  /**
   * A ShapeBlurView from net.center.blurview; the layout must declare that class under bg_blur or
   * the assignment in bind throws.
   */
  @NonNull
  public final ShapeBlurView bgBlur;

  /**
   * Typed as plain View, so any view class declared under bg_img satisfies the lookup.
   */
  @NonNull
  public final View bgImg;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * A ConstraintLayout Barrier. It is looked up and required like the visible views, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier desBarrier;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView hintsDesTv;

  @NonNull
  public final LinearLayout hintsLl;

  @NonNull
  public final AppCompatTextView hintsTv;

  @NonNull
  public final CircleImageView2 img;

  @NonNull
  public final AppCompatImageView infoImg;

  @NonNull
  public final AppCompatTextView lessonGoalDesTv;

  @NonNull
  public final AppCompatTextView lessonGoalTv;

  @NonNull
  public final AppCompatTextView listenerTv;

  /**
   * Also plain View, so only the presence of the id is checked, not its class.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final AppCompatTextView optionalTasksTv;

  @NonNull
  public final AppCompatTextView preparationTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView startTv;

  @NonNull
  public final LinearLayout tasksCl;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topBgImg;

  /**
   * The argument order must match the call in bind. Many adjacent parameters are
   * AppCompatTextView, so a swap would still compile and silently bind the wrong view.
   */
  private ActivityStreakLessonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull ShapeBlurView bgBlur, @NonNull View bgImg,
      @NonNull ConstraintLayout contentCl, @NonNull Barrier desBarrier,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView hintsDesTv,
      @NonNull LinearLayout hintsLl, @NonNull AppCompatTextView hintsTv,
      @NonNull CircleImageView2 img, @NonNull AppCompatImageView infoImg,
      @NonNull AppCompatTextView lessonGoalDesTv, @NonNull AppCompatTextView lessonGoalTv,
      @NonNull AppCompatTextView listenerTv, @NonNull View maskView,
      @NonNull AppCompatTextView optionalTasksTv, @NonNull AppCompatTextView preparationTv,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView startTv,
      @NonNull LinearLayout tasksCl, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView topBgImg) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bgBlur = bgBlur;
    this.bgImg = bgImg;
    this.contentCl = contentCl;
    this.desBarrier = desBarrier;
    this.desc = desc;
    this.hintsDesTv = hintsDesTv;
    this.hintsLl = hintsLl;
    this.hintsTv = hintsTv;
    this.img = img;
    this.infoImg = infoImg;
    this.lessonGoalDesTv = lessonGoalDesTv;
    this.lessonGoalTv = lessonGoalTv;
    this.listenerTv = listenerTv;
    this.maskView = maskView;
    this.optionalTasksTv = optionalTasksTv;
    this.preparationTv = preparationTv;
    this.scrollView = scrollView;
    this.startTv = startTv;
    this.tasksCl = tasksCl;
    this.title = title;
    this.topBgImg = topBgImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreakLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreakLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent, and
    // that root is what bind expects.
    View root = inflater.inflate(R.layout.activity_streak_lesson_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreakLessonDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null result from any lookup breaks out with id left at that lookup's id, so the message
    // below names the first missing view in this order, starting with back_img.
    missingId: {
      id = R.id.back_img;
      // The generic return type is cast at this assignment, so a view of the wrong class throws
      // ClassCastException instead of being reported as missing.
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bg_blur;
      ShapeBlurView bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      id = R.id.bg_img;
      View bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.des_barrier;
      Barrier desBarrier = ViewBindings.findChildViewById(rootView, id);
      if (desBarrier == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hints_des_tv;
      AppCompatTextView hintsDesTv = ViewBindings.findChildViewById(rootView, id);
      if (hintsDesTv == null) {
        break missingId;
      }

      id = R.id.hints_ll;
      LinearLayout hintsLl = ViewBindings.findChildViewById(rootView, id);
      if (hintsLl == null) {
        break missingId;
      }

      id = R.id.hints_tv;
      AppCompatTextView hintsTv = ViewBindings.findChildViewById(rootView, id);
      if (hintsTv == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView2 img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info_img;
      AppCompatImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.lesson_goal_des_tv;
      AppCompatTextView lessonGoalDesTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonGoalDesTv == null) {
        break missingId;
      }

      id = R.id.lesson_goal_tv;
      AppCompatTextView lessonGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonGoalTv == null) {
        break missingId;
      }

      id = R.id.listener_tv;
      AppCompatTextView listenerTv = ViewBindings.findChildViewById(rootView, id);
      if (listenerTv == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.optional_tasks_tv;
      AppCompatTextView optionalTasksTv = ViewBindings.findChildViewById(rootView, id);
      if (optionalTasksTv == null) {
        break missingId;
      }

      id = R.id.preparation_tv;
      AppCompatTextView preparationTv = ViewBindings.findChildViewById(rootView, id);
      if (preparationTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_tv;
      AppCompatTextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.tasks_cl;
      LinearLayout tasksCl = ViewBindings.findChildViewById(rootView, id);
      if (tasksCl == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg_img;
      AppCompatImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      // The root cast happens only here, after all 22 lookups succeed. A missing child is
      // therefore reported before a wrong root class would be.
      return new ActivityStreakLessonDetailBinding((ConstraintLayout) rootView, backImg, bgBlur,
          bgImg, contentCl, desBarrier, desc, hintsDesTv, hintsLl, hintsTv, img, infoImg,
          lessonGoalDesTv, lessonGoalTv, listenerTv, maskView, optionalTasksTv, preparationTv,
          scrollView, startTv, tasksCl, title, topBgImg);
    }
    // The numeric id is resolved to its resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
