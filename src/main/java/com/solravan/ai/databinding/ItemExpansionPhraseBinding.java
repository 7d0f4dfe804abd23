/*
 * Binds the views of the item_expansion_phrase layout to typed final fields, so callers reach each
 * view without looking it up again. A caller either uses inflate, which adds the layout's views to
 * a given parent and then binds that parent, or calls bind directly on a view that already holds
 * them. bind looks up all eighteen ids one after another and builds the object only when every
 * lookup succeeds. The first id not found ends the search with a NullPointerException naming that
 * id. After that the object holds fixed references, and getRoot returns the view the lookups ran
 * against.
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

public final class ItemExpansionPhraseBinding implements ViewBinding {
  /**
   * Holds the view that bind was called with; after inflate this is the parent passed in, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Like every public field here, it is set once through the private constructor, after bind has
   * found a non-null view for its id, so it never holds null.
   */
  @NonNull
  public final ConstraintLayout commonUsageCl;

  @NonNull
  public final AppCompatTextView commonUsageContentTranslateTv;

  @NonNull
  public final AppCompatTextView commonUsageContentTv;

  @NonNull
  public final AppCompatImageView commonUsageLikeImg;

  @NonNull
  public final LoadingView commonUsageLikeLoadingView;

  @NonNull
  public final Space commonUsageSpace;

  @NonNull
  public final AppCompatTextView commonUsageTitle;

  @NonNull
  public final View commonUsageView;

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
  public final AppCompatImageView speakingImg;

  @NonNull
  public final TextImageViewGroup teachMeTvg;

  /**
   * Private, so bind is the only way to build an instance and each argument has already passed its
   * null check. Arguments follow field order; swapping two of the same type, such as the
   * AppCompatTextView slots, would still compile but would attach the wrong views.
   */
  private ItemExpansionPhraseBinding(@NonNull View rootView,
      @NonNull ConstraintLayout commonUsageCl,
      @NonNull AppCompatTextView commonUsageContentTranslateTv,
      @NonNull AppCompatTextView commonUsageContentTv,
      @NonNull AppCompatImageView commonUsageLikeImg,
      @NonNull LoadingView commonUsageLikeLoadingView, @NonNull Space commonUsageSpace,
      @NonNull AppCompatTextView commonUsageTitle, @NonNull View commonUsageView,
      @NonNull AppCompatTextView content, @NonNull ConstraintLayout contentContainer,
      @NonNull AppCompatTextView contentTranslate, @NonNull AppCompatImageView ivCopy,
      @NonNull PlayView ivPlay, @NonNull AppCompatImageView likeImg,
      @NonNull LoadingView likeLoadingView, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageView speakingImg, @NonNull TextImageViewGroup teachMeTvg) {
    this.rootView = rootView;
    this.commonUsageCl = commonUsageCl;
    this.commonUsageContentTranslateTv = commonUsageContentTranslateTv;
    this.commonUsageContentTv = commonUsageContentTv;
    this.commonUsageLikeImg = commonUsageLikeImg;
    this.commonUsageLikeLoadingView = commonUsageLikeLoadingView;
    this.commonUsageSpace = commonUsageSpace;
    this.commonUsageTitle = commonUsageTitle;
    this.commonUsageView = commonUsageView;
    this.content = content;
    this.contentContainer = contentContainer;
    this.contentTranslate = contentTranslate;
    this.ivCopy = ivCopy;
    this.ivPlay = ivPlay;
    this.likeImg = likeImg;
    this.likeLoadingView = likeLoadingView;
    this.scrollView = scrollView;
    this.speakingImg = speakingImg;
    this.teachMeTvg = teachMeTvg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored view unchanged; for an object made by inflate this is the caller's parent
    // container.
    return rootView;
  }

  @NonNull
  public static ItemExpansionPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent at run time despite the @NonNull mark, so a null from a caller that ignores
    // the annotation fails with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the new views to it at once; the returned view is ignored,
    // and bind searches parent, which now contains the new children.
    inflater.inflate(R.layout.item_expansion_phrase, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemExpansionPhraseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the exact view that
    // was not found.
    int id;
    // The labeled block is one shared failure exit: any lookup that finds nothing breaks to the
    // code after the block, and only a run through all eighteen lookups reaches the return inside
    // it.
    missingId: {
      id = R.id.common_usage_cl;
      // findChildViewById searches beneath rootView for the id. Its generic result is cast to the
      // declared type on assignment, so a view with this id but of another class fails with
      // ClassCastException instead of the missing-id error.
      ConstraintLayout commonUsageCl = ViewBindings.findChildViewById(rootView, id);
      if (commonUsageCl == null) {
        break missingId;
      }

      id = R.id.common_usage_content_translate_tv;
      AppCompatTextView commonUsageContentTranslateTv = ViewBindings.findChildViewById(rootView, id);
      if (commonUsageContentTranslateTv == null) {
        break missingId;
      }

      id = R.id.common_usage_content_tv;
      AppCompatTextView commonUsageContentTv = ViewBindings.findChildViewById(rootView, id);
      if (commonUsageContentTv == null) {
        break missingId;
      }

      id = R.id.common_usage_like_img;
      AppCompatImageView commonUsageLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (commonUsageLikeImg == null) {
        break missingId;
      }

      id = R.id.common_usage_like_loading_view;
      LoadingView commonUsageLikeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (commonUsageLikeLoadingView == null) {
        break missingId;
      }

      id = R.id.common_usage_space;
      Space commonUsageSpace = ViewBindings.findChildViewById(rootView, id);
      if (commonUsageSpace == null) {
        break missingId;
      }

      id = R.id.common_usage_title;
      AppCompatTextView commonUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonUsageTitle == null) {
        break missingId;
      }

      id = R.id.common_usage_view;
      // Declared as plain View, so any view class with this id is accepted and this lookup can
      // fail only by being absent.
      View commonUsageView = ViewBindings.findChildViewById(rootView, id);
      if (commonUsageView == null) {
        break missingId;
      }

      // From here on the ids use the same R.id names as ItemExpansionSentenceBinding, except for
      // content_container, so renaming one of them in a layout affects lookups in both bindings.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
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

      // Reached only when all eighteen lookups returned non-null, which is what allows every field
      // to be @NonNull.
      return new ItemExpansionPhraseBinding(rootView, commonUsageCl, commonUsageContentTranslateTv,
          commonUsageContentTv, commonUsageLikeImg, commonUsageLikeLoadingView, commonUsageSpace,
          commonUsageTitle, commonUsageView, content, contentContainer, contentTranslate, ivCopy,
          ivPlay, likeImg, likeLoadingView, scrollView, speakingImg, teachMeTvg);
    }
    // Example: if common_usage_cl is found but common_usage_content_translate_tv is not, id still
    // holds the second id here, and getResourceName turns it into the package:id/name form that is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
