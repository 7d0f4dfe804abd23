/*
 * Binds the dialog_invitation_code layout to typed fields: a container, an editable text field, a
 * close image and two text views. inflate builds the layout and calls bind. bind checks five IDs
 * in a fixed order and either returns a filled instance or throws, naming the first missing ID.
 * The layout root must be a ConstraintLayout.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView submitBt;

  /**
   * bind looks this up under R.id.tiitle, spelled the same way, so the layout must declare that
   * exact ID.
   */
  @NonNull
  public final AppCompatTextView tiitle;

  /**
   * Private; bind supplies views that have already been checked for null.
   */
  private DialogInvitationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatEditText editCode,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView submitBt,
      @NonNull AppCompatTextView tiitle) {
    this.rootView = rootView;
    this.container = container;
    this.editCode = editCode;
    this.ivClose = ivClose;
    this.submitBt = submitBt;
    this.tiitle = tiitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root; addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationCodeBinding bind(@NonNull View rootView) {
    int id;
    // The block ends with the only return; any null lookup breaks out with id set to the failing
    // ID. Order: container, edit_code, ivClose, submit_bt, tiitle.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_code;
      AppCompatEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      // Unlike the other IDs here this one is camel case, and the layout must use it exactly as
      // written.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.submit_bt;
      AppCompatTextView submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.tiitle;
      AppCompatTextView tiitle = ViewBindings.findChildViewById(rootView, id);
      if (tiitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogInvitationCodeBinding((ConstraintLayout) rootView, container, editCode,
          ivClose, submitBt, tiitle);
    }
    // Converts the failing numeric ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
