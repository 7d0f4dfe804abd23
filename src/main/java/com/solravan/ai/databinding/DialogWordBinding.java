/*
 * Binds dialog_word, a large layout with eighteen required children under a ConstraintLayout root.
 * They include title, subtitle and score texts; back, like, official, record, close-record and
 * send-record images; two PlayView widgets; a RecordAnimationView; nested ConstraintLayout and
 * LinearLayout containers; and a Space. inflate builds the tree and calls bind, which resolves all
 * eighteen ids in field order. bind either constructs the whole holder or throws, naming the first
 * missing view. The fields are public finals set once in the private constructor, so callers reach
 * views directly without their own lookups.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.RecordAnimationView;

public final class DialogWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView closeRecord;

  /**
   * A ConstraintLayout nested somewhere below the root; it is a separate view from the rootView
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final LinearLayout gridLl;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final PlayView officialAudio;

  @NonNull
  public final AppCompatImageView officialIcon;

  @NonNull
  public final LinearLayout officialLayout;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final RecordAnimationView recordAnnimation;

  @NonNull
  public final AppCompatTextView scoreTv;

  @NonNull
  public final PlayView selfAudio;

  @NonNull
  public final LinearLayout selfLayout;

  @NonNull
  public final AppCompatImageView sendRecord;

  /**
   * This is the androidx.legacy Space, so the layout's space_view must be of that class for the
   * cast in bind to succeed.
   */
  @NonNull
  public final Space spaceView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout topTitleLl;

  /**
   * Private, so instances come only from bind. Parameters follow the same order as the lookups
   * there. Swapping two arguments of the same type, such as title and subtitle, would still
   * compile but bind the wrong views.
   */
  private DialogWordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backImg,
      @NonNull AppCompatImageView closeRecord, @NonNull ConstraintLayout contentCl,
      @NonNull LinearLayout gridLl, @NonNull AppCompatImageView likeImg,
      @NonNull PlayView officialAudio, @NonNull AppCompatImageView officialIcon,
      @NonNull LinearLayout officialLayout, @NonNull AppCompatImageView record,
      @NonNull RecordAnimationView recordAnnimation, @NonNull AppCompatTextView scoreTv,
      @NonNull PlayView selfAudio, @NonNull LinearLayout selfLayout,
      @NonNull AppCompatImageView sendRecord, @NonNull Space spaceView,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull LinearLayout topTitleLl) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.closeRecord = closeRecord;
    this.contentCl = contentCl;
    this.gridLl = gridLl;
    this.likeImg = likeImg;
    this.officialAudio = officialAudio;
    this.officialIcon = officialIcon;
    this.officialLayout = officialLayout;
    this.record = record;
    this.recordAnnimation = recordAnnimation;
    this.scoreTv = scoreTv;
    this.selfAudio = selfAudio;
    this.selfLayout = selfLayout;
    this.sendRecord = sendRecord;
    this.spaceView = spaceView;
    this.subtitle = subtitle;
    this.title = title;
    this.topTitleLl = topTitleLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the explicit addView below is the only
    // attachment and the root is not added twice.
    View root = inflater.inflate(R.layout.dialog_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordBinding bind(@NonNull View rootView) {
    int id;
    // All eighteen lookups share one exit. Each stores its id before searching, so when one
    // returns null the block ends at once with id naming that view. Example: if score_tv and title
    // are both absent, lookups stop at score_tv, the eleventh, and the message names score_tv;
    // title is never searched.
    missingId: {
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.close_record;
      AppCompatImageView closeRecord = ViewBindings.findChildViewById(rootView, id);
      if (closeRecord == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.grid_ll;
      LinearLayout gridLl = ViewBindings.findChildViewById(rootView, id);
      if (gridLl == null) {
        break missingId;
      }

      id = R.id.like_img;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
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

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.record_annimation;
      // If the view found here is not a RecordAnimationView, this assignment fails with
      // ClassCastException rather than with the missing-view exception.
      RecordAnimationView recordAnnimation = ViewBindings.findChildViewById(rootView, id);
      if (recordAnnimation == null) {
        break missingId;
      }

      id = R.id.score_tv;
      AppCompatTextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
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

      id = R.id.send_record;
      AppCompatImageView sendRecord = ViewBindings.findChildViewById(rootView, id);
      if (sendRecord == null) {
        break missingId;
      }

      id = R.id.space_view;
      // Like the other lookups, a space_view that the layout omits counts as missing and makes
      // bind throw, even though it draws nothing.
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_title_ll;
      LinearLayout topTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (topTitleLl == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root is cast, so a layout whose top
      // element is not a ConstraintLayout fails here with ClassCastException.
      return new DialogWordBinding((ConstraintLayout) rootView, backImg, closeRecord, contentCl,
          gridLl, likeImg, officialAudio, officialIcon, officialLayout, record, recordAnnimation,
          scoreTv, selfAudio, selfLayout, sendRecord, spaceView, subtitle, title, topTitleLl);
    }
    // Every break falls through to here; getResourceName gives the package:type/name form of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
