/*
 * Holds typed references to the seven views of the activity_choose_lesson layout, including a
 * ViewPager2 and a TabScrollViewH. inflate builds the layout and delegates to bind, which fetches
 * each view by id in declaration order and fails with the id of the first one missing. A finished
 * instance therefore always has all seven references set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.TabScrollViewH;
import com.solravan.ai.widget.ErrorEmptyView;

public final class ActivityChooseLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatTextView create;

  @NonNull
  public final ErrorEmptyView errorEmptyView;

  @NonNull
  public final AppCompatImageView historyImg;

  @NonNull
  public final AppCompatImageView saveImg;

  @NonNull
  public final TabScrollViewH tabScrollVh;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Callable only from bind, which supplies views already checked to be non-null.
   */
  private ActivityChooseLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull AppCompatTextView create,
      @NonNull ErrorEmptyView errorEmptyView, @NonNull AppCompatImageView historyImg,
      @NonNull AppCompatImageView saveImg, @NonNull TabScrollViewH tabScrollVh,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.create = create;
    this.errorEmptyView = errorEmptyView;
    this.historyImg = historyImg;
    this.saveImg = saveImg;
    this.tabScrollVh = tabScrollVh;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves the root's layout parameters against it
    // while still returning the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_choose_lesson, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLessonBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id; the labeled break exits the block with it still set, for use
    // in the error message.
    int id;
    missingId: {
      id = R.id.back_img;
      // findChildViewById searches the descendants of rootView; a null here means the layout lacks
      // that id, and the remaining lookups are skipped.
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.create;
      AppCompatTextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.error_empty_view;
      ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.history_img;
      AppCompatImageView historyImg = ViewBindings.findChildViewById(rootView, id);
      if (historyImg == null) {
        break missingId;
      }

      id = R.id.save_img;
      AppCompatImageView saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      id = R.id.tab_scroll_vh;
      TabScrollViewH tabScrollVh = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollVh == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout.
      return new ActivityChooseLessonBinding((ConstraintLayout) rootView, backImg, create,
          errorEmptyView, historyImg, saveImg, tabScrollVh, viewPager2);
    }
    // For example, a missing history_img yields a message ending in id/history_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
