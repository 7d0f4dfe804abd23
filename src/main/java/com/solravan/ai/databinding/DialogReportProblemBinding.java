/*
 * Inflates the report-problem dialog layout and resolves its child views into public final fields,
 * so callers reach them without repeated lookups. Both inflate overloads end in bind, which looks
 * up each required view by ID in a fixed order and throws a NullPointerException naming the first
 * one not found. The root view is exposed twice, privately through getRoot and publicly as
 * rootView, and both hold the same ConstraintLayout.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.account.ImeOptionsEditText;

/**
 * A view binding class for the layout file {@code dialog_report_problem.xml}.
 */
@SuppressWarnings("unused")
public final class DialogReportProblemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and into the public rootView field, so
   * the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * A space binding for spacing from the bottom.
   */
  @NonNull
  public final Space bottomSpace;

  /**
   * Email input field.
   */
  @NonNull
  public final AppCompatEditText emailEdit;

  /**
   * Input field for problem description.
   */
  @NonNull
  public final ImeOptionsEditText inputContentEdit;

  /**
   * Close button image view.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A recycler view for displaying a list of items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root constraint layout of the dialog.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A text view binding for submitting the problem report.
   */
  @NonNull
  public final AppCompatTextView submitBt;

  /**
   * The title text view.
   */
  @NonNull
  public final AppCompatTextView title;

  private DialogReportProblemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Space bottomSpace, @NonNull AppCompatEditText emailEdit,
      @NonNull ImeOptionsEditText inputContentEdit, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView submitBt, @NonNull AppCompatTextView title) {
    this.rootView_ = rootView_;
    this.bottomSpace = bottomSpace;
    this.emailEdit = emailEdit;
    this.inputContentEdit = inputContentEdit;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.submitBt = submitBt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced to add the
   * view. The layout is inflated unattached and then added by hand, so the parent still supplies
   * layout parameters during inflation.
   */
  @NonNull
  public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportProblemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the ID of the view that was missing. Lookups stop at the first failure, so only that
    // one view is reported.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.email_edit;
      AppCompatEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.input_content_edit;
      ImeOptionsEditText inputContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputContentEdit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast directly, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.submit_bt;
      AppCompatTextView submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView_ is passed for both the private root and the public rootView parameter.
      return new DialogReportProblemBinding(rootView_, bottomSpace, emailEdit,
          inputContentEdit, ivClose, recyclerView, rootView_, submitBt, title);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so a missing submit button is reported by its submit_bt entry rather
    // than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
