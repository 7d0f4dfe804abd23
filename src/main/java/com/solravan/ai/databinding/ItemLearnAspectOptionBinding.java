/*
 * Binds item_learn_aspect_option, a clickable ClickAnimationConstraintLayout root holding a single
 * text view tv. inflate loads the layout and defers to bind. bind requires tv to be present and
 * throws a NullPointerException naming the id when it is not.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ClickAnimationConstraintLayout;

public final class ItemLearnAspectOptionBinding implements ViewBinding {
  @NonNull
  private final ClickAnimationConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tv;

  private ItemLearnAspectOptionBinding(@NonNull ClickAnimationConstraintLayout rootView,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ClickAnimationConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnAspectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnAspectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the inflated view is returned. It is added to
    // parent only on request, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_learn_aspect_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnAspectOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv is searched for only beneath the root. A root whose own id is tv would not satisfy this
      // lookup.
      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is any other class than
      // ClickAnimationConstraintLayout, even a plain ConstraintLayout.
      return new ItemLearnAspectOptionBinding((ClickAnimationConstraintLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
