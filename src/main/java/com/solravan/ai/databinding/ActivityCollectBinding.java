/*
 * Binds the activity_collect layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up thirteen child views by id and passes them,
 * with the root, to the private constructor. Either entry point returns a fully populated instance
 * or throws, so every public field is non-null once an object exists. The root must be a
 * ConstraintLayout and each of the thirteen ids must be present beneath it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.role.RolePlayRefreshFooter;
import com.solravan.ai.widget.PreparationListView;

public final class ActivityCollectBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is held privately and exposed only through getRoot().
   */
  private final ConstraintLayout rootView;

  public final PreparationListView contentListView;

  public final ConstraintLayout contentLl;

  public final AppCompatTextView emptyDes;

  public final AppCompatImageView emptyImg;

  public final LinearLayout emptyView;

  public final RolePlayRefreshFooter footerView;

  public final Guideline guideline;

  public final AppCompatImageView icEye;

  public final AppCompatImageView ivBack;

  public final LinearLayout maskLl;

  public final SmartRefreshLayout swiperRefreshLayout;

  public final AppCompatTextView title;

  public final AppCompatTextView tvTranslate;

  /**
   * Only bind calls this, so an instance exists only after every lookup has succeeded; the
   * arguments are stored as given.
   */
  private ActivityCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreparationListView contentListView, @NonNull ConstraintLayout contentLl,
      @NonNull AppCompatTextView emptyDes, @NonNull AppCompatImageView emptyImg,
      @NonNull LinearLayout emptyView, @NonNull RolePlayRefreshFooter footerView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView icEye,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout maskLl,
      @NonNull SmartRefreshLayout swiperRefreshLayout, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvTranslate) {
    this.rootView = rootView;
    this.contentListView = contentListView;
    this.contentLl = contentLl;
    this.emptyDes = emptyDes;
    this.emptyImg = emptyImg;
    this.emptyView = emptyView;
    this.footerView = footerView;
    this.guideline = guideline;
    this.icEye = icEye;
    this.ivBack = ivBack;
    this.maskLl = maskLl;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.title = title;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: nothing is attached, and the root's own layout attributes get no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than
    // parent, and bind needs that root. Passing parent still lets the inflater build the root's
    // LayoutParams to suit the parent's type.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Every failed lookup breaks out to the exception below with id still holding the id that
    // failed, and reaching the return means all thirteen views were found. Lookups run in this
    // fixed order, so if both empty_des and title are missing, the message names empty_des.
    missingId: {
      id = R.id.content_list_view;
      // findChildViewById searches the children of rootView, not rootView itself, so an id set on
      // the root element would not match here.
      PreparationListView contentListView = ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      id = R.id.content_ll;
      ConstraintLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.empty_des;
      AppCompatTextView emptyDes = ViewBindings.findChildViewById(rootView, id);
      if (emptyDes == null) {
        break missingId;
      }

      id = R.id.empty_img;
      AppCompatImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      RolePlayRefreshFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ic_eye;
      AppCompatImageView icEye = ViewBindings.findChildViewById(rootView, id);
      if (icEye == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mask_ll;
      LinearLayout maskLl = ViewBindings.findChildViewById(rootView, id);
      if (maskLl == null) {
        break missingId;
      }

      id = R.id.swiper_refresh_layout;
      SmartRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      AppCompatTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The cast runs only after every child was found. A root that is not a ConstraintLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new ActivityCollectBinding((ConstraintLayout) rootView, contentListView, contentLl,
          emptyDes, emptyImg, emptyView, footerView, guideline, icEye, ivBack, maskLl,
          swiperRefreshLayout, title, tvTranslate);
    }
    // getResourceName turns the numeric id into its full package:id/entry name; a missing
    // tv_translate, for example, gives a name ending in id/tv_translate.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind or inflate time, never later when
    // a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
