/*
 * Binds the item_practice_tools_header layout, the largest of these bindings with eleven required
 * children, including four ExploreItemView widgets and a Guideline. Inflate creates the tree and
 * hands the root to bind. bind tests each ID in turn and leaves the labeled block on the first
 * miss; it calls the private constructor only if all eleven resolve. The fields stay final, so the
 * binding mirrors that one tree for its lifetime.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ExploreItemView;

public final class ItemPracticeToolsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final ExploreItemView describePicture;

  @NonNull
  public final AppCompatImageView img;

  /**
   * A Guideline is a ConstraintLayout positioning helper; it is bound like any other child because
   * it carries an ID in the layout.
   */
  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final ExploreItemView textTrannslate;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View tutorChatBg;

  @NonNull
  public final ExploreItemView voiceTranslate;

  @NonNull
  public final ExploreItemView wordCam;

  /**
   * Argument order must match the order bind passes them; several share a type, so a swap would
   * compile and wire the wrong views.
   */
  private ItemPracticeToolsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull Space bottomSpace,
      @NonNull AppCompatTextView des, @NonNull ExploreItemView describePicture,
      @NonNull AppCompatImageView img, @NonNull Guideline middleGuide,
      @NonNull ExploreItemView textTrannslate, @NonNull AppCompatTextView title,
      @NonNull View tutorChatBg, @NonNull ExploreItemView voiceTranslate,
      @NonNull ExploreItemView wordCam) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.bottomSpace = bottomSpace;
    this.des = des;
    this.describePicture = describePicture;
    this.img = img;
    this.middleGuide = middleGuide;
    this.textTrannslate = textTrannslate;
    this.title = title;
    this.tutorChatBg = tutorChatBg;
    this.voiceTranslate = voiceTranslate;
    this.wordCam = wordCam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeToolsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeToolsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent layout params are taken here, but attachment is left to addView so the returned root
    // is the item itself.
    View root = inflater.inflate(R.layout.item_practice_tools_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeToolsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order. When several views are missing, the error names only
      // the first in this sequence, so fixing one can reveal the next.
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

      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.describe_picture;
      ExploreItemView describePicture = ViewBindings.findChildViewById(rootView, id);
      if (describePicture == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.middle_guide;
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      id = R.id.text_trannslate;
      // The lookup uses the ID exactly as spelled in the layout, text_trannslate, so field and
      // resource stay in step only while both keep that spelling.
      ExploreItemView textTrannslate = ViewBindings.findChildViewById(rootView, id);
      if (textTrannslate == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tutor_chat_bg;
      View tutorChatBg = ViewBindings.findChildViewById(rootView, id);
      if (tutorChatBg == null) {
        break missingId;
      }

      id = R.id.voice_translate;
      ExploreItemView voiceTranslate = ViewBindings.findChildViewById(rootView, id);
      if (voiceTranslate == null) {
        break missingId;
      }

      id = R.id.word_cam;
      ExploreItemView wordCam = ViewBindings.findChildViewById(rootView, id);
      if (wordCam == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so no field of the new binding is null; the
      // root cast still requires a ConstraintLayout.
      return new ItemPracticeToolsHeaderBinding((ConstraintLayout) rootView, arrowImg, bottomSpace,
          des, describePicture, img, middleGuide, textTrannslate, title, tutorChatBg, voiceTranslate,
          wordCam);
    }
    // Example: if only word_cam is absent, ten lookups pass and the message ends in
    // package:id/word_cam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
