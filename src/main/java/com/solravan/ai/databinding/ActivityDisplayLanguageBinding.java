/*
 * Binds R.layout.activity_display_language to typed fields for a back image, a RecyclerView and a
 * title. Its root is exposed twice: through getRoot via the private field root, and as the public
 * field rootView, and both hold the same object. bind resolves the three child ids below the root
 * and throws a NullPointerException naming the first one missing.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityDisplayLanguageBinding implements ViewBinding {
  /**
   * The field name root leaves rootView free for the public field; the value is the view passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as root, so getRoot() and rootView can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  private ActivityDisplayLanguageBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView backImg, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title) {
    this.root = root;
    this.backImg = backImg;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDisplayLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root; when attachToParent is true
    // the next lines add the root to parent, which then must not be null.
    View root = inflater.inflate(R.layout.activity_display_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The ids are checked in order back_img, recycler_view, title, and the first one not found is
    // the one reported.
    missingId: {
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, because findChildViewById searches
      // only descendants and would not match the root itself; no null check is needed here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast a second time, so root and rootView_ refer to one view and both become
      // fields of the binding.
      return new ActivityDisplayLanguageBinding((ConstraintLayout) rootView, backImg, recyclerView,
          rootView_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
