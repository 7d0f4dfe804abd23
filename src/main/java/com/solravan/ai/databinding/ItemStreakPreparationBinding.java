/*
 * Binds the item_streak_preparation layout to fifteen typed child views under a ConstraintLayout
 * root. These are text views for title, content, romaji and translation, three PlayView buttons, a
 * RateView, a CircleImageView2 like image, two nested ConstraintLayout groups, a NestedScrollView,
 * an arrow, an icon and a background view. inflate hands the root to bind, which resolves every
 * child by id in alphabetical order. The instance is built only when all fifteen are found;
 * otherwise bind throws a NullPointerException naming the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.CircleImageView2;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.RateView;

public final class ItemStreakPreparationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  /**
   * bg is typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout iconCl;

  @NonNull
  public final CircleImageView2 likeImg;

  @NonNull
  public final PlayView playImg;

  @NonNull
  public final RateView rateView;

  @NonNull
  public final AppCompatTextView romajiContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PlayView selfPlayImg;

  @NonNull
  public final PlayView slowPlayImg;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView translateContent;

  /**
   * Only bind calls this private constructor, after every argument has been checked for null. The
   * argument order must match the call in bind.
   */
  private ItemStreakPreparationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull View bg, @NonNull AppCompatTextView content,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout iconCl, @NonNull CircleImageView2 likeImg, @NonNull PlayView playImg,
      @NonNull RateView rateView, @NonNull AppCompatTextView romajiContent,
      @NonNull NestedScrollView scrollView, @NonNull PlayView selfPlayImg,
      @NonNull PlayView slowPlayImg, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView translateContent) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.bg = bg;
    this.content = content;
    this.contentCl = contentCl;
    this.icon = icon;
    this.iconCl = iconCl;
    this.likeImg = likeImg;
    this.playImg = playImg;
    this.rateView = rateView;
    this.romajiContent = romajiContent;
    this.scrollView = scrollView;
    this.selfPlayImg = selfPlayImg;
    this.slowPlayImg = slowPlayImg;
    this.title = title;
    this.translateContent = translateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreakPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreakPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root rather than parent, which bind needs to
    // locate the fifteen children. If attachToParent is true, the root is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_streak_preparation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreakPreparationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Fifteen lookups run in sequence, and the first null ends the block. For example, if
    // rate_view is missing, the eight earlier views were found and id holds R.id.rate_view when
    // the exception message is built.
    missingId: {
      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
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

      id = R.id.icon_cl;
      ConstraintLayout iconCl = ViewBindings.findChildViewById(rootView, id);
      if (iconCl == null) {
        break missingId;
      }

      id = R.id.like_img;
      // findChildViewById infers its return type from the variable. If like_img were a different
      // widget class, this assignment would throw ClassCastException instead of the
      // NullPointerException used for absent views.
      CircleImageView2 likeImg = ViewBindings.findChildViewById(rootView, id);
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
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.self_play_img;
      PlayView selfPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (selfPlayImg == null) {
        break missingId;
      }

      id = R.id.slow_play_img;
      PlayView slowPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (slowPlayImg == null) {
        break missingId;
      }

      // Searching under rootView confines the match to this item's title, even though R.id.title
      // is a single id shared with other layouts.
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

      // The root cast requires a ConstraintLayout, and the fifteen children are passed in the
      // constructor's parameter order.
      return new ItemStreakPreparationBinding((ConstraintLayout) rootView, arrowImg, bg, content,
          contentCl, icon, iconCl, likeImg, playImg, rateView, romajiContent, scrollView,
          selfPlayImg, slowPlayImg, title, translateContent);
    }
    // The name comes from the id of the failed lookup, not from the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
