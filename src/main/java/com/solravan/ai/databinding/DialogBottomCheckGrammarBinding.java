/*
 * Binds the dialog_bottom_check_grammar layout, giving callers ten typed child views, including
 * GrammarItemView, PronunciationItemView and RefineItemView instances, plus the ConstraintLayout
 * root. The inflate overloads create the layout and hand its root to bind. bind resolves each id
 * in turn and constructs the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final, so a binding keeps the
 * same views for its lifetime.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.GrammarItemView;
import com.solravan.ai.widget.PronunciationItemView;
import com.solravan.ai.widget.RefineItemView;

public final class DialogBottomCheckGrammarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView clContainerScroller;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final GrammarItemView grammarItemView;

  @NonNull
  public final PronunciationItemView pronunciationItemView;

  @NonNull
  public final RadioButton rbGrammar;

  @NonNull
  public final RadioButton rbPronunciation;

  @NonNull
  public final RadioButton rbToRefine;

  @NonNull
  public final RefineItemView refineItemView;

  @NonNull
  public final RadioGroup titleRadioGroup;

  @NonNull
  public final View topView;

  /**
   * Only bind calls this. The three RadioButton parameters share a type and sit next to each
   * other, so the argument order must match bind's call or the buttons end up in the wrong fields.
   */
  private DialogBottomCheckGrammarBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView clContainerScroller, @NonNull ConstraintLayout contentCl,
      @NonNull GrammarItemView grammarItemView,
      @NonNull PronunciationItemView pronunciationItemView, @NonNull RadioButton rbGrammar,
      @NonNull RadioButton rbPronunciation, @NonNull RadioButton rbToRefine,
      @NonNull RefineItemView refineItemView, @NonNull RadioGroup titleRadioGroup,
      @NonNull View topView) {
    this.rootView = rootView;
    this.clContainerScroller = clContainerScroller;
    this.contentCl = contentCl;
    this.grammarItemView = grammarItemView;
    this.pronunciationItemView = pronunciationItemView;
    this.rbGrammar = rbGrammar;
    this.rbPronunciation = rbPronunciation;
    this.rbToRefine = rbToRefine;
    this.refineItemView = refineItemView;
    this.titleRadioGroup = titleRadioGroup;
    this.topView = topView;
  }

  /**
   * Returns the ConstraintLayout root with a narrowed type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCheckGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCheckGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root instead of the parent; the parent
    // only contributes layout params here.
    View root = inflater.inflate(R.layout.dialog_bottom_check_grammar, parent, false);
    // Attaching is done by hand and requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCheckGrammarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The three custom item views are class-checked when assigned. If the layout holds a view of a
    // different class under one of these ids, bind throws ClassCastException instead of reaching
    // the missing-id path.
    missingId: {
      id = R.id.cl_container_scroller;
      NestedScrollView clContainerScroller = ViewBindings.findChildViewById(rootView, id);
      if (clContainerScroller == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.grammar_item_view;
      GrammarItemView grammarItemView = ViewBindings.findChildViewById(rootView, id);
      if (grammarItemView == null) {
        break missingId;
      }

      id = R.id.pronunciation_item_view;
      PronunciationItemView pronunciationItemView = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationItemView == null) {
        break missingId;
      }

      id = R.id.rb_grammar;
      RadioButton rbGrammar = ViewBindings.findChildViewById(rootView, id);
      if (rbGrammar == null) {
        break missingId;
      }

      id = R.id.rb_pronunciation;
      RadioButton rbPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (rbPronunciation == null) {
        break missingId;
      }

      id = R.id.rb_to_refine;
      RadioButton rbToRefine = ViewBindings.findChildViewById(rootView, id);
      if (rbToRefine == null) {
        break missingId;
      }

      id = R.id.refine_item_view;
      RefineItemView refineItemView = ViewBindings.findChildViewById(rootView, id);
      if (refineItemView == null) {
        break missingId;
      }

      id = R.id.title_radio_group;
      RadioGroup titleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleRadioGroup == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogBottomCheckGrammarBinding((ConstraintLayout) rootView, clContainerScroller,
          contentCl, grammarItemView, pronunciationItemView, rbGrammar, rbPronunciation, rbToRefine,
          refineItemView, titleRadioGroup, topView);
    }
    // Example: with rb_to_refine missing, the lookups from cl_container_scroller through
    // rb_pronunciation succeed, id stays R.id.rb_to_refine, and its resource name, of the form
    // package:id/rb_to_refine, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
