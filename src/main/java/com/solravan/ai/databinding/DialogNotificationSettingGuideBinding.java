/*
 * Binds the seven required views of dialog_notification_setting_guide, cancel, confirm, content,
 * content_cl, line_one, line_two and title, to typed fields under a ConstraintLayout root. Callers
 * reach bind through inflate or call it on an inflated root. It checks the IDs in that order,
 * leaves the labeled block at the first null and reports that ID in a NullPointerException. A
 * returned binding therefore has every field non-null.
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

public final class DialogNotificationSettingGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * lineOne and lineTwo are typed as plain View, so any view class under line_one or line_two
   * passes bind.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final AppCompatTextView title;

  private DialogNotificationSettingGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView confirm,
      @NonNull AppCompatTextView content, @NonNull ConstraintLayout contentCl,
      @NonNull View lineOne, @NonNull View lineTwo, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.contentCl = contentCl;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationSettingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationSettingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only lending layout parameters. When
    // attachToParent is true the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_notification_setting_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationSettingGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its ID for the error below.
    int id;
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      // If content_cl and title were both absent, id would stop at content_cl, title would never
      // be looked up, and the message would name content_cl.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a ConstraintLayout,
      // even after all seven lookups succeed.
      return new DialogNotificationSettingGuideBinding((ConstraintLayout) rootView, cancel, confirm,
          content, contentCl, lineOne, lineTwo, title);
    }
    // Reached only by a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
