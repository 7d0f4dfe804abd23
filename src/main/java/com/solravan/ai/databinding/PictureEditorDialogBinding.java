/*
 * Binds the picture editor dialog layout to typed view references. inflate builds the tree from
 * R.layout.picture_editor_dialog and passes it to bind. bind looks up twenty required children by
 * id and wraps them, with the ConstraintLayout root, in one holder whose fields are final and set
 * once. Callers then read views such as picEditor, progress or the color swatches directly instead
 * of calling findViewById. If any id is absent, bind throws a NullPointerException naming it, so
 * no partly filled holder ever escapes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.miaow.picture.editor.view.PictureEditorView;
import com.solravan.ai.R;
import com.solravan.ai.widget.LoadingImgeview;

/**
 * This class provides the view binding for {@code R.layout.picture_editor_dialog}.
 *
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class PictureEditorDialogBinding implements ViewBinding {
  /**
   * The root view.
   *
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Back button.
   *
   */
  @NonNull
  public final ImageView back;

  /**
   * Switched to black color.
   *
   */
  @NonNull
  public final RelativeLayout black;

  /**
   * Switched to blue color.
   *
   */
  @NonNull
  public final RelativeLayout blue;

  /**
   * Color bar.
   *
   */
  @NonNull
  public final LinearLayout colorBar;

  /**
   * Undo color drawing.
   *
   */
  @NonNull
  public final ImageView colorUndo;

  /**
   *  Complete
   *
   */
  @NonNull
  public final TextView complete;

  /**
   * To scribble.
   *
   */
  @NonNull
  public final ImageView graffiti;

  /**
   * Switched to green color.
   *
   */
  @NonNull
  public final RelativeLayout green;

  /**
   * To mosaic.
   *
   */
  @NonNull
  public final ImageView mosaic;

  /**
   * Undo mosaic.
   *
   */
  @NonNull
  public final ImageView mosaicUndo;

  /**
   *  Image edit view.
   *
   */
  @NonNull
  public final PictureEditorView picEditor;

  /**
   * Loading in progress bar.
   *
   */
  @NonNull
  public final LoadingImgeview progress;

  /**
   * Switched to purple color.
   *
   */
  @NonNull
  public final RelativeLayout purple;

  /**
   * Switched to red color.
   *
   */
  @NonNull
  public final RelativeLayout red;

  /**
   * Screenshot.
   *
   */
  @NonNull
  public final ImageView screenshot;

  /**
   * Sticker tool.
   *
   */
  @NonNull
  public final ImageView sticker;

  /**
   * Text tool.
   *
   */
  @NonNull
  public final ImageView text;

  /**
   * Tool bar.
   *
   */
  @NonNull
  public final LinearLayout toolBar;

  /**
   * Switched to white color.
   *
   */
  @NonNull
  public final RelativeLayout white;

  /**
   * Switched to yellow color.
   *
   */
  @NonNull
  public final RelativeLayout yellow;

  // Private, and called only from bind after every argument has been found non-null; the @NonNull
  // promise on each field rests on that single path.
  private PictureEditorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout black, @NonNull RelativeLayout blue, @NonNull LinearLayout colorBar,
      @NonNull ImageView colorUndo, @NonNull TextView complete, @NonNull ImageView graffiti,
      @NonNull RelativeLayout green, @NonNull ImageView mosaic, @NonNull ImageView mosaicUndo,
      @NonNull PictureEditorView picEditor, @NonNull LoadingImgeview progress,
      @NonNull RelativeLayout purple, @NonNull RelativeLayout red, @NonNull ImageView screenshot,
      @NonNull ImageView sticker, @NonNull ImageView text, @NonNull LinearLayout toolBar,
      @NonNull RelativeLayout white, @NonNull RelativeLayout yellow) {
    this.rootView = rootView;
    this.back = back;
    this.black = black;
    this.blue = blue;
    this.colorBar = colorBar;
    this.colorUndo = colorUndo;
    this.complete = complete;
    this.graffiti = graffiti;
    this.green = green;
    this.mosaic = mosaic;
    this.mosaicUndo = mosaicUndo;
    this.picEditor = picEditor;
    this.progress = progress;
    this.purple = purple;
    this.red = red;
    this.screenshot = screenshot;
    this.sticker = sticker;
    this.text = text;
    this.toolBar = toolBar;
    this.white = white;
    this.yellow = yellow;
  }

  // Returns the same root view bind received, already cast to ConstraintLayout, for the caller to
  // show in a dialog or add to a container.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent, so the root gets no layout params from a container and stays detached
  // until the caller adds it.
  @NonNull
  public static PictureEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // The inflater is never told to attach; parent only supplies layout params for the root.
  // Attaching happens afterwards through addView, so passing attachToParent as true needs a
  // non-null parent. Both paths end in bind, so a layout missing an id fails here rather than at
  // first use.
  @NonNull
  public static PictureEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_editor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureEditorDialogBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress; after a break it still names the view that
    // was not found, for the message below.
    int id;
    // Labelled block used as one shared failure exit: any missing view breaks out to the throw
    // after the block, while success returns from inside it.
    missingId: {
      // Lookups run in the same alphabetical order as the fields, and
      // ViewBindings.findChildViewById searches the root's descendants. When several ids are
      // absent, only the first in this order is reported; e.g. with both mosaic and text missing,
      // the message names mosaic.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.black;
      RelativeLayout black = ViewBindings.findChildViewById(rootView, id);
      if (black == null) {
        break missingId;
      }

      id = R.id.blue;
      RelativeLayout blue = ViewBindings.findChildViewById(rootView, id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.color_bar;
      LinearLayout colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.color_undo;
      ImageView colorUndo = ViewBindings.findChildViewById(rootView, id);
      if (colorUndo == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.graffiti;
      ImageView graffiti = ViewBindings.findChildViewById(rootView, id);
      if (graffiti == null) {
        break missingId;
      }

      id = R.id.green;
      RelativeLayout green = ViewBindings.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

      id = R.id.mosaic;
      ImageView mosaic = ViewBindings.findChildViewById(rootView, id);
      if (mosaic == null) {
        break missingId;
      }

      id = R.id.mosaic_undo;
      ImageView mosaicUndo = ViewBindings.findChildViewById(rootView, id);
      if (mosaicUndo == null) {
        break missingId;
      }

      id = R.id.pic_editor;
      // The generic lookup result is cast to PictureEditorView on assignment, so a view of another
      // type under this id throws ClassCastException rather than the NullPointerException below.
      PictureEditorView picEditor = ViewBindings.findChildViewById(rootView, id);
      if (picEditor == null) {
        break missingId;
      }

      id = R.id.progress;
      LoadingImgeview progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.purple;
      RelativeLayout purple = ViewBindings.findChildViewById(rootView, id);
      if (purple == null) {
        break missingId;
      }

      id = R.id.red;
      RelativeLayout red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.screenshot;
      ImageView screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.text;
      ImageView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.white;
      RelativeLayout white = ViewBindings.findChildViewById(rootView, id);
      if (white == null) {
        break missingId;
      }

      id = R.id.yellow;
      RelativeLayout yellow = ViewBindings.findChildViewById(rootView, id);
      if (yellow == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new PictureEditorDialogBinding((ConstraintLayout) rootView, back, black, blue,
          colorBar, colorUndo, complete, graffiti, green, mosaic, mosaicUndo, picEditor, progress,
          purple, red, screenshot, sticker, text, toolBar, white, yellow);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the error
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never have to
    // null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
