/*
 * Wraps one inflated scripted dialog preparation item and exposes its eighteen required child
 * views as typed final fields, among them two PlayView buttons, a RateView and a
 * MaxHeightScrollView. Either inflate method ends in bind, which can also be used alone on a view
 * already inflated from item_scripted_dialog_preparation. bind resolves the ids one after another
 * in a fixed order. It creates the binding only when all eighteen are found, and otherwise throws
 * a NullPointerException that names the first missing id.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.MaxHeightScrollView;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.RateView;
import com.solravan.ai.widget.SafeLottieAnimationView;

/**
 * No setter exists; each field is written once by the private constructor, which bind calls only
 * after every lookup returned non-null.
 */
public final class ItemScriptedDialogPreparationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  /**
   * bg is typed as a plain View, so any kind of view under that id satisfies it, unlike the other
   * fields whose lookups are cast to their declared class.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final Space bottomSpace;

  /**
   * bottomSpace2 comes from the id bottom_space_2, since field names are the ids in camel case;
   * the two spaces are separate required views under distinct ids.
   */
  @NonNull
  public final Space bottomSpace2;

  @NonNull
  public final ConstraintLayout cardBg;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final PlayView playImg;

  @NonNull
  public final RateView rateView;

  @NonNull
  public final AppCompatTextView romajiContent;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final PlayView selfPlayImg;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView translateContent;

  @NonNull
  public final AppCompatImageView translateImg;

  @NonNull
  public final SafeLottieAnimationView translateLoading;

  /**
   * Parameters arrive in the same order as the lookups in bind, which is alphabetical by id; a new
   * view has to be added to the fields, this constructor and bind together.
   */
  private ItemScriptedDialogPreparationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull View bg, @NonNull Space bottomSpace,
      @NonNull Space bottomSpace2, @NonNull ConstraintLayout cardBg,
      @NonNull AppCompatTextView content, @NonNull ConstraintLayout contentCl,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView likeImg,
      @NonNull PlayView playImg, @NonNull RateView rateView,
      @NonNull AppCompatTextView romajiContent, @NonNull MaxHeightScrollView scrollView,
      @NonNull PlayView selfPlayImg, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView translateContent, @NonNull AppCompatImageView translateImg,
      @NonNull SafeLottieAnimationView translateLoading) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.bg = bg;
    this.bottomSpace = bottomSpace;
    this.bottomSpace2 = bottomSpace2;
    this.cardBg = cardBg;
    this.content = content;
    this.contentCl = contentCl;
    this.icon = icon;
    this.likeImg = likeImg;
    this.playImg = playImg;
    this.rateView = rateView;
    this.romajiContent = romajiContent;
    this.scrollView = scrollView;
    this.selfPlayImg = selfPlayImg;
    this.title = title;
    this.translateContent = translateContent;
    this.translateImg = translateImg;
    this.translateLoading = translateLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ItemScriptedDialogPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptedDialogPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params.
    // Attaching is done by the addView below, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_scripted_dialog_preparation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptedDialogPreparationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.arrow_img;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class throws ClassCastException rather than reaching the
      // null check.
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_space_2;
      Space bottomSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace2 == null) {
        break missingId;
      }

      id = R.id.card_bg;
      ConstraintLayout cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.like_img;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.play_img;
      PlayView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.rate_view;
      RateView rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.romaji_content;
      AppCompatTextView romajiContent = ViewBindings.findChildViewById(rootView, id);
      if (romajiContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.self_play_img;
      PlayView selfPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (selfPlayImg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translate_content;
      AppCompatTextView translateContent = ViewBindings.findChildViewById(rootView, id);
      if (translateContent == null) {
        break missingId;
      }

      id = R.id.translate_img;
      AppCompatImageView translateImg = ViewBindings.findChildViewById(rootView, id);
      if (translateImg == null) {
        break missingId;
      }

      id = R.id.translate_loading;
      SafeLottieAnimationView translateLoading = ViewBindings.findChildViewById(rootView, id);
      if (translateLoading == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even though all eighteen lookups succeeded.
      return new ItemScriptedDialogPreparationBinding((ConstraintLayout) rootView, arrowImg, bg,
          bottomSpace, bottomSpace2, cardBg, content, contentCl, icon, likeImg, playImg, rateView,
          romajiContent, scrollView, selfPlayImg, title, translateContent, translateImg,
          translateLoading);
    }
    // Only reached by a break, with id still holding the lookup that failed; getResourceName gives
    // the package:type/entry form, e.g. package:id/rate_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
