/*
 * Binds the item_tutor_talk_recent layout, holding its ConstraintLayout root and four required
 * children: a background View, a Space, an edit image and a title text view. Both inflate
 * overloads end in bind, which looks the ids up in declared order and throws a
 * NullPointerException naming the first one absent. A binding is built only when all four resolve.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemTutorTalkRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so its lookup accepts any view class.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView editImg;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind is the only caller.
   */
  private ItemTutorTalkRecentBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull Space bottomSpace, @NonNull AppCompatImageView editImg,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.editImg = editImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorTalkRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorTalkRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching is governed only by attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.item_tutor_talk_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorTalkRecentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Worked case: with bg_view and bottom_space present but edit_img absent, id holds
    // R.id.edit_img at the break, title is not searched, and the exception names edit_img.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      // The found view is cast to androidx.legacy.widget.Space here, so a different class under
      // bottom_space throws ClassCastException instead.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.edit_img;
      AppCompatImageView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. A root that is not a ConstraintLayout fails
      // this cast.
      return new ItemTutorTalkRecentBinding((ConstraintLayout) rootView, bgView, bottomSpace,
          editImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
