/*
 * Wraps the fragment_tutor layout so callers reach its root ConstraintLayout and twelve child
 * views through typed final fields: two RecyclerViews, a RadioGroup, two RadioButtons, three
 * AppCompatTextViews, an AppCompatImageView, an ErrorEmptyView and two ConstraintLayouts. Both
 * inflate overloads end in bind, and bind can also take a root inflated elsewhere. Construction is
 * all or nothing: bind looks up all twelve IDs first and calls the constructor only after every
 * lookup succeeds. Otherwise it throws for the first ID it could not find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;

public final class FragmentTutorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout advanceCl;

  @NonNull
  public final AppCompatTextView advanceDesTv;

  @NonNull
  public final RecyclerView advanceRecyclerView;

  @NonNull
  public final AppCompatImageView arrowImg;

  /**
   * Typed as a ConstraintLayout rather than a button class, so only ViewGroup and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final ConstraintLayout btnContinue;

  @NonNull
  public final AppCompatTextView btnContinueTv;

  @NonNull
  public final ErrorEmptyView errorView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAdvance;

  @NonNull
  public final RadioButton rbClassic;

  @NonNull
  public final RecyclerView rolesRecyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees every argument is
   * non-null.
   */
  private FragmentTutorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout advanceCl, @NonNull AppCompatTextView advanceDesTv,
      @NonNull RecyclerView advanceRecyclerView, @NonNull AppCompatImageView arrowImg,
      @NonNull ConstraintLayout btnContinue, @NonNull AppCompatTextView btnContinueTv,
      @NonNull ErrorEmptyView errorView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbAdvance, @NonNull RadioButton rbClassic,
      @NonNull RecyclerView rolesRecyclerView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.advanceCl = advanceCl;
    this.advanceDesTv = advanceDesTv;
    this.advanceRecyclerView = advanceRecyclerView;
    this.arrowImg = arrowImg;
    this.btnContinue = btnContinue;
    this.btnContinueTv = btnContinueTv;
    this.errorView = errorView;
    this.radioGroup = radioGroup;
    this.rbAdvance = rbAdvance;
    this.rbClassic = rbClassic;
    this.rolesRecyclerView = rolesRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached, and its layout_* attributes have
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout's own root;
    // attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_tutor, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this dereference throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that
    // failed. Lookups stop at the first null, in the order written below.
    missingId: {
      id = R.id.advance_cl;
      ConstraintLayout advanceCl = ViewBindings.findChildViewById(rootView, id);
      if (advanceCl == null) {
        break missingId;
      }

      id = R.id.advance_des_tv;
      AppCompatTextView advanceDesTv = ViewBindings.findChildViewById(rootView, id);
      if (advanceDesTv == null) {
        break missingId;
      }

      id = R.id.advance_recycler_view;
      RecyclerView advanceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (advanceRecyclerView == null) {
        break missingId;
      }

      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      ConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_continue_tv;
      AppCompatTextView btnContinueTv = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueTv == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorEmptyView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // The lookup is typed to RadioGroup; a view with this ID of a different class throws a
      // ClassCastException here instead of breaking out.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_advance;
      RadioButton rbAdvance = ViewBindings.findChildViewById(rootView, id);
      if (rbAdvance == null) {
        break missingId;
      }

      id = R.id.rb_classic;
      RadioButton rbClassic = ViewBindings.findChildViewById(rootView, id);
      if (rbClassic == null) {
        break missingId;
      }

      id = R.id.roles_recycler_view;
      RecyclerView rolesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rolesRecyclerView == null) {
        break missingId;
      }

      // R.id.title is the same constant that FragmentYouCurrentLevelBinding looks up; each lookup
      // only searches under the root passed to its own bind, so the two layouts do not interfere.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout means bind accepts only such a root; another root
      // type throws a ClassCastException after all lookups succeed.
      return new FragmentTutorBinding((ConstraintLayout) rootView, advanceCl, advanceDesTv,
          advanceRecyclerView, arrowImg, btnContinue, btnContinueTv, errorView, radioGroup,
          rbAdvance, rbClassic, rolesRecyclerView, title);
    }
    // Reached only through a break. If rb_advance and rb_classic are both missing, the message
    // ends with ":id/rb_advance", because that lookup runs first and stops the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
