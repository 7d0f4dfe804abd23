/*
 * Binds ten named children of the item_listen_pod_title layout: six text views, two image views
 * and the two ConstraintLayout groups des_cl and key_vocab_cl. inflate builds the tree from the
 * layout and hands the root to bind. bind looks up each ID in a fixed order and either constructs
 * the binding or throws, naming the first ID that was not found. After that, callers reach these
 * views through the public final fields, and a binding never points at views other than the ones
 * bind found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemListenPodTitleBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView des;

  /**
   * desCl and keyVocabCl are bound like any other child; every view bound here is looked up from
   * the root, not from inside these groups.
   */
  @NonNull
  public final ConstraintLayout desCl;

  @NonNull
  public final AppCompatTextView desFrom;

  @NonNull
  public final AppCompatTextView desFromContent;

  @NonNull
  public final AppCompatImageView desFromIc;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout keyVocabCl;

  @NonNull
  public final AppCompatTextView keyVocabContent;

  @NonNull
  public final AppCompatTextView keyVocabTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument is ever null.
   */
  private ItemListenPodTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView des, @NonNull ConstraintLayout desCl,
      @NonNull AppCompatTextView desFrom, @NonNull AppCompatTextView desFromContent,
      @NonNull AppCompatImageView desFromIc, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout keyVocabCl, @NonNull AppCompatTextView keyVocabContent,
      @NonNull AppCompatTextView keyVocabTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.des = des;
    this.desCl = desCl;
    this.desFrom = desFrom;
    this.desFromContent = desFromContent;
    this.desFromIc = desFromIc;
    this.icon = icon;
    this.keyVocabCl = keyVocabCl;
    this.keyVocabContent = keyVocabContent;
    this.keyVocabTitle = keyVocabTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenPodTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds the root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenPodTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_listen_pod_title, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenPodTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported: if des_from and title are both
      // missing, the block is left at des_from, the third check, and title is never looked up.
      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.des_cl;
      // A view with the des_cl ID that is not a ConstraintLayout throws ClassCastException at this
      // assignment rather than reaching the null check.
      ConstraintLayout desCl = ViewBindings.findChildViewById(rootView, id);
      if (desCl == null) {
        break missingId;
      }

      id = R.id.des_from;
      AppCompatTextView desFrom = ViewBindings.findChildViewById(rootView, id);
      if (desFrom == null) {
        break missingId;
      }

      id = R.id.des_from_content;
      AppCompatTextView desFromContent = ViewBindings.findChildViewById(rootView, id);
      if (desFromContent == null) {
        break missingId;
      }

      id = R.id.des_from_ic;
      AppCompatImageView desFromIc = ViewBindings.findChildViewById(rootView, id);
      if (desFromIc == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.key_vocab_cl;
      ConstraintLayout keyVocabCl = ViewBindings.findChildViewById(rootView, id);
      if (keyVocabCl == null) {
        break missingId;
      }

      id = R.id.key_vocab_content;
      AppCompatTextView keyVocabContent = ViewBindings.findChildViewById(rootView, id);
      if (keyVocabContent == null) {
        break missingId;
      }

      id = R.id.key_vocab_title;
      AppCompatTextView keyVocabTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyVocabTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast of the root to ConstraintLayout can
      // still throw ClassCastException if the layout's root is another type.
      return new ItemListenPodTitleBinding((ConstraintLayout) rootView, des, desCl, desFrom,
          desFromContent, desFromIc, icon, keyVocabCl, keyVocabContent, keyVocabTitle, title);
    }
    // The reported name includes package and type, e.g. "com.solravan.ai:id/key_vocab_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull result true on every path
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
