/*
 * Binds layout_best_item, another layout inflated straight into its parent, and gives typed access
 * to its twelve views. These are two PlayView instances, two CardView containers, four text views,
 * three image views and a plain background view. inflate attaches the views to the given parent
 * and binds that parent, so getRoot returns the parent. bind checks all twelve IDs in a fixed
 * order and stops at the first one that is absent, so a binding exists only when every view is
 * present.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;

public final class LayoutBestItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView bestPracticeContent;

  @NonNull
  public final AppCompatTextView bestPracticeScoreTv;

  @NonNull
  public final AppCompatTextView bestPracticeTv;

  @NonNull
  public final PlayView officialAudio;

  @NonNull
  public final AppCompatImageView officialIcon;

  @NonNull
  public final CardView officialLayout;

  @NonNull
  public final AppCompatImageView scoreEndImg;

  @NonNull
  public final AppCompatImageView scoreStartImg;

  @NonNull
  public final PlayView selfAudio;

  @NonNull
  public final CardView selfLayout;

  @NonNull
  public final AppCompatTextView selfTv;

  @NonNull
  public final View topViewBg;

  /**
   * Takes the twelve children in the same order bind resolves them; the constructor does no checks
   * of its own.
   */
  private LayoutBestItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView bestPracticeContent,
      @NonNull AppCompatTextView bestPracticeScoreTv, @NonNull AppCompatTextView bestPracticeTv,
      @NonNull PlayView officialAudio, @NonNull AppCompatImageView officialIcon,
      @NonNull CardView officialLayout, @NonNull AppCompatImageView scoreEndImg,
      @NonNull AppCompatImageView scoreStartImg, @NonNull PlayView selfAudio,
      @NonNull CardView selfLayout, @NonNull AppCompatTextView selfTv, @NonNull View topViewBg) {
    this.rootView = rootView;
    this.bestPracticeContent = bestPracticeContent;
    this.bestPracticeScoreTv = bestPracticeScoreTv;
    this.bestPracticeTv = bestPracticeTv;
    this.officialAudio = officialAudio;
    this.officialIcon = officialIcon;
    this.officialLayout = officialLayout;
    this.scoreEndImg = scoreEndImg;
    this.scoreStartImg = scoreStartImg;
    this.selfAudio = selfAudio;
    this.selfLayout = selfLayout;
    this.selfTv = selfTv;
    this.topViewBg = topViewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBestItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here, before the inflater is used, with a NullPointerException whose
    // message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so after this call parent already
    // contains the layout's views and the next line can search it.
    inflater.inflate(R.layout.layout_best_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBestItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id on that ID and jumps past the return to the throw. With twelve
    // lookups, a missing top_view_bg is detected only after the other eleven succeed.
    missingId: {
      id = R.id.best_practice_content;
      AppCompatTextView bestPracticeContent = ViewBindings.findChildViewById(rootView, id);
      if (bestPracticeContent == null) {
        break missingId;
      }

      id = R.id.best_practice_score_tv;
      AppCompatTextView bestPracticeScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (bestPracticeScoreTv == null) {
        break missingId;
      }

      id = R.id.best_practice_tv;
      AppCompatTextView bestPracticeTv = ViewBindings.findChildViewById(rootView, id);
      if (bestPracticeTv == null) {
        break missingId;
      }

      id = R.id.official_audio;
      // The generic lookup is cast at assignment, so a view under official_audio that is not a
      // PlayView throws ClassCastException instead of yielding null.
      PlayView officialAudio = ViewBindings.findChildViewById(rootView, id);
      if (officialAudio == null) {
        break missingId;
      }

      id = R.id.official_icon;
      AppCompatImageView officialIcon = ViewBindings.findChildViewById(rootView, id);
      if (officialIcon == null) {
        break missingId;
      }

      id = R.id.official_layout;
      CardView officialLayout = ViewBindings.findChildViewById(rootView, id);
      if (officialLayout == null) {
        break missingId;
      }

      id = R.id.score_end_img;
      AppCompatImageView scoreEndImg = ViewBindings.findChildViewById(rootView, id);
      if (scoreEndImg == null) {
        break missingId;
      }

      id = R.id.score_start_img;
      AppCompatImageView scoreStartImg = ViewBindings.findChildViewById(rootView, id);
      if (scoreStartImg == null) {
        break missingId;
      }

      id = R.id.self_audio;
      PlayView selfAudio = ViewBindings.findChildViewById(rootView, id);
      if (selfAudio == null) {
        break missingId;
      }

      id = R.id.self_layout;
      CardView selfLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfLayout == null) {
        break missingId;
      }

      id = R.id.self_tv;
      AppCompatTextView selfTv = ViewBindings.findChildViewById(rootView, id);
      if (selfTv == null) {
        break missingId;
      }

      id = R.id.top_view_bg;
      View topViewBg = ViewBindings.findChildViewById(rootView, id);
      if (topViewBg == null) {
        break missingId;
      }

      // Every argument has been null-checked by this point, which is what lets the fields be
      // declared @NonNull.
      return new LayoutBestItemBinding(rootView, bestPracticeContent, bestPracticeScoreTv,
          bestPracticeTv, officialAudio, officialIcon, officialLayout, scoreEndImg, scoreStartImg,
          selfAudio, selfLayout, selfTv, topViewBg);
    }
    // Resolving the ID to its name, e.g. "com.solravan.ai:id/self_tv", points straight at the entry
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
