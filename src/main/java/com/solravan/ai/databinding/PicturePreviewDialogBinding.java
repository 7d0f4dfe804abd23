/*
 * Binds the picture preview dialog layout to typed references. inflate builds
 * R.layout.picture_preview_dialog and hands the tree to bind. bind resolves eleven required
 * children by id, among them a TabLayout and a ViewPager2. It wraps them with the RelativeLayout
 * root in one holder whose fields are final and set once. A missing id ends bind with a
 * NullPointerException carrying that id's resource name.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solravan.ai.R;

/**
 * This class provides the view binding for {@code R.layout.picture_preview_dialog}.
 *
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class PicturePreviewDialogBinding implements ViewBinding {
  /**
   * The root view.
   *
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Back button.
   *
   */
  @NonNull
  public final ImageView back;

  /**
   * Confirm button.
   *
   */
  @NonNull
  public final TextView config;

  /**
   * Edit button.
   *
   */
  @NonNull
  public final TextView editor;

  /**
   * Navigation bar container.
   *
   */
  @NonNull
  public final RelativeLayout navBar;

  /**
   * Original checkbox container.
   *
   */
  @NonNull
  public final LinearLayout original;

  /**
   * Original checkbox.
   *
   */
  @NonNull
  public final ImageView originalBox;

  /**
   * Select checkbox.
   *
   */
  @NonNull
  public final ImageView selectBox;

  /**
   * Tab list.
   *
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Title text.
   *
   */
  @NonNull
  public final TextView title;

  /**
   * Title bar container.
   *
   */
  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Image list view.
   *
   */
  @NonNull
  public final ViewPager2 viewpager2;

  // Reachable only through bind, which passes views already checked non-null, so callers can use
  // every field without null checks.
  private PicturePreviewDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView config, @NonNull TextView editor, @NonNull RelativeLayout navBar,
      @NonNull LinearLayout original, @NonNull ImageView originalBox,
      @NonNull ImageView selectBox, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleBar, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.back = back;
    this.config = config;
    this.editor = editor;
    this.navBar = navBar;
    this.original = original;
    this.originalBox = originalBox;
    this.selectBox = selectBox;
    this.tabLayout = tabLayout;
    this.title = title;
    this.titleBar = titleBar;
    this.viewpager2 = viewpager2;
  }

  // Gives back the root that bind cast to RelativeLayout.
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // No parent and no attach: the root takes default layout params and the caller must add it to a
  // container.
  @NonNull
  public static PicturePreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // parent is used by the inflater only to build layout params for the root; attaching is done by
  // addView afterwards, so attachToParent as true requires a non-null parent.
  @NonNull
  public static PicturePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePreviewDialogBinding bind(@NonNull View rootView) {
    // Records which id is being resolved, so that after a break the exception can name the view
    // that was not found.
    int id;
    missingId: {
      // Checks run in field order and stop at the first miss; e.g. if only title_bar is absent,
      // the ten earlier lookups succeed and the message names title_bar.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.config;
      TextView config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.editor;
      TextView editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      RelativeLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.original;
      LinearLayout original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      id = R.id.original_box;
      ImageView originalBox = ViewBindings.findChildViewById(rootView, id);
      if (originalBox == null) {
        break missingId;
      }

      id = R.id.select_box;
      ImageView selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The lookup result is cast on assignment, so a view under tab_layout that is not a
      // TabLayout throws ClassCastException, not the exception below.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Runs only after all eleven views were found; the cast needs the layout's top element to be
      // a RelativeLayout.
      return new PicturePreviewDialogBinding((RelativeLayout) rootView, back, config, editor,
          navBar, original, originalBox, selectBox, tabLayout, title, titleBar, viewpager2);
    }
    // Resolves the numeric id to its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null keeps partly bound dialogs from reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
