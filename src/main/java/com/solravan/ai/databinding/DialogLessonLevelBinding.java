/*
 * Binds the dialog_lesson_level layout to typed fields: a close image, a guideline, a RecyclerView
 * and a title. The parent field points to the root layout itself. inflate builds the layout and
 * calls bind. bind looks up four child IDs in order and throws, naming the first missing one. The
 * root must be a ConstraintLayout, since both the root and parent come from casting it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogLessonLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind passes the root twice, once as rootView and once as parent.
   */
  private DialogLessonLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull Guideline guideline,
      @NonNull ConstraintLayout parent, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.guideline = guideline;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessonLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is what bind receives. addView attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lesson_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessonLevelBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id at the failing ID; the checks run close, guideline,
    // recycler_view, title.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The "parent" view is the root layout itself.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // parent, taken from the root just above, has no ID check, so it can never be the view named
      // in the missing-ID message.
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

      // The first and fourth arguments are the same object. A root that is not a ConstraintLayout
      // fails at the earlier cast, before this line runs.
      return new DialogLessonLevelBinding((ConstraintLayout) rootView, close, guideline, parent,
          recyclerView, title);
    }
    // Only reached by a break; the name of the failing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
