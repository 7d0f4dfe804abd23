/*
 * Binds the views of the item_expansion_sentence layout to typed final fields, the same way the
 * phrase binding does, with a group of sentences views in place of the commonUsage ones. inflate
 * attaches the layout's views to the given parent and binds that parent, while bind works on any
 * view that already contains them. bind looks up eighteen ids in a fixed order and creates the
 * object only when none is missing. The first missing id stops the search and is named in a
 * NullPointerException.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.LoadingView;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.TextImageViewGroup;

public final class ItemExpansionSentenceBinding implements ViewBinding {
  /**
   * Stores the view the lookups ran on; when the object comes from inflate, this is the caller's
   * parent rather than a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatTextView contentTranslate;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final PlayView ivPlay;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final LoadingView likeLoadingView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout sentencesCl;

  @NonNull
  public final AppCompatTextView sentencesContentTranslateTv;

  @NonNull
  public final AppCompatTextView sentencesContentTv;

  @NonNull
  public final AppCompatImageView sentencesLikeImg;

  @NonNull
  public final LoadingView sentencesLikeLoadingView;

  @NonNull
  public final Space sentencesSpace;

  @NonNull
  public final AppCompatTextView sentencesTitle;

  @NonNull
  public final View sentencesView;

  @NonNull
  public final AppCompatImageView speakingImg;

  @NonNull
  public final TextImageViewGroup teachMeTvg;

  /**
   * Only bind calls this, after each argument has passed its null check. Several parameters share
   * a type, for example five AppCompatImageView slots, so the argument order in bind must keep
   * matching this list.
   */
  private ItemExpansionSentenceBinding(@NonNull View rootView, @NonNull AppCompatTextView content,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatTextView contentTranslate,
      @NonNull AppCompatImageView ivCopy, @NonNull PlayView ivPlay,
      @NonNull AppCompatImageView likeImg, @NonNull LoadingView likeLoadingView,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout sentencesCl,
      @NonNull AppCompatTextView sentencesContentTranslateTv,
      @NonNull AppCompatTextView sentencesContentTv, @NonNull AppCompatImageView sentencesLikeImg,
      @NonNull LoadingView sentencesLikeLoadingView, @NonNull Space sentencesSpace,
      @NonNull AppCompatTextView sentencesTitle, @NonNull View sentencesView,
      @NonNull AppCompatImageView speakingImg, @NonNull TextImageViewGroup teachMeTvg) {
    this.rootView = rootView;
    this.content = content;
    this.contentContainer = contentContainer;
    this.contentTranslate = contentTranslate;
    this.ivCopy = ivCopy;
    this.ivPlay = ivPlay;
    this.likeImg = likeImg;
    this.likeLoadingView = likeLoadingView;
    this.scrollView = scrollView;
    this.sentencesCl = sentencesCl;
    this.sentencesContentTranslateTv = sentencesContentTranslateTv;
    this.sentencesContentTv = sentencesContentTv;
    this.sentencesLikeImg = sentencesLikeImg;
    this.sentencesLikeLoadingView = sentencesLikeLoadingView;
    this.sentencesSpace = sentencesSpace;
    this.sentencesTitle = sentencesTitle;
    this.sentencesView = sentencesView;
    this.speakingImg = speakingImg;
    this.teachMeTvg = teachMeTvg;
  }

  /**
   * getRoot hands back the same rootView on every call; it never searches or inflates.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpansionSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before inflating, even though the parameter is marked
    // @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent as root, the inflated views are attached to it immediately, so bind(parent)
    // finds them as its descendants.
    inflater.inflate(R.layout.item_expansion_sentence, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemExpansionSentenceBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the one view that was missing.
    int id;
    // Every failed lookup breaks to the single throw after this block; the return inside it runs
    // only after all eighteen lookups succeed.
    missingId: {
      id = R.id.content;
      // The generic lookup result is cast to AppCompatTextView here, so a view of another class
      // under this id raises ClassCastException rather than the missing-view error.
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Uses R.id.contentContainer, while the phrase binding fills its field of the same name from
      // R.id.content_container. Each layout must keep its own spelling, or bind fails for that
      // layout.
      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_translate;
      AppCompatTextView contentTranslate = ViewBindings.findChildViewById(rootView, id);
      if (contentTranslate == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      PlayView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.like_img;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.like_loading_view;
      LoadingView likeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (likeLoadingView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The eight sentences lookups start here. Lookup order changes nothing about a successful
      // bind; it only decides which id the error names when several are missing.
      id = R.id.sentences_cl;
      ConstraintLayout sentencesCl = ViewBindings.findChildViewById(rootView, id);
      if (sentencesCl == null) {
        break missingId;
      }

      id = R.id.sentences_content_translate_tv;
      AppCompatTextView sentencesContentTranslateTv = ViewBindings.findChildViewById(rootView, id);
      if (sentencesContentTranslateTv == null) {
        break missingId;
      }

      id = R.id.sentences_content_tv;
      AppCompatTextView sentencesContentTv = ViewBindings.findChildViewById(rootView, id);
      if (sentencesContentTv == null) {
        break missingId;
      }

      id = R.id.sentences_like_img;
      AppCompatImageView sentencesLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (sentencesLikeImg == null) {
        break missingId;
      }

      id = R.id.sentences_like_loading_view;
      LoadingView sentencesLikeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (sentencesLikeLoadingView == null) {
        break missingId;
      }

      id = R.id.sentences_space;
      Space sentencesSpace = ViewBindings.findChildViewById(rootView, id);
      if (sentencesSpace == null) {
        break missingId;
      }

      id = R.id.sentences_title;
      AppCompatTextView sentencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (sentencesTitle == null) {
        break missingId;
      }

      id = R.id.sentences_view;
      // Typed as plain View, so any view class with this id is accepted and only absence can fail
      // here.
      View sentencesView = ViewBindings.findChildViewById(rootView, id);
      if (sentencesView == null) {
        break missingId;
      }

      id = R.id.speaking_img;
      AppCompatImageView speakingImg = ViewBindings.findChildViewById(rootView, id);
      if (speakingImg == null) {
        break missingId;
      }

      id = R.id.teach_me_tvg;
      TextImageViewGroup teachMeTvg = ViewBindings.findChildViewById(rootView, id);
      if (teachMeTvg == null) {
        break missingId;
      }

      // Only reachable with every lookup non-null, so no field of the result is ever null.
      return new ItemExpansionSentenceBinding(rootView, content, contentContainer, contentTranslate,
          ivCopy, ivPlay, likeImg, likeLoadingView, scrollView, sentencesCl,
          sentencesContentTranslateTv, sentencesContentTv, sentencesLikeImg,
          sentencesLikeLoadingView, sentencesSpace, sentencesTitle, sentencesView, speakingImg,
          teachMeTvg);
    }
    // Example: if content through scroll_view are all found but sentences_cl is absent, id holds
    // sentences_cl here, and the message ends with its package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
