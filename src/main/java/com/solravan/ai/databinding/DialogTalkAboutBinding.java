/*
 * Binds the dialog_talk_about layout's ten named views and its ConstraintLayout root to typed
 * final fields. These include a ViewPager2, two guides and spacer views, and three widgets from
 * this project. Both inflate overloads end in bind, which resolves each id under the root in a
 * fixed order. bind returns a complete instance or throws naming the first missing view, so no
 * field is ever null.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.TabScrollViewH;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.LoadingImgeview;

public final class DialogTalkAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * Typed as the project's ErrorEmptyView. The view at id empty_view must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final LoadingImgeview loadingView;

  @NonNull
  public final TabScrollViewH tabScrollVh;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A Guideline is resolved like any other view, so removing it from the layout makes bind fail
   * even though it only positions other views.
   */
  @NonNull
  public final Guideline topGuideLine;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View topView;

  /**
   * The field name viewPager2 comes from the id view_pager2.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private DialogTalkAboutBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ConstraintLayout contentCl, @NonNull ErrorEmptyView emptyView,
      @NonNull LoadingImgeview loadingView, @NonNull TabScrollViewH tabScrollVh,
      @NonNull AppCompatTextView title, @NonNull Guideline topGuideLine, @NonNull View topSpace,
      @NonNull View topView, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.contentCl = contentCl;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.tabScrollVh = tabScrollVh;
    this.title = title;
    this.topGuideLine = topGuideLine;
    this.topSpace = topSpace;
    this.topView = topView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters while attachToRoot is false. With
    // attachToParent true and the null parent of the one-argument overload, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_talk_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // findChildViewById infers its type from this declaration, so the check against
      // ErrorEmptyView happens on assignment. The same holds for loadingView and tabScrollVh
      // below.
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingImgeview loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The id tab_scroll_vh maps to the field tabScrollVh and the type TabScrollViewH; all three
      // must stay in step with the layout.
      id = R.id.tab_scroll_vh;
      TabScrollViewH tabScrollVh = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollVh == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // All ten lookups succeeded, so every argument is non-null. The cast still requires the
      // layout root to be a ConstraintLayout.
      return new DialogTalkAboutBinding((ConstraintLayout) rootView, bottomView, contentCl,
          emptyView, loadingView, tabScrollVh, title, topGuideLine, topSpace, topView, viewPager2);
    }
    // id holds the first id not found in lookup order. If bottom_view and content_cl are found but
    // empty_view is not, the message names empty_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
