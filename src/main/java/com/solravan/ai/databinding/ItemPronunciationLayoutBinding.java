/*
 * Binds the views of the pronunciation item layout by inflating that layout directly into a
 * caller-supplied parent and then searching the parent for each required view id. The parent
 * itself becomes the binding's root, so every lookup runs over the whole parent, not over a
 * separate layout root. bind checks the 21 ids one by one, and the first id with no matching view
 * raises a NullPointerException naming that id. Because of this, every public view field is
 * non-null once a binding exists.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.LoadingImgeview;
import com.solravan.ai.widget.NonmemberItemView;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.RateView;

public final class ItemPronunciationLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the parent group, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final LoadingImgeview loadingView;

  @NonNull
  public final NonmemberItemView noneMemberItem;

  @NonNull
  public final PlayView officialAudio;

  @NonNull
  public final AppCompatImageView officialIcon;

  @NonNull
  public final LinearLayout officialLayout;

  /**
   * Typed as a LinearLayout despite its name, so text must be set on a child view rather than on
   * this field.
   */
  @NonNull
  public final LinearLayout practiceTv;

  @NonNull
  public final AppCompatTextView retryDesTv;

  @NonNull
  public final AppCompatImageView retryImg;

  @NonNull
  public final LinearLayout retryLl;

  @NonNull
  public final AppCompatTextView scoreDes;

  @NonNull
  public final AppCompatImageView scoreImg;

  /**
   * Declared as a plain View, so any view class carrying this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View scoreLineView;

  @NonNull
  public final RateView scoreView;

  @NonNull
  public final ConstraintLayout scoreViewBg;

  @NonNull
  public final PlayView selfAudio;

  @NonNull
  public final LinearLayout selfLayout;

  @NonNull
  public final AppCompatTextView selfTv;

  /**
   * Only bind calls this, and only after all 21 lookups have succeeded, so no argument is ever
   * null here.
   */
  private ItemPronunciationLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull Space bottomSpace,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView contentTv,
      @NonNull LoadingImgeview loadingView, @NonNull NonmemberItemView noneMemberItem,
      @NonNull PlayView officialAudio, @NonNull AppCompatImageView officialIcon,
      @NonNull LinearLayout officialLayout, @NonNull LinearLayout practiceTv,
      @NonNull AppCompatTextView retryDesTv, @NonNull AppCompatImageView retryImg,
      @NonNull LinearLayout retryLl, @NonNull AppCompatTextView scoreDes,
      @NonNull AppCompatImageView scoreImg, @NonNull View scoreLineView,
      @NonNull RateView scoreView, @NonNull ConstraintLayout scoreViewBg,
      @NonNull PlayView selfAudio, @NonNull LinearLayout selfLayout,
      @NonNull AppCompatTextView selfTv) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.contentTv = contentTv;
    this.loadingView = loadingView;
    this.noneMemberItem = noneMemberItem;
    this.officialAudio = officialAudio;
    this.officialIcon = officialIcon;
    this.officialLayout = officialLayout;
    this.practiceTv = practiceTv;
    this.retryDesTv = retryDesTv;
    this.retryImg = retryImg;
    this.retryLl = retryLl;
    this.scoreDes = scoreDes;
    this.scoreImg = scoreImg;
    this.scoreLineView = scoreLineView;
    this.scoreView = scoreView;
    this.scoreViewBg = scoreViewBg;
    this.selfAudio = selfAudio;
    this.selfLayout = selfLayout;
    this.selfTv = selfTv;
  }

  /**
   * Returns the parent used for inflation, which may hold views that do not belong to this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, because the layout is always added
   * straight into the parent.
   */
  @NonNull
  public static ItemPronunciationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent has to exist because it receives the inflated children and serves as the binding
    // root; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach argument, LayoutInflater attaches the inflated views to
    // the parent, so the return value is not needed.
    inflater.inflate(R.layout.item_pronunciation_layout, parent);
    // The search starts at the parent, so a view already in the parent that has the same id can be
    // found before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ItemPronunciationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each missing view breaks out of this labelled block while id still holds the failed id, and
    // only a complete run reaches the return statement. Lookups follow the order shown here, so if
    // both content_tv and self_tv are absent, the error names content_tv.
    missingId: {
      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingImgeview loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.none_member_item;
      NonmemberItemView noneMemberItem = ViewBindings.findChildViewById(rootView, id);
      if (noneMemberItem == null) {
        break missingId;
      }

      id = R.id.official_audio;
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
      LinearLayout officialLayout = ViewBindings.findChildViewById(rootView, id);
      if (officialLayout == null) {
        break missingId;
      }

      id = R.id.practice_tv;
      LinearLayout practiceTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceTv == null) {
        break missingId;
      }

      id = R.id.retry_des_tv;
      AppCompatTextView retryDesTv = ViewBindings.findChildViewById(rootView, id);
      if (retryDesTv == null) {
        break missingId;
      }

      id = R.id.retry_img;
      AppCompatImageView retryImg = ViewBindings.findChildViewById(rootView, id);
      if (retryImg == null) {
        break missingId;
      }

      id = R.id.retry_ll;
      LinearLayout retryLl = ViewBindings.findChildViewById(rootView, id);
      if (retryLl == null) {
        break missingId;
      }

      id = R.id.score_des;
      AppCompatTextView scoreDes = ViewBindings.findChildViewById(rootView, id);
      if (scoreDes == null) {
        break missingId;
      }

      id = R.id.score_img;
      AppCompatImageView scoreImg = ViewBindings.findChildViewById(rootView, id);
      if (scoreImg == null) {
        break missingId;
      }

      id = R.id.score_line_view;
      View scoreLineView = ViewBindings.findChildViewById(rootView, id);
      if (scoreLineView == null) {
        break missingId;
      }

      id = R.id.score_view;
      RateView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.score_view_bg;
      ConstraintLayout scoreViewBg = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewBg == null) {
        break missingId;
      }

      id = R.id.self_audio;
      PlayView selfAudio = ViewBindings.findChildViewById(rootView, id);
      if (selfAudio == null) {
        break missingId;
      }

      id = R.id.self_layout;
      LinearLayout selfLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfLayout == null) {
        break missingId;
      }

      id = R.id.self_tv;
      AppCompatTextView selfTv = ViewBindings.findChildViewById(rootView, id);
      if (selfTv == null) {
        break missingId;
      }

      // Reached only when all 21 views were found.
      return new ItemPronunciationLayoutBinding(rootView, arrowImg, bottomSpace, contentCl,
          contentTv, loadingView, noneMemberItem, officialAudio, officialIcon, officialLayout,
          practiceTv, retryDesTv, retryImg, retryLl, scoreDes, scoreImg, scoreLineView, scoreView,
          scoreViewBg, selfAudio, selfLayout, selfTv);
    }
    // getResourceName returns the full name in the form package:id/entry, for example ending in
    // id/arrow_img, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
