/*
 * Holds typed references to the nine views of the activity_ai_tutor_history layout, which include
 * a RecyclerView inside a layout typed as SmartRefreshLayout. Callers get an instance from either
 * inflate overload, which inflates the layout and passes its root to bind, or by calling bind on
 * an existing root. bind checks each id in a fixed order and constructs an instance only after
 * every view is found. The first missing view ends the lookups with a NullPointerException naming
 * its id, so a partially bound object never escapes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.role.RolePlayRefreshFooter;
import com.solravan.ai.widget.ErrorEmptyView;

/**
 * Any instance has every public field non-null and every reference final, so callers can use the
 * views directly without null checks.
 */
public final class ActivityAiTutorHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout createNewConversationCl;

  @NonNull
  public final AppCompatTextView createTitle;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final RolePlayRefreshFooter footerView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swiperRefreshLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private and unchecked: it trusts bind to pass only the views it has already found, in the
   * order of the parameter list.
   */
  private ActivityAiTutorHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout createNewConversationCl, @NonNull AppCompatTextView createTitle,
      @NonNull ErrorEmptyView emptyView, @NonNull RolePlayRefreshFooter footerView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swiperRefreshLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.createNewConversationCl = createNewConversationCl;
    this.createTitle = createTitle;
    this.emptyView = emptyView;
    this.footerView = footerView;
    this.icon = icon;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiTutorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTutorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive layout params from it
    // and still return the layout root. Attaching, when asked for, is done by addView just below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ai_tutor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiTutorHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that was
    // absent. If both empty_view and footer_view are missing, empty_view is reported because it is
    // checked first, and footer_view is never looked up.
    missingId: {
      id = R.id.create_new_conversation_cl;
      ConstraintLayout createNewConversationCl = ViewBindings.findChildViewById(rootView, id);
      if (createNewConversationCl == null) {
        break missingId;
      }

      id = R.id.create_title;
      AppCompatTextView createTitle = ViewBindings.findChildViewById(rootView, id);
      if (createTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      RolePlayRefreshFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // Only reached when all nine lookups returned views. The root must be a ConstraintLayout or
      // the cast throws ClassCastException, even after every child was found.
      return new ActivityAiTutorHistoryBinding((ConstraintLayout) rootView,
          createNewConversationCl, createTitle, emptyView, footerView, icon, ivBack, recyclerView,
          swiperRefreshLayout, title);
    }
    // Turns the failing id into a readable package:type/entry name, for example one ending in
    // :id/recycler_view, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException instead of returning null, so a caller of bind or inflate
    // that expects a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
