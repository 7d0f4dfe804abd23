/*
 * Binds a layout whose views are added straight into a container the caller passes, not under a
 * root of their own. inflate adds the layout's views to parent and then binds parent itself, so
 * getRoot returns that container. bind resolves eight children: an edit text, two image views, a
 * plain View, a PlayView, a FrameLayout and two text views. It throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;

public final class ItemRolePlayEditViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. For instances made by inflate, that is the parent
   * container, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText editView;

  @NonNull
  public final AppCompatImageView leftIc;

  @NonNull
  public final View lineView;

  @NonNull
  public final PlayView loadingView;

  @NonNull
  public final AppCompatImageView randownImg;

  @NonNull
  public final FrameLayout randownLl;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleHint;

  private ItemRolePlayEditViewBinding(@NonNull View rootView,
      @NonNull AppCompatEditText editView, @NonNull AppCompatImageView leftIc,
      @NonNull View lineView, @NonNull PlayView loadingView,
      @NonNull AppCompatImageView randownImg, @NonNull FrameLayout randownLl,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView titleHint) {
    this.rootView = rootView;
    this.editView = editView;
    this.leftIc = leftIc;
    this.lineView = lineView;
    this.loadingView = loadingView;
    this.randownImg = randownImg;
    this.randownLl = randownLl;
    this.title = title;
    this.titleHint = titleHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views need a container to be added
   * to.
   */
  @NonNull
  public static ItemRolePlayEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because @NonNull is not enforced. The exception message is just the word
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null
    // here.
    inflater.inflate(R.layout.item_role_play_edit_view, parent);
    // Binding parent rather than the inflate result lets the lookups search the container the
    // views were just added to.
    return bind(parent);
  }

  @NonNull
  public static ItemRolePlayEditViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The eight lookups run in the order edit_view, left_ic, line_view, loading_view, randown_img,
    // randown_ll, title, title_hint. The first null result ends the block.
    missingId: {
      id = R.id.edit_view;
      AppCompatEditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.left_ic;
      AppCompatImageView leftIc = ViewBindings.findChildViewById(rootView, id);
      if (leftIc == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The field named loadingView is typed PlayView, so the view under loading_view must be a
      // PlayView.
      PlayView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.randown_img;
      AppCompatImageView randownImg = ViewBindings.findChildViewById(rootView, id);
      if (randownImg == null) {
        break missingId;
      }

      id = R.id.randown_ll;
      FrameLayout randownLl = ViewBindings.findChildViewById(rootView, id);
      if (randownLl == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_hint;
      AppCompatTextView titleHint = ViewBindings.findChildViewById(rootView, id);
      if (titleHint == null) {
        break missingId;
      }

      // No cast is needed here because the root is kept as a plain View, so any container type
      // works.
      return new ItemRolePlayEditViewBinding(rootView, editView, leftIc, lineView, loadingView,
          randownImg, randownLl, title, titleHint);
    }
    // id names the first missing view. For example, if title_hint alone is absent, all seven
    // earlier lookups passed and the message names title_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
