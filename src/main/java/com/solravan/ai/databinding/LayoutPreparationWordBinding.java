/*
 * Binds a preparation word layout whose root is a ConstraintLayout holding two scroll areas, two
 * text views and two linear containers. Unlike the merge-rooted bindings, it inflates a standalone
 * root: inflate creates it, optionally adds it to a parent, then bind looks up each child ID. The
 * root is kept typed as ConstraintLayout, so callers of getRoot need no cast.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class LayoutPreparationWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chooseLl;

  @NonNull
  public final NestedScrollView chooseScrollView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTranslate;

  private LayoutPreparationWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chooseLl, @NonNull NestedScrollView chooseScrollView,
      @NonNull LinearLayout contentLl, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTranslate) {
    this.rootView = rootView;
    this.chooseLl = chooseLl;
    this.chooseScrollView = chooseScrollView;
    this.contentLl = contentLl;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreparationWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreparationWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build matching layout params, while
    // addView below does the attaching; when attachToParent is true, parent must not be null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_preparation_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreparationWordBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so at the break it names the first missing view; for
    // example, if choose_ll and choose_scroll_view exist but content_ll does not, the message
    // names content_ll.
    int id;
    missingId: {
      id = R.id.choose_ll;
      LinearLayout chooseLl = ViewBindings.findChildViewById(rootView, id);
      if (chooseLl == null) {
        break missingId;
      }

      id = R.id.choose_scroll_view;
      NestedScrollView chooseScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chooseScrollView == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      AppCompatTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The cast runs only after every ID is found, so a missing child is reported by name before
      // a root of the wrong type would fail with a ClassCastException.
      return new LayoutPreparationWordBinding((ConstraintLayout) rootView, chooseLl,
          chooseScrollView, contentLl, scrollView, tvContent, tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
