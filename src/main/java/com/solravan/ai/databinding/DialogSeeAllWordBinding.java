/*
 * Binds the dialog_see_all_word layout, turning six required children, among them a RecyclerView,
 * a title and a Guideline, into final fields beside the root ConstraintLayout. The two inflate
 * overloads create the tree and pass its root to bind, while bind alone serves trees inflated
 * elsewhere. bind checks the six ids in order and throws for the first one missing; otherwise it
 * builds the binding through the private constructor.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogSeeAllWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as android.widget.Space in this class, so the view with id bottom_space must be that
   * class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline topGuidelLine;

  @NonNull
  public final View topView;

  private DialogSeeAllWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout contentCl,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView title,
      @NonNull Guideline topGuidelLine, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topGuidelLine = topGuidelLine;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeeAllWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere and its layout_ attributes
    // produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeeAllWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the layout root that bind
    // expects; the parent only supplies LayoutParams, and addView below attaches when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_see_all_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeeAllWordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id, which is reported below.
    int id;
    // If recycler_view and title are both missing, the block is left at recycler_view, so only
    // that name reaches the message and title is never searched.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guidel_line;
      Guideline topGuidelLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelLine == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only once all six lookups have returned views, so every field is non-null; the
      // root must still be a ConstraintLayout for the cast to succeed.
      return new DialogSeeAllWordBinding((ConstraintLayout) rootView, bottomSpace, contentCl,
          recyclerView, title, topGuidelLine, topView);
    }
    // Maps the failing numeric id to its package:type/entry name so the message names the view,
    // for example ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
