/*
 * Gives typed access to the views of the activity_practice_history layout, including a
 * RecyclerView, a SmartRefreshLayout, a RolePlayRefreshFooter and an empty-state group. inflate
 * inflates the layout and passes its root to bind. bind looks up eight descendants by id and
 * returns a binding only when all of them are found; otherwise it throws a NullPointerException
 * naming the first missing id. The fields are final and never null once the binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.role.RolePlayRefreshFooter;

public final class ActivityPracticeHistoryBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to ConstraintLayout, and the value getRoot
   * returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyDes;

  @NonNull
  public final AppCompatImageView emptyImg;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Held with the app's own footer type, so code using it needs no cast; bind enforces that type
   * when it assigns the looked-up view.
   */
  @NonNull
  public final RolePlayRefreshFooter footerView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartReviewLl;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private ActivityPracticeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyDes, @NonNull AppCompatImageView emptyImg,
      @NonNull LinearLayout emptyView, @NonNull RolePlayRefreshFooter footerView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartReviewLl, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.emptyDes = emptyDes;
    this.emptyImg = emptyImg;
    this.emptyView = emptyView;
    this.footerView = footerView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.smartReviewLl = smartReviewLl;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root, which bind
    // requires; parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_practice_history, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must supply a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With empty_view and recycler_view both missing, the third check breaks out holding
    // R.id.empty_view, and the later five lookups are skipped.
    missingId: {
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

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_review_ll;
      SmartRefreshLayout smartReviewLl = ViewBindings.findChildViewById(rootView, id);
      if (smartReviewLl == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight lookups have succeeded here; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new ActivityPracticeHistoryBinding((ConstraintLayout) rootView, emptyDes, emptyImg,
          emptyView, footerView, ivBack, recyclerView, smartReviewLl, title);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message
    // identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
