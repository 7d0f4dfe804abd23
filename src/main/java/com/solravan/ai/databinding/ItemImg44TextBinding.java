/*
 * Wraps the item_img44_text layout in a holder of typed view references. inflate loads the layout
 * and hands the root to bind. bind looks up the img and tv children by id and either returns a
 * holder with all three views or throws. Because the holder is never partly filled, callers can
 * read img and tv without null checks.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ClickAnimationConstraintLayout;

public final class ItemImg44TextBinding implements ViewBinding {
  @NonNull
  private final ClickAnimationConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView tv;

  private ItemImg44TextBinding(@NonNull ClickAnimationConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.img = img;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ClickAnimationConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImg44TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImg44TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the view. With attach set to true it would return
    // parent instead of the new view, and bind could not cast that. parent is still passed so the
    // root gets layout params suited to it.
    View root = inflater.inflate(R.layout.item_img44_text, parent, false);
    // If attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImg44TextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. So the message after the block names the first child not
    // found: for example, if img is found but tv is not, the message names tv.
    missingId: {
      id = R.id.img;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself. It returns null when nothing has that id.
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a
      // ClickAnimationConstraintLayout.
      return new ItemImg44TextBinding((ClickAnimationConstraintLayout) rootView, img, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
