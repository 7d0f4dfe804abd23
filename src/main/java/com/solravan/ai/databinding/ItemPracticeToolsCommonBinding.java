/*
 * Binds the item_practice_tools_common layout and exposes its six required children as final
 * fields. Its structure matches the practice history item binding, with des, img and title in
 * place of the content and date text views. Creation flows from inflate to bind, which resolves
 * each child by ID in a fixed order. bind either returns a complete binding or throws for the
 * first missing child.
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

public final class ItemPracticeToolsCommonBinding implements ViewBinding {
  /**
   * Private, because getRoot is the only access point, typed as ConstraintLayout instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final View bgView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView title;

  private ItemPracticeToolsCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull View bgView, @NonNull Space bottomSpace,
      @NonNull AppCompatTextView des, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.des = des;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeToolsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeToolsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which with a true flag would return the
    // parent instead of the item root that bind needs.
    View root = inflater.inflate(R.layout.item_practice_tools_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeToolsCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step overwrites id before searching, so the error path below reports the step that
      // broke out.
      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.img;
      // img and arrowImg share a type, so only the ID decides which image view each field
      // receives.
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPracticeToolsCommonBinding((ConstraintLayout) rootView, arrowImg, bgView,
          bottomSpace, des, img, title);
    }
    // Example: if every view except title is present, id ends as R.id.title and the message ends
    // in package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
