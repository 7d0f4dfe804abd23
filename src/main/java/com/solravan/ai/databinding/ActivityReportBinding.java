/*
 * Gives typed access to the views of the activity_report layout, so callers can reach them without
 * their own findViewById calls. Both inflate overloads inflate R.layout.activity_report and pass
 * the root to bind. bind looks up each required child in a fixed order and hands them all to the
 * private constructor; it is also public, for a root that was inflated elsewhere. Building is
 * all-or-nothing: one absent ID makes bind throw, so every instance that exists has all fields set
 * and non-null. Fields are final and assigned once, and the binding keeps no other state.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.GradientShapeTextView;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.ReviewBestItem;
import com.solravan.ai.widget.ShapeDiagram;
import com.solravan.ai.widget.WebpImageView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Instances can come
 * only from the static factories, because the constructor is private.
 */
public final class ActivityReportBinding implements ViewBinding {
  /**
   * Layout root as passed to bind, returned by getRoot. The trailing underscore keeps it apart
   * from the public rootView field, which holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * The generic lookup in bind returns whatever type the local variable declares. If the layout
   * puts a different view class under one of these IDs, the assignment in bind fails with
   * ClassCastException rather than with the missing-ID error.
   */
  @NonNull
  public final AppCompatTextView accuracyScoreTv;

  @NonNull
  public final AppCompatTextView accuracyTv;

  @NonNull
  public final AppCompatTextView adviceContent;

  @NonNull
  public final AppCompatImageView adviceIcon;

  @NonNull
  public final ConstraintLayout adviceLayout;

  @NonNull
  public final GradientShapeTextView adviceTitle;

  @NonNull
  public final WebpImageView animationImg;

  @NonNull
  public final ReviewBestItem bestPracticeLayout;

  @NonNull
  public final AppCompatTextView chatHistoryTv;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatTextView completenessScoreTv;

  @NonNull
  public final AppCompatTextView completenessTv;

  @NonNull
  public final AppCompatImageView copyImg;

  /**
   * Held as a plain View, so only View methods are available without a cast. The lookup accepts
   * any view class under this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final AppCompatTextView fluencyScoreTv;

  @NonNull
  public final AppCompatTextView fluencyTv;

  @NonNull
  public final LinearLayout needToImproveLayout;

  @NonNull
  public final AppCompatTextView needToImproveTv;

  @NonNull
  public final PlayView playView;

  /**
   * Only the pronunciation and relevance groups have a separate percent view in this binding. The
   * accuracy, completeness, fluency and used-words groups each have just a score view and a label
   * view.
   */
  @NonNull
  public final AppCompatTextView pronunciationScorePercentTv;

  @NonNull
  public final AppCompatTextView pronunciationScoreTv;

  @NonNull
  public final AppCompatTextView pronunciationTv;

  @NonNull
  public final AppCompatTextView relevanceScorePercentTv;

  @NonNull
  public final AppCompatTextView relevanceScoreTv;

  @NonNull
  public final AppCompatTextView relevanceTv;

  @NonNull
  public final AppCompatTextView resultSubTv;

  @NonNull
  public final AppCompatTextView resultTv;

  @NonNull
  public final AppCompatImageView rightIconHistory;

  @NonNull
  public final AppCompatImageView rightIconInfo;

  /**
   * Same object as rootView_, not a child found by ID. bind passes the cast root for both
   * constructor slots, so either field refers to the layout root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID beneath the root, so it is a descendant of the ConstraintLayout root and never the
   * root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout seeAllLl;

  @NonNull
  public final ShapeDiagram shapeDiagram;

  /**
   * Each star ID comes in a plain view and a _selected view, looked up separately. The binding
   * keeps no link between the two, so which one shows is decided by the caller.
   */
  @NonNull
  public final AppCompatImageView star0;

  @NonNull
  public final AppCompatImageView star0Selected;

  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star1Selected;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star2Selected;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topBg;

  @NonNull
  public final View topLineView;

  @NonNull
  public final AppCompatImageView topView;

  @NonNull
  public final ConstraintLayout triangleLayout;

  @NonNull
  public final AppCompatTextView tryAgainTv;

  @NonNull
  public final AppCompatTextView usedWordsScoreTv;

  @NonNull
  public final AppCompatTextView usedWordsTv;

  @NonNull
  public final LinearLayout wordBottomView;

  @NonNull
  public final ConstraintLayout wordCl;

  /**
   * Only the view reference is held. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView wordRecycleView;

  @NonNull
  public final Space wordSpace;

  @NonNull
  public final AppCompatTextView wordSub;

  @NonNull
  public final AppCompatTextView wordTitle;

  /**
   * Stores each looked-up view unchanged. It is private so the only way in is bind, which makes
   * sure every argument is non-null. The parameter order must match the argument order in bind's
   * final return. Many neighbouring parameters share a type, so a swapped pair would still compile
   * and would silently wire the wrong view to a field.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView accuracyScoreTv, @NonNull AppCompatTextView accuracyTv,
      @NonNull AppCompatTextView adviceContent, @NonNull AppCompatImageView adviceIcon,
      @NonNull ConstraintLayout adviceLayout, @NonNull GradientShapeTextView adviceTitle,
      @NonNull WebpImageView animationImg, @NonNull ReviewBestItem bestPracticeLayout,
      @NonNull AppCompatTextView chatHistoryTv, @NonNull AppCompatImageView closeImg,
      @NonNull AppCompatTextView completenessScoreTv, @NonNull AppCompatTextView completenessTv,
      @NonNull AppCompatImageView copyImg, @NonNull View divider,
      @NonNull ErrorEmptyView emptyView, @NonNull AppCompatTextView fluencyScoreTv,
      @NonNull AppCompatTextView fluencyTv, @NonNull LinearLayout needToImproveLayout,
      @NonNull AppCompatTextView needToImproveTv, @NonNull PlayView playView,
      @NonNull AppCompatTextView pronunciationScorePercentTv,
      @NonNull AppCompatTextView pronunciationScoreTv, @NonNull AppCompatTextView pronunciationTv,
      @NonNull AppCompatTextView relevanceScorePercentTv,
      @NonNull AppCompatTextView relevanceScoreTv, @NonNull AppCompatTextView relevanceTv,
      @NonNull AppCompatTextView resultSubTv, @NonNull AppCompatTextView resultTv,
      @NonNull AppCompatImageView rightIconHistory, @NonNull AppCompatImageView rightIconInfo,
      @NonNull ConstraintLayout rootView, @NonNull ScrollView scrollView,
      @NonNull LinearLayout seeAllLl, @NonNull ShapeDiagram shapeDiagram,
      @NonNull AppCompatImageView star0, @NonNull AppCompatImageView star0Selected,
      @NonNull AppCompatImageView star1, @NonNull AppCompatImageView star1Selected,
      @NonNull AppCompatImageView star2, @NonNull AppCompatImageView star2Selected,
      @NonNull AppCompatTextView title, @NonNull View topBg, @NonNull View topLineView,
      @NonNull AppCompatImageView topView, @NonNull ConstraintLayout triangleLayout,
      @NonNull AppCompatTextView tryAgainTv, @NonNull AppCompatTextView usedWordsScoreTv,
      @NonNull AppCompatTextView usedWordsTv, @NonNull LinearLayout wordBottomView,
      @NonNull ConstraintLayout wordCl, @NonNull RecyclerView wordRecycleView,
      @NonNull Space wordSpace, @NonNull AppCompatTextView wordSub,
      @NonNull AppCompatTextView wordTitle) {
    this.rootView_ = rootView_;
    this.accuracyScoreTv = accuracyScoreTv;
    this.accuracyTv = accuracyTv;
    this.adviceContent = adviceContent;
    this.adviceIcon = adviceIcon;
    this.adviceLayout = adviceLayout;
    this.adviceTitle = adviceTitle;
    this.animationImg = animationImg;
    this.bestPracticeLayout = bestPracticeLayout;
    this.chatHistoryTv = chatHistoryTv;
    this.closeImg = closeImg;
    this.completenessScoreTv = completenessScoreTv;
    this.completenessTv = completenessTv;
    this.copyImg = copyImg;
    this.divider = divider;
    this.emptyView = emptyView;
    this.fluencyScoreTv = fluencyScoreTv;
    this.fluencyTv = fluencyTv;
    this.needToImproveLayout = needToImproveLayout;
    this.needToImproveTv = needToImproveTv;
    this.playView = playView;
    this.pronunciationScorePercentTv = pronunciationScorePercentTv;
    this.pronunciationScoreTv = pronunciationScoreTv;
    this.pronunciationTv = pronunciationTv;
    this.relevanceScorePercentTv = relevanceScorePercentTv;
    this.relevanceScoreTv = relevanceScoreTv;
    this.relevanceTv = relevanceTv;
    this.resultSubTv = resultSubTv;
    this.resultTv = resultTv;
    this.rightIconHistory = rightIconHistory;
    this.rightIconInfo = rightIconInfo;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.seeAllLl = seeAllLl;
    this.shapeDiagram = shapeDiagram;
    this.star0 = star0;
    this.star0Selected = star0Selected;
    this.star1 = star1;
    this.star1Selected = star1Selected;
    this.star2 = star2;
    this.star2Selected = star2Selected;
    this.title = title;
    this.topBg = topBg;
    this.topLineView = topLineView;
    this.topView = topView;
    this.triangleLayout = triangleLayout;
    this.tryAgainTv = tryAgainTv;
    this.usedWordsScoreTv = usedWordsScoreTv;
    this.usedWordsTv = usedWordsTv;
    this.wordBottomView = wordBottomView;
    this.wordCl = wordCl;
    this.wordRecycleView = wordRecycleView;
    this.wordSpace = wordSpace;
    this.wordSub = wordSub;
    this.wordTitle = wordTitle;
  }

  /**
   * Meets the ViewBinding contract with a narrower ConstraintLayout return type, which Java allows
   * as a covariant override. It returns the stored root and does no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * For callers with no parent view. It delegates with a null parent and attachToParent false, so
   * the root gets no layout parameters generated by a parent.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. LayoutInflater.inflate is always called with false, even
   * when attaching. With a parent, the parent still generates the root's layout parameters, and
   * the return value stays the inflated root. Inflating with true would return the parent instead,
   * and bind would then search and cast the wrong view.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment. If a lookup fails, the exception is thrown while the
    // inflated view is already a child of parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView with ViewBindings.findChildViewById, in a fixed
   * order, and builds the binding only when all of them are found. rootView must be a
   * ConstraintLayout. The cast happens after the first thirty lookups, so a wrong root type
   * surfaces as ClassCastException only once those thirty have all succeeded.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that was
    // being looked up when the search stopped. The error path below reads it.
    int id;
    // Labeled block: any missing view breaks straight out to the error path after it and skips
    // construction. The block ends in a return, so falling off its end never happens.
    missingId: {
      // Every step sets id before its lookup. If one step left out that assignment, its failure
      // would be reported under the previous view's ID.
      id = R.id.accuracy_score_tv;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when nothing there carries the ID.
      AppCompatTextView accuracyScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (accuracyScoreTv == null) {
        break missingId;
      }

      id = R.id.accuracy_tv;
      AppCompatTextView accuracyTv = ViewBindings.findChildViewById(rootView, id);
      if (accuracyTv == null) {
        break missingId;
      }

      id = R.id.advice_content;
      AppCompatTextView adviceContent = ViewBindings.findChildViewById(rootView, id);
      if (adviceContent == null) {
        break missingId;
      }

      id = R.id.advice_icon;
      AppCompatImageView adviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (adviceIcon == null) {
        break missingId;
      }

      id = R.id.advice_layout;
      ConstraintLayout adviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (adviceLayout == null) {
        break missingId;
      }

      id = R.id.advice_title;
      GradientShapeTextView adviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (adviceTitle == null) {
        break missingId;
      }

      id = R.id.animation_img;
      WebpImageView animationImg = ViewBindings.findChildViewById(rootView, id);
      if (animationImg == null) {
        break missingId;
      }

      id = R.id.best_practice_layout;
      ReviewBestItem bestPracticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestPracticeLayout == null) {
        break missingId;
      }

      id = R.id.chat_history_tv;
      AppCompatTextView chatHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryTv == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.completeness_score_tv;
      AppCompatTextView completenessScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (completenessScoreTv == null) {
        break missingId;
      }

      id = R.id.completeness_tv;
      AppCompatTextView completenessTv = ViewBindings.findChildViewById(rootView, id);
      if (completenessTv == null) {
        break missingId;
      }

      id = R.id.copy_img;
      AppCompatImageView copyImg = ViewBindings.findChildViewById(rootView, id);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fluency_score_tv;
      AppCompatTextView fluencyScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (fluencyScoreTv == null) {
        break missingId;
      }

      id = R.id.fluency_tv;
      AppCompatTextView fluencyTv = ViewBindings.findChildViewById(rootView, id);
      if (fluencyTv == null) {
        break missingId;
      }

      id = R.id.need_to_improve_layout;
      LinearLayout needToImproveLayout = ViewBindings.findChildViewById(rootView, id);
      if (needToImproveLayout == null) {
        break missingId;
      }

      id = R.id.need_to_improve_tv;
      AppCompatTextView needToImproveTv = ViewBindings.findChildViewById(rootView, id);
      if (needToImproveTv == null) {
        break missingId;
      }

      id = R.id.play_view;
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.pronunciation_score_percent_tv;
      AppCompatTextView pronunciationScorePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationScorePercentTv == null) {
        break missingId;
      }

      id = R.id.pronunciation_score_tv;
      AppCompatTextView pronunciationScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationScoreTv == null) {
        break missingId;
      }

      id = R.id.pronunciation_tv;
      AppCompatTextView pronunciationTv = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationTv == null) {
        break missingId;
      }

      id = R.id.relevance_score_percent_tv;
      AppCompatTextView relevanceScorePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (relevanceScorePercentTv == null) {
        break missingId;
      }

      id = R.id.relevance_score_tv;
      AppCompatTextView relevanceScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (relevanceScoreTv == null) {
        break missingId;
      }

      id = R.id.relevance_tv;
      AppCompatTextView relevanceTv = ViewBindings.findChildViewById(rootView, id);
      if (relevanceTv == null) {
        break missingId;
      }

      id = R.id.result_sub_tv;
      AppCompatTextView resultSubTv = ViewBindings.findChildViewById(rootView, id);
      if (resultSubTv == null) {
        break missingId;
      }

      id = R.id.result_tv;
      AppCompatTextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.right_icon_history;
      AppCompatImageView rightIconHistory = ViewBindings.findChildViewById(rootView, id);
      if (rightIconHistory == null) {
        break missingId;
      }

      id = R.id.right_icon_info;
      AppCompatImageView rightIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (rightIconInfo == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, which is why no id assignment comes before
      // this step. A root that is not a ConstraintLayout throws ClassCastException here, not the
      // missing-ID exception.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      // Lookups carry on after the cast in the same pattern. Each still sets id first, so a
      // failure among the later views also reports its own ID.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.see_all_ll;
      LinearLayout seeAllLl = ViewBindings.findChildViewById(rootView, id);
      if (seeAllLl == null) {
        break missingId;
      }

      id = R.id.shape_diagram;
      ShapeDiagram shapeDiagram = ViewBindings.findChildViewById(rootView, id);
      if (shapeDiagram == null) {
        break missingId;
      }

      // The three stars and their selected variants are looked up in the same order as their
      // fields. A missing variant stops the search before the next star is tried.
      id = R.id.star0;
      AppCompatImageView star0 = ViewBindings.findChildViewById(rootView, id);
      if (star0 == null) {
        break missingId;
      }

      id = R.id.star0_selected;
      AppCompatImageView star0Selected = ViewBindings.findChildViewById(rootView, id);
      if (star0Selected == null) {
        break missingId;
      }

      id = R.id.star1;
      AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star1_selected;
      AppCompatImageView star1Selected = ViewBindings.findChildViewById(rootView, id);
      if (star1Selected == null) {
        break missingId;
      }

      id = R.id.star2;
      AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star2_selected;
      AppCompatImageView star2Selected = ViewBindings.findChildViewById(rootView, id);
      if (star2Selected == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.top_view;
      AppCompatImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.triangle_layout;
      ConstraintLayout triangleLayout = ViewBindings.findChildViewById(rootView, id);
      if (triangleLayout == null) {
        break missingId;
      }

      id = R.id.try_again_tv;
      AppCompatTextView tryAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainTv == null) {
        break missingId;
      }

      id = R.id.used_words_score_tv;
      AppCompatTextView usedWordsScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (usedWordsScoreTv == null) {
        break missingId;
      }

      id = R.id.used_words_tv;
      AppCompatTextView usedWordsTv = ViewBindings.findChildViewById(rootView, id);
      if (usedWordsTv == null) {
        break missingId;
      }

      id = R.id.word_bottom_view;
      LinearLayout wordBottomView = ViewBindings.findChildViewById(rootView, id);
      if (wordBottomView == null) {
        break missingId;
      }

      id = R.id.word_cl;
      ConstraintLayout wordCl = ViewBindings.findChildViewById(rootView, id);
      if (wordCl == null) {
        break missingId;
      }

      id = R.id.word_recycle_view;
      RecyclerView wordRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (wordRecycleView == null) {
        break missingId;
      }

      id = R.id.word_space;
      Space wordSpace = ViewBindings.findChildViewById(rootView, id);
      if (wordSpace == null) {
        break missingId;
      }

      id = R.id.word_sub;
      AppCompatTextView wordSub = ViewBindings.findChildViewById(rootView, id);
      if (wordSub == null) {
        break missingId;
      }

      id = R.id.word_title;
      AppCompatTextView wordTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list. The first argument is the cast
      // root, used for getRoot, and rootView2 fills the rootView slot, so both slots receive the
      // same ConstraintLayout.
      return new ActivityReportBinding((ConstraintLayout) rootView, accuracyScoreTv, accuracyTv,
          adviceContent, adviceIcon, adviceLayout, adviceTitle, animationImg, bestPracticeLayout,
          chatHistoryTv, closeImg, completenessScoreTv, completenessTv, copyImg, divider, emptyView,
          fluencyScoreTv, fluencyTv, needToImproveLayout, needToImproveTv, playView,
          pronunciationScorePercentTv, pronunciationScoreTv, pronunciationTv,
          relevanceScorePercentTv, relevanceScoreTv, relevanceTv, resultSubTv, resultTv,
          rightIconHistory, rightIconInfo, rootView2, scrollView, seeAllLl, shapeDiagram, star0,
          star0Selected, star1, star1Selected, star2, star2Selected, title, topBg, topLineView,
          topView, triangleLayout, tryAgainTv, usedWordsScoreTv, usedWordsTv, wordBottomView,
          wordCl, wordRecycleView, wordSpace, wordSub, wordTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form. For example, if accuracy_score_tv is found but accuracy_tv is not,
    // id still holds R.id.accuracy_tv, and the message ends with id/accuracy_tv after the package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a layout that lacks a required view from producing a
    // binding with a null field. Lookups after the first missing one are never tried, so only that
    // first missing ID is reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
