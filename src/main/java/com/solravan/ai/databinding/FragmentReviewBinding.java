/*
 * Binds the views of the fragment_review layout to typed fields for the caller. As in the other
 * bindings, inflate builds the layout and passes its root to bind. bind checks twenty-one child
 * ids in declaration order and either returns a fully populated instance or throws a
 * NullPointerException naming the first absent id. The fields mix framework widgets,
 * ConstraintLayout helpers, a SmartRefreshLayout and project view classes, and bind requires every
 * one of them.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.home.view.ChatMessageRefreshHeader;
import com.solravan.ai.widget.PreparationArrowItemView;
import com.solravan.ai.widget.SeeAllListView;

/**
 * Every public field is final and is assigned once by the private constructor, so the binding
 * cannot be pointed at other views after creation.
 */
public final class FragmentReviewBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the root of fragment_review must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final ConstraintLayout contentLl;

  /**
   * Barrier is a ConstraintLayout helper, not a visible widget, yet bind still requires its id
   * like every other field. Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier lineBarrier;

  /**
   * lineSeeAllLl and wordSeeAllLl share a type but are looked up under separate ids. The same
   * holds for linesArrow and wordsArrow and for linesEmptyView and wordsEmptyView, so each member
   * of a pair can be missing on its own.
   */
  @NonNull
  public final SeeAllListView lineSeeAllLl;

  @NonNull
  public final PreparationArrowItemView linesArrow;

  @NonNull
  public final ConstraintLayout linesCl;

  @NonNull
  public final LinearLayout linesEmptyView;

  /**
   * The group and each of its two buttons are bound as separate fields, so each button needs its
   * own id in the layout and is checked independently of the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbLines;

  @NonNull
  public final RadioButton rbWords;

  @NonNull
  public final ChatMessageRefreshHeader refreshHeader;

  @NonNull
  public final AppCompatTextView saveLineTv;

  @NonNull
  public final ConstraintLayout saveWordCl;

  @NonNull
  public final AppCompatTextView saveWordTv;

  @NonNull
  public final LinearLayout smartReviewLl;

  /**
   * The refresh container from the SmartRefreshLayout library. Its id is also used by
   * fragment_role_play_list, which is allowed because each binding searches only beneath its own
   * root.
   */
  @NonNull
  public final SmartRefreshLayout swiperRefreshLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Barrier wordBarrier;

  @NonNull
  public final SeeAllListView wordSeeAllLl;

  @NonNull
  public final PreparationArrowItemView wordsArrow;

  @NonNull
  public final LinearLayout wordsEmptyView;

  /**
   * Private, so only bind creates instances. It assigns its arguments without checking them and
   * relies on bind having rejected any null.
   */
  private FragmentReviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView banner,
      @NonNull ConstraintLayout contentLl, @NonNull Barrier lineBarrier,
      @NonNull SeeAllListView lineSeeAllLl, @NonNull PreparationArrowItemView linesArrow,
      @NonNull ConstraintLayout linesCl, @NonNull LinearLayout linesEmptyView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbLines, @NonNull RadioButton rbWords,
      @NonNull ChatMessageRefreshHeader refreshHeader, @NonNull AppCompatTextView saveLineTv,
      @NonNull ConstraintLayout saveWordCl, @NonNull AppCompatTextView saveWordTv,
      @NonNull LinearLayout smartReviewLl, @NonNull SmartRefreshLayout swiperRefreshLayout,
      @NonNull AppCompatTextView title, @NonNull Barrier wordBarrier,
      @NonNull SeeAllListView wordSeeAllLl, @NonNull PreparationArrowItemView wordsArrow,
      @NonNull LinearLayout wordsEmptyView) {
    this.rootView = rootView;
    this.banner = banner;
    this.contentLl = contentLl;
    this.lineBarrier = lineBarrier;
    this.lineSeeAllLl = lineSeeAllLl;
    this.linesArrow = linesArrow;
    this.linesCl = linesCl;
    this.linesEmptyView = linesEmptyView;
    this.radioGroup = radioGroup;
    this.rbLines = rbLines;
    this.rbWords = rbWords;
    this.refreshHeader = refreshHeader;
    this.saveLineTv = saveLineTv;
    this.saveWordCl = saveWordCl;
    this.saveWordTv = saveWordTv;
    this.smartReviewLl = smartReviewLl;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.title = title;
    this.wordBarrier = wordBarrier;
    this.wordSeeAllLl = wordSeeAllLl;
    this.wordsArrow = wordsArrow;
    this.wordsEmptyView = wordsEmptyView;
  }

  /**
   * Returns the view that was handed to bind, whichever inflate path produced it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent, so the root is neither attached nor
   * given container layout params.
   */
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is then added to it directly.
   */
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root rather than the
    // parent. The parent serves only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflated and externally supplied roots pass the same
    // checks.
    return bind(root);
  }

  /**
   * Works on any view tree that contains all twenty-one ids beneath a ConstraintLayout root. It
   * does not inflate anything itself.
   */
  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run top to bottom, so with both title and banner absent the error names banner,
      // because it comes first.
      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.content_ll;
      ConstraintLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.line_barrier;
      Barrier lineBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lineBarrier == null) {
        break missingId;
      }

      id = R.id.line_see_all_ll;
      SeeAllListView lineSeeAllLl = ViewBindings.findChildViewById(rootView, id);
      if (lineSeeAllLl == null) {
        break missingId;
      }

      id = R.id.lines_arrow;
      PreparationArrowItemView linesArrow = ViewBindings.findChildViewById(rootView, id);
      if (linesArrow == null) {
        break missingId;
      }

      id = R.id.lines_cl;
      ConstraintLayout linesCl = ViewBindings.findChildViewById(rootView, id);
      if (linesCl == null) {
        break missingId;
      }

      id = R.id.lines_empty_view;
      LinearLayout linesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linesEmptyView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_lines;
      RadioButton rbLines = ViewBindings.findChildViewById(rootView, id);
      if (rbLines == null) {
        break missingId;
      }

      id = R.id.rb_words;
      RadioButton rbWords = ViewBindings.findChildViewById(rootView, id);
      if (rbWords == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      // If this id belongs to a view that is not a ChatMessageRefreshHeader, the assignment throws
      // ClassCastException instead of reaching the missing-view error.
      ChatMessageRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.save_line_tv;
      AppCompatTextView saveLineTv = ViewBindings.findChildViewById(rootView, id);
      if (saveLineTv == null) {
        break missingId;
      }

      id = R.id.save_word_cl;
      ConstraintLayout saveWordCl = ViewBindings.findChildViewById(rootView, id);
      if (saveWordCl == null) {
        break missingId;
      }

      id = R.id.save_word_tv;
      AppCompatTextView saveWordTv = ViewBindings.findChildViewById(rootView, id);
      if (saveWordTv == null) {
        break missingId;
      }

      id = R.id.smart_review_ll;
      LinearLayout smartReviewLl = ViewBindings.findChildViewById(rootView, id);
      if (smartReviewLl == null) {
        break missingId;
      }

      id = R.id.swiper_refresh_layout;
      SmartRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.word_barrier;
      Barrier wordBarrier = ViewBindings.findChildViewById(rootView, id);
      if (wordBarrier == null) {
        break missingId;
      }

      id = R.id.word_see_all_ll;
      SeeAllListView wordSeeAllLl = ViewBindings.findChildViewById(rootView, id);
      if (wordSeeAllLl == null) {
        break missingId;
      }

      id = R.id.words_arrow;
      PreparationArrowItemView wordsArrow = ViewBindings.findChildViewById(rootView, id);
      if (wordsArrow == null) {
        break missingId;
      }

      id = R.id.words_empty_view;
      LinearLayout wordsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (wordsEmptyView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The single cast of rootView happens here, after
      // all child checks.
      return new FragmentReviewBinding((ConstraintLayout) rootView, banner, contentLl, lineBarrier,
          lineSeeAllLl, linesArrow, linesCl, linesEmptyView, radioGroup, rbLines, rbWords,
          refreshHeader, saveLineTv, saveWordCl, saveWordTv, smartReviewLl, swiperRefreshLayout,
          title, wordBarrier, wordSeeAllLl, wordsArrow, wordsEmptyView);
    }
    // For example, if banner is absent the message ends with "com.solravan.ai:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes a NullPointerException at bind time, so no field is ever left null
    // after construction.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
