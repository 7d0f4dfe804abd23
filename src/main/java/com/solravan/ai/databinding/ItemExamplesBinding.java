/*
 * Binds the item_examples layout, with a ConstraintLayout root and seven required children, to
 * typed final fields. Callers inflate through either inflate overload or pass an existing tree to
 * bind. bind resolves every child by id in one fixed order. It returns a complete instance or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;

public final class ItemExamplesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the binding exposes just View methods on it.
   */
  @NonNull
  public final View bottomLine;

  /**
   * This Space is android.widget.Space from the platform, as imported above.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final PlayView playView;

  @NonNull
  public final AppCompatTextView topContent;

  @NonNull
  public final AppCompatTextView topRomajiContent;

  @NonNull
  public final AppCompatTextView translateContent;

  private ItemExamplesBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull Space bottomSpace, @NonNull AppCompatImageView likeImg,
      @NonNull PlayView playView, @NonNull AppCompatTextView topContent,
      @NonNull AppCompatTextView topRomajiContent, @NonNull AppCompatTextView translateContent) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomSpace = bottomSpace;
    this.likeImg = likeImg;
    this.playView = playView;
    this.topContent = topContent;
    this.topRomajiContent = topRomajiContent;
    this.translateContent = translateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root has no container layout parameters and is not
    // attached. The caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with parent used only for layout parameters.
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_examples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamplesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from bottom_line to translate_content. The first null one breaks out with id
    // naming it, and the return at the end of the block is the only way past without a break.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.like_img;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.play_view;
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.top_content;
      AppCompatTextView topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.top_romaji_content;
      AppCompatTextView topRomajiContent = ViewBindings.findChildViewById(rootView, id);
      if (topRomajiContent == null) {
        break missingId;
      }

      id = R.id.translate_content;
      AppCompatTextView translateContent = ViewBindings.findChildViewById(rootView, id);
      if (translateContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemExamplesBinding((ConstraintLayout) rootView, bottomLine, bottomSpace, likeImg,
          playView, topContent, topRomajiContent, translateContent);
    }
    // The message carries the resource name of the first missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
