/*
 * Binds the dialog_streak layout: a ConstraintLayout root plus twenty-nine required children,
 * among them two ConstraintLayouts below the root, two Guidelines, a NestedScrollView, a
 * ViewPager2 and a Lottie animation view. The two inflate methods create the view tree and pass
 * its root to bind, and bind can also be called alone on a root inflated elsewhere. bind checks
 * the children one at a time in alphabetical order of their id names and stops with an exception
 * at the first missing one, so the private constructor only ever receives non-null views. The
 * fields are final public references, so callers can read and configure the views but cannot swap
 * them.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.solravan.ai.R;

public final class DialogStreakBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowLeft;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final View bestBgView;

  @NonNull
  public final AppCompatImageView bestImg;

  @NonNull
  public final AppCompatTextView bestNum;

  @NonNull
  public final AppCompatTextView bestNumDes;

  @NonNull
  public final View calendarView;

  /**
   * A ConstraintLayout found below the root, a different object from rootView even though both
   * share the class.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView hintTv;

  @NonNull
  public final AppCompatImageView hintView;

  /**
   * Guidelines are looked up like any other view, so a layout that drops either guideline's id
   * fails bind just as a missing text view would.
   */
  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final AppCompatTextView monthTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LottieAnimationView streakAnimation;

  @NonNull
  public final AppCompatImageView streakImg;

  @NonNull
  public final AppCompatTextView streakNum;

  @NonNull
  public final AppCompatTextView streakNumDes;

  /**
   * Space views take up layout room without drawing. They are bound as required like the rest, so
   * removing one from the layout breaks bind.
   */
  @NonNull
  public final Space topAnimSpace;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View topView;

  /**
   * Only the ViewPager2 widget is bound here. Nothing in this class sets its adapter, so pages
   * appear only once a caller supplies one.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final Space viewPagerSpace;

  @NonNull
  public final View weekBgView;

  @NonNull
  public final AppCompatImageView weekImg;

  @NonNull
  public final AppCompatTextView weekNum;

  @NonNull
  public final AppCompatTextView weekNumDes;

  /**
   * Private and called only from bind. Many parameters share a type, so a swapped argument would
   * still compile; the argument order in bind must match this parameter order exactly.
   */
  private DialogStreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowLeft, @NonNull AppCompatImageView arrowRight,
      @NonNull View bestBgView, @NonNull AppCompatImageView bestImg,
      @NonNull AppCompatTextView bestNum, @NonNull AppCompatTextView bestNumDes,
      @NonNull View calendarView, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView hintTv,
      @NonNull AppCompatImageView hintView, @NonNull Guideline middleGuide,
      @NonNull AppCompatTextView monthTv, @NonNull NestedScrollView scrollView,
      @NonNull LottieAnimationView streakAnimation, @NonNull AppCompatImageView streakImg,
      @NonNull AppCompatTextView streakNum, @NonNull AppCompatTextView streakNumDes,
      @NonNull Space topAnimSpace, @NonNull Guideline topGuide, @NonNull AppCompatImageView topImg,
      @NonNull View topSpace, @NonNull View topView, @NonNull ViewPager2 viewPager2,
      @NonNull Space viewPagerSpace, @NonNull View weekBgView, @NonNull AppCompatImageView weekImg,
      @NonNull AppCompatTextView weekNum, @NonNull AppCompatTextView weekNumDes) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.bestBgView = bestBgView;
    this.bestImg = bestImg;
    this.bestNum = bestNum;
    this.bestNumDes = bestNumDes;
    this.calendarView = calendarView;
    this.clContainer = clContainer;
    this.contentCl = contentCl;
    this.hintTv = hintTv;
    this.hintView = hintView;
    this.middleGuide = middleGuide;
    this.monthTv = monthTv;
    this.scrollView = scrollView;
    this.streakAnimation = streakAnimation;
    this.streakImg = streakImg;
    this.streakNum = streakNum;
    this.streakNumDes = streakNumDes;
    this.topAnimSpace = topAnimSpace;
    this.topGuide = topGuide;
    this.topImg = topImg;
    this.topSpace = topSpace;
    this.topView = topView;
    this.viewPager2 = viewPager2;
    this.viewPagerSpace = viewPagerSpace;
    this.weekBgView = weekBgView;
    this.weekImg = weekImg;
    this.weekNum = weekNum;
    this.weekNumDes = weekNumDes;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrowing the View return type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root keeps no container LayoutParams
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root, while a non-null
    // parent still gives that root matching LayoutParams. Attaching happens on the next lines
    // instead.
    View root = inflater.inflate(R.layout.dialog_streak, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so attaching has no effect on
    // which views are found.
    return bind(root);
  }

  @NonNull
  public static DialogStreakBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every missing view into a jump to the throw after it. id is updated
    // before each lookup, so it names the failing view on exit.
    missingId: {
      id = R.id.arrow_left;
      // The lookup covers the whole subtree below rootView, so views nested inside inner
      // containers are reached from the root as well. The declared type is enforced by an implicit
      // cast that throws ClassCastException on a mismatch.
      AppCompatImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.best_bg_view;
      View bestBgView = ViewBindings.findChildViewById(rootView, id);
      if (bestBgView == null) {
        break missingId;
      }

      id = R.id.best_img;
      AppCompatImageView bestImg = ViewBindings.findChildViewById(rootView, id);
      if (bestImg == null) {
        break missingId;
      }

      id = R.id.best_num;
      AppCompatTextView bestNum = ViewBindings.findChildViewById(rootView, id);
      if (bestNum == null) {
        break missingId;
      }

      id = R.id.best_num_des;
      AppCompatTextView bestNumDes = ViewBindings.findChildViewById(rootView, id);
      if (bestNumDes == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      View calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      AppCompatTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.hint_view;
      AppCompatImageView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.middle_guide;
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      id = R.id.month_tv;
      AppCompatTextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.streak_animation;
      // LottieAnimationView comes from the Lottie library. bind only fetches it, and nothing in
      // this class loads or starts an animation.
      LottieAnimationView streakAnimation = ViewBindings.findChildViewById(rootView, id);
      if (streakAnimation == null) {
        break missingId;
      }

      id = R.id.streak_img;
      AppCompatImageView streakImg = ViewBindings.findChildViewById(rootView, id);
      if (streakImg == null) {
        break missingId;
      }

      id = R.id.streak_num;
      AppCompatTextView streakNum = ViewBindings.findChildViewById(rootView, id);
      if (streakNum == null) {
        break missingId;
      }

      id = R.id.streak_num_des;
      AppCompatTextView streakNumDes = ViewBindings.findChildViewById(rootView, id);
      if (streakNumDes == null) {
        break missingId;
      }

      id = R.id.top_anim_space;
      Space topAnimSpace = ViewBindings.findChildViewById(rootView, id);
      if (topAnimSpace == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.view_pager_space;
      Space viewPagerSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSpace == null) {
        break missingId;
      }

      id = R.id.week_bg_view;
      View weekBgView = ViewBindings.findChildViewById(rootView, id);
      if (weekBgView == null) {
        break missingId;
      }

      id = R.id.week_img;
      AppCompatImageView weekImg = ViewBindings.findChildViewById(rootView, id);
      if (weekImg == null) {
        break missingId;
      }

      id = R.id.week_num;
      AppCompatTextView weekNum = ViewBindings.findChildViewById(rootView, id);
      if (weekNum == null) {
        break missingId;
      }

      id = R.id.week_num_des;
      AppCompatTextView weekNumDes = ViewBindings.findChildViewById(rootView, id);
      if (weekNumDes == null) {
        break missingId;
      }

      // Only reached once all twenty-nine lookups succeed; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new DialogStreakBinding((ConstraintLayout) rootView, arrowLeft, arrowRight, bestBgView,
          bestImg, bestNum, bestNumDes, calendarView, clContainer, contentCl, hintTv, hintView,
          middleGuide, monthTv, scrollView, streakAnimation, streakImg, streakNum, streakNumDes,
          topAnimSpace, topGuide, topImg, topSpace, topView, viewPager2, viewPagerSpace,
          weekBgView, weekImg, weekNum, weekNumDes);
    }
    // Lookups run in alphabetical order of id name, so if both hint_tv and week_img were absent
    // only hint_tv would be reported, because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
