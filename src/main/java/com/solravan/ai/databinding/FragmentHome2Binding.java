/*
 * Inflates the fragment_home2 layout, or wraps a view already inflated from it, and holds
 * references to twelve of its child views under a ConstraintLayout root. Both inflate overloads
 * end in bind, and bind is the only place an instance is built. bind looks up the children in a
 * fixed order and throws before any object exists if one of them is absent, so every public field
 * of a returned binding is non-null. The references never change after construction, and the class
 * keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.feature.billing.QuotaView;

public final class FragmentHome2Binding implements ViewBinding {
  /**
   * This is the same view passed to bind, cast to ConstraintLayout, and getRoot hands back this
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final AppCompatImageView getPremiumEntryImg;

  @NonNull
  public final AppCompatTextView lessonLevelDesc;

  @NonNull
  public final ConstraintLayout lessonLevelPanel;

  @NonNull
  public final AppCompatTextView lessonLevelTitle;

  @NonNull
  public final AppCompatImageView premiumEntryView;

  @NonNull
  public final QuotaView quotaView;

  @NonNull
  public final RecyclerView studyUnitRecyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvSwitchRoles;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked against null.
   */
  private FragmentHome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView banner,
      @NonNull NestedScrollView container, @NonNull AppCompatImageView getPremiumEntryImg,
      @NonNull AppCompatTextView lessonLevelDesc, @NonNull ConstraintLayout lessonLevelPanel,
      @NonNull AppCompatTextView lessonLevelTitle, @NonNull AppCompatImageView premiumEntryView,
      @NonNull QuotaView quotaView, @NonNull RecyclerView studyUnitRecyclerView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvSwitchRoles) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.banner = banner;
    this.container = container;
    this.getPremiumEntryImg = getPremiumEntryImg;
    this.lessonLevelDesc = lessonLevelDesc;
    this.lessonLevelPanel = lessonLevelPanel;
    this.lessonLevelTitle = lessonLevelTitle;
    this.premiumEntryView = premiumEntryView;
    this.quotaView = quotaView;
    this.studyUnitRecyclerView = studyUnitRecyclerView;
    this.title = title;
    this.tvSwitchRoles = tvSwitchRoles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params sized for a container,
    // so the caller must add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, with attach forced
    // to false. Attaching is done by hand below, so bind always receives the layout's own root;
    // LayoutInflater returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each step stores the id in id before searching, so when a lookup returns null the break
    // leaves id holding that view's id for the message after the block. Lookups run in field
    // order, so if banner and title are both absent the message names banner.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.get_premium_entry_img;
      AppCompatImageView getPremiumEntryImg = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumEntryImg == null) {
        break missingId;
      }

      id = R.id.lesson_level_desc;
      AppCompatTextView lessonLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (lessonLevelDesc == null) {
        break missingId;
      }

      id = R.id.lesson_level_panel;
      ConstraintLayout lessonLevelPanel = ViewBindings.findChildViewById(rootView, id);
      if (lessonLevelPanel == null) {
        break missingId;
      }

      id = R.id.lesson_level_title;
      AppCompatTextView lessonLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonLevelTitle == null) {
        break missingId;
      }

      id = R.id.premium_entry_view;
      AppCompatImageView premiumEntryView = ViewBindings.findChildViewById(rootView, id);
      if (premiumEntryView == null) {
        break missingId;
      }

      id = R.id.quota_view;
      QuotaView quotaView = ViewBindings.findChildViewById(rootView, id);
      if (quotaView == null) {
        break missingId;
      }

      id = R.id.study_unit_recycler_view;
      RecyclerView studyUnitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studyUnitRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_switch_roles;
      AppCompatTextView tvSwitchRoles = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchRoles == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new FragmentHome2Binding((ConstraintLayout) rootView, avatar, banner, container,
          getPremiumEntryImg, lessonLevelDesc, lessonLevelPanel, lessonLevelTitle, premiumEntryView,
          quotaView, studyUnitRecyclerView, title, tvSwitchRoles);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
