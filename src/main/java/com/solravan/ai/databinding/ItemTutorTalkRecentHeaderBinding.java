/*
 * Binds the item_tutor_talk_recent_header layout, whose only required child is a title text view
 * under a ConstraintLayout root. inflate optionally attaches the root to a parent and then calls
 * bind, which throws a NullPointerException naming the id if the title is missing.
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

public final class ItemTutorTalkRecentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, and built only by bind after the title has been found.
   */
  private ItemTutorTalkRecentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorTalkRecentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorTalkRecentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so it happens only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_tutor_talk_recent_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorTalkRecentHeaderBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed, and the failure is reported inline.
    int id = R.id.title;
    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast here, after the title lookup, so a root that is not a ConstraintLayout
    // throws ClassCastException.
    return new ItemTutorTalkRecentHeaderBinding((ConstraintLayout) rootView, title);
  }
}
