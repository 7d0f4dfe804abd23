/*
 * Wraps dialog_choose_photo_new, exposing the album, camera and cancel text views together with
 * the ConstraintLayout root. The inflate overloads create the view tree and delegate to bind. bind
 * resolves the three children in a fixed order and either returns the holder or throws. The fields
 * are final and set once in the private constructor, so a binding always points at one tree.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogChoosePhotoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView album;

  @NonNull
  public final AppCompatTextView camera;

  @NonNull
  public final AppCompatTextView cancel;

  private DialogChoosePhotoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView album, @NonNull AppCompatTextView camera,
      @NonNull AppCompatTextView cancel) {
    this.rootView = rootView;
    this.album = album;
    this.camera = camera;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePhotoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container supplies layout parameters for the root, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePhotoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_photo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePhotoNewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if album is found but camera is missing, id still holds R.id.camera at the break.
    // The NullPointerException names camera, and cancel is never looked up.
    missingId: {
      id = R.id.album;
      AppCompatTextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.camera;
      AppCompatTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other type fails with
      // ClassCastException.
      return new DialogChoosePhotoNewBinding((ConstraintLayout) rootView, album, camera, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
