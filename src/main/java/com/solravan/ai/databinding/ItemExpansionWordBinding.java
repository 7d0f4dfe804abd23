/*
 * Holds typed references to the views of the item_expansion_word layout, so callers need no
 * findViewById calls of their own. Callers either call inflate, which adds the layout's views
 * directly into a required parent and then binds that parent, or call bind on a view tree that
 * already contains them. bind resolves all 24 view IDs in a fixed order and builds the instance
 * only when every one is present. The first absent ID ends the search and is reported by resource
 * name in a NullPointerException. After construction every public field is final and non-null, and
 * getRoot returns the view that bind was given.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class ItemExpansionWordBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class, because when the binding comes from inflate
   * this is the caller's parent, not a view defined by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatImageView copyImg;

  @NonNull
  public final ConstraintLayout exampleCl;

  @NonNull
  public final AppCompatTextView exampleContentTranslateTv;

  @NonNull
  public final AppCompatTextView exampleContentTv;

  @NonNull
  public final AppCompatImageView exampleLikeImg;

  @NonNull
  public final LoadingView exampleLikeLoadingView;

  @NonNull
  public final Space exampleSpace;

  @NonNull
  public final AppCompatTextView exampleTitle;

  @NonNull
  public final View exampleView;

  @NonNull
  public final PlayView ivPlayLeft;

  @NonNull
  public final PlayView ivPlayRight;

  @NonNull
  public final LinearLayout lcsLl;

  @NonNull
  public final AppCompatTextView leftContent;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final LoadingView likeLoadingView;

  @NonNull
  public final ConstraintLayout phonemeCl;

  @NonNull
  public final AppCompatTextView rightContent;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView speakingImg;

  @NonNull
  public final TextImageViewGroup teachMeTvg;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; the constructor itself only stores references and checks nothing.
   */
  private ItemExpansionWordBinding(@NonNull View rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatImageView copyImg,
      @NonNull ConstraintLayout exampleCl, @NonNull AppCompatTextView exampleContentTranslateTv,
      @NonNull AppCompatTextView exampleContentTv, @NonNull AppCompatImageView exampleLikeImg,
      @NonNull LoadingView exampleLikeLoadingView, @NonNull Space exampleSpace,
      @NonNull AppCompatTextView exampleTitle, @NonNull View exampleView,
      @NonNull PlayView ivPlayLeft, @NonNull PlayView ivPlayRight, @NonNull LinearLayout lcsLl,
      @NonNull AppCompatTextView leftContent, @NonNull LinearLayout leftLl,
      @NonNull AppCompatImageView likeImg, @NonNull LoadingView likeLoadingView,
      @NonNull ConstraintLayout phonemeCl, @NonNull AppCompatTextView rightContent,
      @NonNull LinearLayout rightLl, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageView speakingImg, @NonNull TextImageViewGroup teachMeTvg,
      @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.copyImg = copyImg;
    this.exampleCl = exampleCl;
    this.exampleContentTranslateTv = exampleContentTranslateTv;
    this.exampleContentTv = exampleContentTv;
    this.exampleLikeImg = exampleLikeImg;
    this.exampleLikeLoadingView = exampleLikeLoadingView;
    this.exampleSpace = exampleSpace;
    this.exampleTitle = exampleTitle;
    this.exampleView = exampleView;
    this.ivPlayLeft = ivPlayLeft;
    this.ivPlayRight = ivPlayRight;
    this.lcsLl = lcsLl;
    this.leftContent = leftContent;
    this.leftLl = leftLl;
    this.likeImg = likeImg;
    this.likeLoadingView = likeLoadingView;
    this.phonemeCl = phonemeCl;
    this.rightContent = rightContent;
    this.rightLl = rightLl;
    this.scrollView = scrollView;
    this.speakingImg = speakingImg;
    this.teachMeTvg = teachMeTvg;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns exactly the view passed to bind; for an instance made by inflate this is the parent
    // ViewGroup, which also holds any children it had before.
    return rootView;
  }

  /**
   * Has no attachToParent flag: the layout's views always go straight into parent, so attaching
   * cannot be deferred.
   */
  @NonNull
  public static ItemExpansionWordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated @NonNull, but that is not enforced at run time; this explicit
    // check makes a null parent fail here, with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent; the returned view is not kept because bind searches from parent.
    inflater.inflate(R.layout.item_expansion_word, parent);
    // Binding from parent rather than from an inflated view is what makes getRoot return the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static ItemExpansionWordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the code after the block turns into the error message.
    int id;
    // Each lookup either stores a typed view or breaks out of this block, and reaching the return
    // at its end means all 24 were found. Lookups run in the listed order, so with both copy_img
    // and tvWord missing only copy_img is reported.
    missingId: {
      id = R.id.contentContainer;
      // findChildViewById searches the views beneath rootView and yields null when none has the
      // ID. The result is cast to the declared type at this assignment, so a view of another class
      // carrying this ID throws ClassCastException here rather than taking the missing-ID path.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.copy_img;
      AppCompatImageView copyImg = ViewBindings.findChildViewById(rootView, id);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.example_cl;
      ConstraintLayout exampleCl = ViewBindings.findChildViewById(rootView, id);
      if (exampleCl == null) {
        break missingId;
      }

      id = R.id.example_content_translate_tv;
      AppCompatTextView exampleContentTranslateTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleContentTranslateTv == null) {
        break missingId;
      }

      id = R.id.example_content_tv;
      AppCompatTextView exampleContentTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleContentTv == null) {
        break missingId;
      }

      id = R.id.example_like_img;
      AppCompatImageView exampleLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (exampleLikeImg == null) {
        break missingId;
      }

      id = R.id.example_like_loading_view;
      LoadingView exampleLikeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (exampleLikeLoadingView == null) {
        break missingId;
      }

      id = R.id.example_space;
      Space exampleSpace = ViewBindings.findChildViewById(rootView, id);
      if (exampleSpace == null) {
        break missingId;
      }

      id = R.id.example_title;
      AppCompatTextView exampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (exampleTitle == null) {
        break missingId;
      }

      id = R.id.example_view;
      // Declared as plain View, so a view of any class with this ID satisfies the lookup.
      View exampleView = ViewBindings.findChildViewById(rootView, id);
      if (exampleView == null) {
        break missingId;
      }

      id = R.id.ivPlay_left;
      PlayView ivPlayLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayLeft == null) {
        break missingId;
      }

      id = R.id.ivPlay_right;
      PlayView ivPlayRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRight == null) {
        break missingId;
      }

      id = R.id.lcs_ll;
      LinearLayout lcsLl = ViewBindings.findChildViewById(rootView, id);
      if (lcsLl == null) {
        break missingId;
      }

      id = R.id.left_content;
      AppCompatTextView leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.left_ll;
      LinearLayout leftLl = ViewBindings.findChildViewById(rootView, id);
      if (leftLl == null) {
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

      id = R.id.phoneme_cl;
      ConstraintLayout phonemeCl = ViewBindings.findChildViewById(rootView, id);
      if (phonemeCl == null) {
        break missingId;
      }

      id = R.id.right_content;
      AppCompatTextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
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

      id = R.id.tvWord;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument passed here is
      // non-null.
      return new ItemExpansionWordBinding(rootView, contentContainer, copyImg, exampleCl,
          exampleContentTranslateTv, exampleContentTv, exampleLikeImg, exampleLikeLoadingView,
          exampleSpace, exampleTitle, exampleView, ivPlayLeft, ivPlayRight, lcsLl, leftContent,
          leftLl, likeImg, likeLoadingView, phonemeCl, rightContent, rightLl, scrollView,
          speakingImg, teachMeTvg, tvWord);
    }
    // getResourceName turns the numeric ID into its "package:type/name" form for the message, e.g.
    // "com.solravan.ai:id/tvWord" when tvWord is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
