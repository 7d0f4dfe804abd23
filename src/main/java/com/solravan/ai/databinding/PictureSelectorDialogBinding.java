/*
 * Binds the picture selector dialog layout. inflate builds R.layout.picture_selector_dialog and
 * passes it to bind. bind resolves eleven required children by id, among them the RecyclerView
 * list, and stores them with the RelativeLayout root as final fields set once. Callers reach
 * album, config, preview and the rest directly. If any id is missing, bind throws a
 * NullPointerException naming the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * This class provides the view binding for {@code R.layout.picture_selector_dialog}.
 *
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class PictureSelectorDialogBinding implements ViewBinding {
  /**
   * The root view.
   *
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Album selector.
   *
   */
  @NonNull
  public final LinearLayout album;

  /**
   * Album box.
   *
   */
  @NonNull
  public final ImageView albumBox;

  /**
   * Album name.
   *
   */
  @NonNull
  public final TextView albumName;

  /**
   * Back.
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
   * Picture list view.
   *
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Original.
   *
   */
  @NonNull
  public final LinearLayout original;

  /**
   * Original box.
   *
   */
  @NonNull
  public final ImageView originalBox;

  /**
   * Preview button.
   *
   */
  @NonNull
  public final TextView preview;

  /**
   * Tab bar.
   *
   */
  @NonNull
  public final RelativeLayout tabBar;

  /**
   * Title bar.
   *
   */
  @NonNull
  public final RelativeLayout titleBar;

  // Private, so every instance comes from bind, which has already checked each view non-null.
  private PictureSelectorDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout album, @NonNull ImageView albumBox, @NonNull TextView albumName,
      @NonNull ImageView back, @NonNull TextView config, @NonNull RecyclerView list,
      @NonNull LinearLayout original, @NonNull ImageView originalBox, @NonNull TextView preview,
      @NonNull RelativeLayout tabBar, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.album = album;
    this.albumBox = albumBox;
    this.albumName = albumName;
    this.back = back;
    this.config = config;
    this.list = list;
    this.original = original;
    this.originalBox = originalBox;
    this.preview = preview;
    this.tabBar = tabBar;
    this.titleBar = titleBar;
  }

  // Returns the RelativeLayout root that bind cast from the inflated view.
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // Inflates detached with no parent, so the caller must add the root and the root gets default
  // layout params.
  @NonNull
  public static PictureSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // parent is passed to the inflater only for layout params; attaching happens later through
  // addView, so attachToParent as true needs a non-null parent.
  @NonNull
  public static PictureSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectorDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved; after a break it still holds the missing view's id for the
    // message.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first absent id, which is the only one
      // reported; e.g. with album_name and tab_bar both missing, the message names album_name.
      id = R.id.album;
      LinearLayout album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.album_box;
      ImageView albumBox = ViewBindings.findChildViewById(rootView, id);
      if (albumBox == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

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

      id = R.id.list;
      // Cast to RecyclerView on assignment; a different view type under list throws
      // ClassCastException rather than the exception below.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      RelativeLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed; the cast needs a RelativeLayout at the top
      // of the layout.
      return new PictureSelectorDialogBinding((RelativeLayout) rootView, album, albumBox,
          albumName, back, config, list, original, originalBox, preview, tabBar, titleBar);
    }
    // Resolves the numeric id to its package:type/entry name so the failure names the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and inflate either return a fully bound holder or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
