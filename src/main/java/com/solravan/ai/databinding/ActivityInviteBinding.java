/*
 * Gives typed access to the 27 required child views of the activity_invite layout. Besides text,
 * image and container views, these include layout helpers such as Space, Barrier and plain View
 * separators. inflate builds the tree and passes its root to bind. bind tries each id in field
 * order and returns a binding only when every one resolves; otherwise it throws, naming the first
 * absent id. The root is kept privately and exposed through getRoot, and every other field is set
 * once in the private constructor and never reassigned.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accumlatedLl;

  @NonNull
  public final AppCompatImageView animationImg;

  /**
   * Both Space fields are required like any other view, so removing either from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space bottomSpaceS;

  /**
   * A child found by its own id, not the root, so container and getRoot() are different
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout copyLl;

  @NonNull
  public final ConstraintLayout dashView;

  @NonNull
  public final LinearLayout fillInInvitaionLl;

  @NonNull
  public final AppCompatTextView getLightNum;

  @NonNull
  public final AppCompatTextView getLightSub;

  @NonNull
  public final AppCompatTextView getLightTitle;

  @NonNull
  public final AppCompatTextView invalidCodeTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A ConstraintLayout helper with no content of its own; it is still a required lookup, and its
   * absence makes bind throw.
   */
  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewV;

  @NonNull
  public final AppCompatTextView question1Title;

  @NonNull
  public final AppCompatTextView question2Title;

  @NonNull
  public final LinearLayout questionLl;

  @NonNull
  public final AppCompatImageView refreshIc;

  @NonNull
  public final AppCompatImageView rightIconInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView shareBt;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout topHintLl;

  @NonNull
  public final AppCompatTextView topHintSub;

  @NonNull
  public final AppCompatTextView yourCode;

  /**
   * Takes the root plus all 27 views in the same order as the field declarations and the bind
   * call. Many parameters share a type, such as AppCompatTextView, so reordering them would still
   * compile but bind views to the wrong fields.
   */
  private ActivityInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accumlatedLl, @NonNull AppCompatImageView animationImg,
      @NonNull Space bottomSpace, @NonNull Space bottomSpaceS, @NonNull ConstraintLayout container,
      @NonNull LinearLayout copyLl, @NonNull ConstraintLayout dashView,
      @NonNull LinearLayout fillInInvitaionLl, @NonNull AppCompatTextView getLightNum,
      @NonNull AppCompatTextView getLightSub, @NonNull AppCompatTextView getLightTitle,
      @NonNull AppCompatTextView invalidCodeTitle, @NonNull AppCompatImageView ivClose,
      @NonNull Barrier leftBarrier, @NonNull View lineView, @NonNull View lineViewV,
      @NonNull AppCompatTextView question1Title, @NonNull AppCompatTextView question2Title,
      @NonNull LinearLayout questionLl, @NonNull AppCompatImageView refreshIc,
      @NonNull AppCompatImageView rightIconInfo, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView shareBt, @NonNull AppCompatTextView title,
      @NonNull LinearLayout topHintLl, @NonNull AppCompatTextView topHintSub,
      @NonNull AppCompatTextView yourCode) {
    this.rootView = rootView;
    this.accumlatedLl = accumlatedLl;
    this.animationImg = animationImg;
    this.bottomSpace = bottomSpace;
    this.bottomSpaceS = bottomSpaceS;
    this.container = container;
    this.copyLl = copyLl;
    this.dashView = dashView;
    this.fillInInvitaionLl = fillInInvitaionLl;
    this.getLightNum = getLightNum;
    this.getLightSub = getLightSub;
    this.getLightTitle = getLightTitle;
    this.invalidCodeTitle = invalidCodeTitle;
    this.ivClose = ivClose;
    this.leftBarrier = leftBarrier;
    this.lineView = lineView;
    this.lineViewV = lineViewV;
    this.question1Title = question1Title;
    this.question2Title = question2Title;
    this.questionLl = questionLl;
    this.refreshIc = refreshIc;
    this.rightIconInfo = rightIconInfo;
    this.scrollView = scrollView;
    this.shareBt = shareBt;
    this.title = title;
    this.topHintLl = topHintLl;
    this.topHintSub = topHintSub;
    this.yourCode = yourCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks past the return to the throw below, leaving id at
    // the failing lookup.
    missingId: {
      id = R.id.accumlated_ll;
      // The generic result is cast to LinearLayout on assignment, so a view with this id of
      // another class throws ClassCastException rather than being reported as missing.
      LinearLayout accumlatedLl = ViewBindings.findChildViewById(rootView, id);
      if (accumlatedLl == null) {
        break missingId;
      }

      id = R.id.animation_img;
      AppCompatImageView animationImg = ViewBindings.findChildViewById(rootView, id);
      if (animationImg == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_space_s;
      Space bottomSpaceS = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceS == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copy_ll;
      LinearLayout copyLl = ViewBindings.findChildViewById(rootView, id);
      if (copyLl == null) {
        break missingId;
      }

      id = R.id.dash_view;
      ConstraintLayout dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.fill_in_invitaion_ll;
      LinearLayout fillInInvitaionLl = ViewBindings.findChildViewById(rootView, id);
      if (fillInInvitaionLl == null) {
        break missingId;
      }

      id = R.id.get_light_num;
      AppCompatTextView getLightNum = ViewBindings.findChildViewById(rootView, id);
      if (getLightNum == null) {
        break missingId;
      }

      id = R.id.get_light_sub;
      AppCompatTextView getLightSub = ViewBindings.findChildViewById(rootView, id);
      if (getLightSub == null) {
        break missingId;
      }

      id = R.id.get_light_title;
      AppCompatTextView getLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (getLightTitle == null) {
        break missingId;
      }

      id = R.id.invalid_code_title;
      AppCompatTextView invalidCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (invalidCodeTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.left_barrier;
      // Cast to Barrier, so the id must belong to a Barrier in the layout or a ClassCastException
      // follows.
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Typed as plain View, so any view class carrying this id passes the lookup without a cast
      // failure; the same holds for line_view_v.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_v;
      View lineViewV = ViewBindings.findChildViewById(rootView, id);
      if (lineViewV == null) {
        break missingId;
      }

      id = R.id.question_1_title;
      AppCompatTextView question1Title = ViewBindings.findChildViewById(rootView, id);
      if (question1Title == null) {
        break missingId;
      }

      id = R.id.question_2_title;
      AppCompatTextView question2Title = ViewBindings.findChildViewById(rootView, id);
      if (question2Title == null) {
        break missingId;
      }

      id = R.id.question_ll;
      LinearLayout questionLl = ViewBindings.findChildViewById(rootView, id);
      if (questionLl == null) {
        break missingId;
      }

      id = R.id.refresh_ic;
      AppCompatImageView refreshIc = ViewBindings.findChildViewById(rootView, id);
      if (refreshIc == null) {
        break missingId;
      }

      id = R.id.right_icon_info;
      AppCompatImageView rightIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (rightIconInfo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Lookup order decides which id is reported when several are absent. For example, if both
      // scroll_view and title are missing, only scroll_view is named, because it is tried first.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_bt;
      AppCompatTextView shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_hint_ll;
      LinearLayout topHintLl = ViewBindings.findChildViewById(rootView, id);
      if (topHintLl == null) {
        break missingId;
      }

      id = R.id.top_hint_sub;
      AppCompatTextView topHintSub = ViewBindings.findChildViewById(rootView, id);
      if (topHintSub == null) {
        break missingId;
      }

      id = R.id.your_code;
      AppCompatTextView yourCode = ViewBindings.findChildViewById(rootView, id);
      if (yourCode == null) {
        break missingId;
      }

      // The root cast runs only after all 27 lookups, so a missing child is reported before a
      // wrong root type. A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityInviteBinding((ConstraintLayout) rootView, accumlatedLl, animationImg,
          bottomSpace, bottomSpaceS, container, copyLl, dashView, fillInInvitaionLl, getLightNum,
          getLightSub, getLightTitle, invalidCodeTitle, ivClose, leftBarrier, lineView, lineViewV,
          question1Title, question2Title, questionLl, refreshIc, rightIconInfo, scrollView, shareBt,
          title, topHintLl, topHintSub, yourCode);
    }
    // id is the last one tried, e.g. "Missing required view with ID: com.solravan.ai:id/your_code"
    // when only yourCode is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
