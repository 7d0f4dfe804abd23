/*
 * Wraps a view tree inflated from the picture_text_dialog layout and keeps typed references to its
 * eleven required child views, so callers use fields instead of repeated lookups. Both inflate
 * overloads pass the new tree to bind. bind resolves every child by resource ID and builds the
 * binding only when all of them are present; otherwise it throws before any instance exists. The
 * root must be a RelativeLayout, since bind casts it to that type and getRoot returns it as such.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class PictureTextDialogBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView textBack;

  @NonNull
  public final RelativeLayout textBlack;

  @NonNull
  public final RelativeLayout textBlue;

  @NonNull
  public final LinearLayout textColorBar;

  @NonNull
  public final TextView textFinish;

  @NonNull
  public final RelativeLayout textGreen;

  @NonNull
  public final RelativeLayout textPurple;

  @NonNull
  public final RelativeLayout textRed;

  @NonNull
  public final RelativeLayout textWhite;

  @NonNull
  public final RelativeLayout textYellow;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PictureTextDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull ImageView textBack, @NonNull RelativeLayout textBlack,
      @NonNull RelativeLayout textBlue, @NonNull LinearLayout textColorBar,
      @NonNull TextView textFinish, @NonNull RelativeLayout textGreen,
      @NonNull RelativeLayout textPurple, @NonNull RelativeLayout textRed,
      @NonNull RelativeLayout textWhite, @NonNull RelativeLayout textYellow) {
    this.rootView = rootView;
    this.editText = editText;
    this.textBack = textBack;
    this.textBlack = textBlack;
    this.textBlue = textBlue;
    this.textColorBar = textColorBar;
    this.textFinish = textFinish;
    this.textGreen = textGreen;
    this.textPurple = textPurple;
    this.textRed = textRed;
    this.textWhite = textWhite;
    this.textYellow = textYellow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; the one-argument overload avoids this by passing null and false.
   */
  @NonNull
  public static PictureTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent without
    // attaching, so the view is added at most once below and bind receives the layout root itself.
    View root = inflater.inflate(R.layout.picture_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureTextDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the ID of the lookup that just failed.
    missingId: {
      id = R.id.edit_text;
      // The lookup searches below rootView, and the view's type comes from this assignment: a view
      // with this ID but of another class throws ClassCastException here instead of taking the
      // missing-view path.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_back;
      ImageView textBack = ViewBindings.findChildViewById(rootView, id);
      if (textBack == null) {
        break missingId;
      }

      id = R.id.text_black;
      RelativeLayout textBlack = ViewBindings.findChildViewById(rootView, id);
      if (textBlack == null) {
        break missingId;
      }

      id = R.id.text_blue;
      RelativeLayout textBlue = ViewBindings.findChildViewById(rootView, id);
      if (textBlue == null) {
        break missingId;
      }

      id = R.id.text_color_bar;
      LinearLayout textColorBar = ViewBindings.findChildViewById(rootView, id);
      if (textColorBar == null) {
        break missingId;
      }

      id = R.id.text_finish;
      TextView textFinish = ViewBindings.findChildViewById(rootView, id);
      if (textFinish == null) {
        break missingId;
      }

      id = R.id.text_green;
      RelativeLayout textGreen = ViewBindings.findChildViewById(rootView, id);
      if (textGreen == null) {
        break missingId;
      }

      id = R.id.text_purple;
      RelativeLayout textPurple = ViewBindings.findChildViewById(rootView, id);
      if (textPurple == null) {
        break missingId;
      }

      id = R.id.text_red;
      RelativeLayout textRed = ViewBindings.findChildViewById(rootView, id);
      if (textRed == null) {
        break missingId;
      }

      id = R.id.text_white;
      RelativeLayout textWhite = ViewBindings.findChildViewById(rootView, id);
      if (textWhite == null) {
        break missingId;
      }

      id = R.id.text_yellow;
      RelativeLayout textYellow = ViewBindings.findChildViewById(rootView, id);
      if (textYellow == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new PictureTextDialogBinding((RelativeLayout) rootView, editText, textBack, textBlack,
          textBlue, textColorBar, textFinish, textGreen, textPurple, textRed, textWhite, textYellow
         );
    }
    // getResourceName returns the package:type/entry form. If text_blue were the first absent
    // child, edit_text, text_back and text_black would pass, and the message would end with
    // com.solravan.ai:id/text_blue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
