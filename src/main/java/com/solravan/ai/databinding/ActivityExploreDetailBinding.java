/*
 * Binds the views of the activity_explore_detail layout to typed fields. Both inflate methods
 * inflate the layout and pass the result to bind, which can also be called on an existing view
 * tree. bind looks up twelve child views by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The constructor runs only after all lookups succeed.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * All fields are final and set only by the private constructor, so a returned instance always
 * points at the same views.
 */
public final class ActivityExploreDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null in a returned binding, because bind rejects any null lookup
   * before construction.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final ScrollView bodyPanel;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatImageView foregroundImg;

  @NonNull
  public final AppCompatTextView introduction;

  @NonNull
  public final AppCompatImageView introductionIcon;

  @NonNull
  public final LinearLayout introductionLayout;

  @NonNull
  public final AppCompatTextView introductionTitle;

  @NonNull
  public final AppCompatTextView nativeIntroduction;

  @NonNull
  public final AppCompatTextView nativeTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The parameter order must match the argument order in bind's return. Most parameters share
   * AppCompatImageView or AppCompatTextView, so a swap would compile but bind the wrong views.
   */
  private ActivityExploreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView banner,
      @NonNull ScrollView bodyPanel, @NonNull AppCompatButton btnStart,
      @NonNull AppCompatImageView foregroundImg, @NonNull AppCompatTextView introduction,
      @NonNull AppCompatImageView introductionIcon, @NonNull LinearLayout introductionLayout,
      @NonNull AppCompatTextView introductionTitle, @NonNull AppCompatTextView nativeIntroduction,
      @NonNull AppCompatTextView nativeTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.bodyPanel = bodyPanel;
    this.btnStart = btnStart;
    this.foregroundImg = foregroundImg;
    this.introduction = introduction;
    this.introductionIcon = introductionIcon;
    this.introductionLayout = introductionLayout;
    this.introductionTitle = introductionTitle;
    this.nativeIntroduction = nativeIntroduction;
    this.nativeTitle = nativeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the inflated root is returned, not parent, while parent still
    // supplies layout params; attaching is done by hand below, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_explore_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExploreDetailBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that, after a break, it holds the id of the lookup that
    // failed.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the error names the first
    // missing id in this order. For example, if both banner and title are absent, it reports
    // banner.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.body_panel;
      ScrollView bodyPanel = ViewBindings.findChildViewById(rootView, id);
      if (bodyPanel == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.foreground_img;
      AppCompatImageView foregroundImg = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImg == null) {
        break missingId;
      }

      id = R.id.introduction;
      AppCompatTextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.introduction_icon;
      AppCompatImageView introductionIcon = ViewBindings.findChildViewById(rootView, id);
      if (introductionIcon == null) {
        break missingId;
      }

      id = R.id.introduction_layout;
      LinearLayout introductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (introductionLayout == null) {
        break missingId;
      }

      id = R.id.introduction_title;
      AppCompatTextView introductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (introductionTitle == null) {
        break missingId;
      }

      id = R.id.native_introduction;
      AppCompatTextView nativeIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (nativeIntroduction == null) {
        break missingId;
      }

      id = R.id.native_title;
      AppCompatTextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityExploreDetailBinding((ConstraintLayout) rootView, back, banner, bodyPanel,
          btnStart, foregroundImg, introduction, introductionIcon, introductionLayout,
          introductionTitle, nativeIntroduction, nativeTitle, title);
    }
    // Converts the numeric id to its full resource name for the message; the local may share the
    // label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
