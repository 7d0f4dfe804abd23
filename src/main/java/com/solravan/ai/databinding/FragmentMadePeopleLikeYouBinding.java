/*
 * Binds the fragment_made_people_like_you layout to typed fields under a ConstraintLayout root: a
 * PAGView animation, several AppCompatTextViews, an arrow image, a ConstraintLayout under
 * btn_continue and a LinearLayout under content_ll. The inflate overloads build the view tree,
 * optionally attach it to a parent, and pass it to bind. bind checks the nine ids in a fixed order
 * and builds an instance only after all of them are found; otherwise it throws with the name of
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

import org.libpag.PAGView;

public final class FragmentMadePeopleLikeYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A PAGView from the libpag library; bind requires the layout to contain one under
   * animation_top.
   */
  @NonNull
  public final PAGView animationTop;

  /**
   * The name animattionDes matches the id R.id.animattion_des. Renaming the field alone would not
   * change the lookup, which goes through the id.
   */
  @NonNull
  public final AppCompatTextView animattionDes;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final ConstraintLayout btnContinue;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final AppCompatTextView getPremiumActionTv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView usersSubTv;

  @NonNull
  public final AppCompatTextView usersTv;

  /**
   * Private, so instances come only from bind, once all nine views have been resolved.
   */
  private FragmentMadePeopleLikeYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView animationTop, @NonNull AppCompatTextView animattionDes,
      @NonNull AppCompatImageView arrowImg, @NonNull ConstraintLayout btnContinue,
      @NonNull LinearLayout contentLl, @NonNull AppCompatTextView getPremiumActionTv,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView usersSubTv,
      @NonNull AppCompatTextView usersTv) {
    this.rootView = rootView;
    this.animationTop = animationTop;
    this.animattionDes = animattionDes;
    this.arrowImg = arrowImg;
    this.btnContinue = btnContinue;
    this.contentLl = contentLl;
    this.getPremiumActionTv = getPremiumActionTv;
    this.title = title;
    this.usersSubTv = usersSubTv;
    this.usersTv = usersTv;
  }

  /**
   * This returns the ConstraintLayout root, which is the view a fragment should return as its
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMadePeopleLikeYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMadePeopleLikeYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attaching to the addView below and uses parent only for layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_made_people_like_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMadePeopleLikeYouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups follow field order, and the first null ends the block. For example, if both
      // content_ll and users_tv are missing, the exception reports content_ll because it is
      // checked earlier.
      id = R.id.animation_top;
      PAGView animationTop = ViewBindings.findChildViewById(rootView, id);
      if (animationTop == null) {
        break missingId;
      }

      id = R.id.animattion_des;
      AppCompatTextView animattionDes = ViewBindings.findChildViewById(rootView, id);
      if (animattionDes == null) {
        break missingId;
      }

      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      ConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.get_premium_action_tv;
      AppCompatTextView getPremiumActionTv = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumActionTv == null) {
        break missingId;
      }

      // R.id.title is shared with other layouts. The search stays below this rootView, so only
      // this layout's title is picked up.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.users_sub_tv;
      AppCompatTextView usersSubTv = ViewBindings.findChildViewById(rootView, id);
      if (usersSubTv == null) {
        break missingId;
      }

      // This is the final check. Passing it means all nine views exist and the constructor can
      // run.
      id = R.id.users_tv;
      AppCompatTextView usersTv = ViewBindings.findChildViewById(rootView, id);
      if (usersTv == null) {
        break missingId;
      }

      // Arguments map to fields by position. Five of them are AppCompatTextView, so reordering any
      // two would compile but bind the wrong views. The cast also requires the root to be a
      // ConstraintLayout.
      return new FragmentMadePeopleLikeYouBinding((ConstraintLayout) rootView, animationTop,
          animattionDes, arrowImg, btnContinue, contentLl, getPremiumActionTv, title, usersSubTv,
          usersTv);
    }
    // id still holds the id of the lookup that returned null. getResourceName converts it to a
    // readable package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
