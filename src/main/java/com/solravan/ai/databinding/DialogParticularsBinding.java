/*
 * Wraps the view tree of the dialog_particulars layout in an object whose 28 public fields point
 * at its named child views, so callers reach them without repeated id lookups. Callers either use
 * one of the two inflate methods to build the tree from the layout resource, or call bind to wrap
 * a tree built elsewhere, and both paths end in bind. bind looks up every id in a fixed order and
 * only calls the private constructor once all of them resolve, so a finished binding never holds a
 * null view. The root is kept private and handed out through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.RateView;

/**
 * Instances are immutable: every field is final and set only by the private constructor, and bind
 * is its only caller.
 */
public final class DialogParticularsBinding implements ViewBinding {
  /**
   * Layout root that bind was handed, cast to ConstraintLayout; it is reached through getRoot
   * rather than a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ConstraintLayout found under the root, distinct from rootView, which is the outer
   * layout itself.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * Fluency, intonation and pronunciation each get the same six views: description, image, line
   * view, rate text, title and background view. Keep the three groups parallel when the layout
   * changes.
   */
  @NonNull
  public final AppCompatTextView fluencyDes;

  @NonNull
  public final AppCompatImageView fluencyImg;

  @NonNull
  public final View fluencyLineView;

  @NonNull
  public final AppCompatTextView fluencyRate;

  @NonNull
  public final AppCompatTextView fluencyTitle;

  @NonNull
  public final View fluencyViewBg;

  @NonNull
  public final AppCompatTextView intonationDes;

  @NonNull
  public final AppCompatImageView intonationImg;

  @NonNull
  public final View intonationLineView;

  @NonNull
  public final AppCompatTextView intonationRate;

  @NonNull
  public final AppCompatTextView intonationTitle;

  @NonNull
  public final View intonationViewBg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView pronunciationDes;

  @NonNull
  public final AppCompatImageView pronunciationImg;

  @NonNull
  public final View pronunciationLineView;

  @NonNull
  public final AppCompatTextView pronunciationRate;

  @NonNull
  public final AppCompatTextView pronunciationTitle;

  @NonNull
  public final View pronunciationViewBg;

  /**
   * The score group has no title or rate text; its rate is carried by scoreView, a RateView,
   * instead of an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView scoreDes;

  @NonNull
  public final AppCompatImageView scoreImg;

  @NonNull
  public final View scoreLineView;

  @NonNull
  public final RateView scoreView;

  @NonNull
  public final View scoreViewBg;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Guideline is a ConstraintLayout helper that positions other views and draws nothing, but it is
   * looked up and stored like any other view.
   */
  @NonNull
  public final Guideline topGuidelLine;

  @NonNull
  public final View topView;

  /**
   * Takes the root followed by the 28 child views in field order, and bind passes them by
   * position, so adding a view means changing the field, this parameter list, the assignments and
   * the call in bind together.
   */
  private DialogParticularsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView fluencyDes,
      @NonNull AppCompatImageView fluencyImg, @NonNull View fluencyLineView,
      @NonNull AppCompatTextView fluencyRate, @NonNull AppCompatTextView fluencyTitle,
      @NonNull View fluencyViewBg, @NonNull AppCompatTextView intonationDes,
      @NonNull AppCompatImageView intonationImg, @NonNull View intonationLineView,
      @NonNull AppCompatTextView intonationRate, @NonNull AppCompatTextView intonationTitle,
      @NonNull View intonationViewBg, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView pronunciationDes, @NonNull AppCompatImageView pronunciationImg,
      @NonNull View pronunciationLineView, @NonNull AppCompatTextView pronunciationRate,
      @NonNull AppCompatTextView pronunciationTitle, @NonNull View pronunciationViewBg,
      @NonNull AppCompatTextView scoreDes, @NonNull AppCompatImageView scoreImg,
      @NonNull View scoreLineView, @NonNull RateView scoreView, @NonNull View scoreViewBg,
      @NonNull AppCompatTextView title, @NonNull Guideline topGuidelLine, @NonNull View topView) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.fluencyDes = fluencyDes;
    this.fluencyImg = fluencyImg;
    this.fluencyLineView = fluencyLineView;
    this.fluencyRate = fluencyRate;
    this.fluencyTitle = fluencyTitle;
    this.fluencyViewBg = fluencyViewBg;
    this.intonationDes = intonationDes;
    this.intonationImg = intonationImg;
    this.intonationLineView = intonationLineView;
    this.intonationRate = intonationRate;
    this.intonationTitle = intonationTitle;
    this.intonationViewBg = intonationViewBg;
    this.ivBack = ivBack;
    this.pronunciationDes = pronunciationDes;
    this.pronunciationImg = pronunciationImg;
    this.pronunciationLineView = pronunciationLineView;
    this.pronunciationRate = pronunciationRate;
    this.pronunciationTitle = pronunciationTitle;
    this.pronunciationViewBg = pronunciationViewBg;
    this.scoreDes = scoreDes;
    this.scoreImg = scoreImg;
    this.scoreLineView = scoreLineView;
    this.scoreView = scoreView;
    this.scoreViewBg = scoreViewBg;
    this.title = title;
    this.topGuidelLine = topGuidelLine;
    this.topView = topView;
  }

  /**
   * Returns the same root view the binding was created from; this is the view to hand to a dialog
   * or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * until it is added somewhere.
   */
  @NonNull
  public static DialogParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; with false,
   * parent only serves to generate layout params and may be null.
   */
  @NonNull
  public static DialogParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the layout params that parent
    // generates while still returning the layout's own root; inflating with true would return
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout missing any required id fails here with the
    // NullPointerException thrown below.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all 28 ids. The cast at the
   * end throws ClassCastException if the root is of another type, but only after every lookup has
   * succeeded.
   */
  @NonNull
  public static DialogParticularsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out,
    // id still names the view that failed. Lookups run in alphabetical order of resource names, so
    // if fluency_img and title were both absent, fluency_img is the one reported.
    missingId: {
      id = R.id.content_cl;
      // findChildViewById searches beneath rootView, and its generic return type is inferred from
      // the local variable. A view of another class under this id therefore fails with
      // ClassCastException at the assignment rather than producing null.
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.fluency_des;
      AppCompatTextView fluencyDes = ViewBindings.findChildViewById(rootView, id);
      if (fluencyDes == null) {
        break missingId;
      }

      id = R.id.fluency_img;
      AppCompatImageView fluencyImg = ViewBindings.findChildViewById(rootView, id);
      if (fluencyImg == null) {
        break missingId;
      }

      id = R.id.fluency_line_view;
      View fluencyLineView = ViewBindings.findChildViewById(rootView, id);
      if (fluencyLineView == null) {
        break missingId;
      }

      id = R.id.fluency_rate;
      AppCompatTextView fluencyRate = ViewBindings.findChildViewById(rootView, id);
      if (fluencyRate == null) {
        break missingId;
      }

      id = R.id.fluency_title;
      AppCompatTextView fluencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fluencyTitle == null) {
        break missingId;
      }

      id = R.id.fluency_view_bg;
      View fluencyViewBg = ViewBindings.findChildViewById(rootView, id);
      if (fluencyViewBg == null) {
        break missingId;
      }

      id = R.id.intonation_des;
      AppCompatTextView intonationDes = ViewBindings.findChildViewById(rootView, id);
      if (intonationDes == null) {
        break missingId;
      }

      id = R.id.intonation_img;
      AppCompatImageView intonationImg = ViewBindings.findChildViewById(rootView, id);
      if (intonationImg == null) {
        break missingId;
      }

      id = R.id.intonation_line_view;
      View intonationLineView = ViewBindings.findChildViewById(rootView, id);
      if (intonationLineView == null) {
        break missingId;
      }

      id = R.id.intonation_rate;
      AppCompatTextView intonationRate = ViewBindings.findChildViewById(rootView, id);
      if (intonationRate == null) {
        break missingId;
      }

      id = R.id.intonation_title;
      AppCompatTextView intonationTitle = ViewBindings.findChildViewById(rootView, id);
      if (intonationTitle == null) {
        break missingId;
      }

      id = R.id.intonation_view_bg;
      View intonationViewBg = ViewBindings.findChildViewById(rootView, id);
      if (intonationViewBg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pronunciation_des;
      AppCompatTextView pronunciationDes = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationDes == null) {
        break missingId;
      }

      id = R.id.pronunciation_img;
      AppCompatImageView pronunciationImg = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationImg == null) {
        break missingId;
      }

      id = R.id.pronunciation_line_view;
      View pronunciationLineView = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationLineView == null) {
        break missingId;
      }

      id = R.id.pronunciation_rate;
      AppCompatTextView pronunciationRate = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationRate == null) {
        break missingId;
      }

      id = R.id.pronunciation_title;
      AppCompatTextView pronunciationTitle = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationTitle == null) {
        break missingId;
      }

      id = R.id.pronunciation_view_bg;
      View pronunciationViewBg = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationViewBg == null) {
        break missingId;
      }

      id = R.id.score_des;
      AppCompatTextView scoreDes = ViewBindings.findChildViewById(rootView, id);
      if (scoreDes == null) {
        break missingId;
      }

      id = R.id.score_img;
      AppCompatImageView scoreImg = ViewBindings.findChildViewById(rootView, id);
      if (scoreImg == null) {
        break missingId;
      }

      id = R.id.score_line_view;
      View scoreLineView = ViewBindings.findChildViewById(rootView, id);
      if (scoreLineView == null) {
        break missingId;
      }

      // scoreView is the only field typed to this app's own RateView, so the view under score_view
      // must be a RateView or a subclass.
      id = R.id.score_view;
      RateView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.score_view_bg;
      View scoreViewBg = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewBg == null) {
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

      // Reached only when all 28 lookups returned views, which is what lets every field carry
      // @NonNull.
      return new DialogParticularsBinding((ConstraintLayout) rootView, contentCl, fluencyDes,
          fluencyImg, fluencyLineView, fluencyRate, fluencyTitle, fluencyViewBg, intonationDes,
          intonationImg, intonationLineView, intonationRate, intonationTitle, intonationViewBg,
          ivBack, pronunciationDes, pronunciationImg, pronunciationLineView, pronunciationRate,
          pronunciationTitle, pronunciationViewBg, scoreDes, scoreImg, scoreLineView, scoreView,
          scoreViewBg, title, topGuidelLine, topView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends that name to the fixed prefix, so a missing title reports the prefix followed
    // by a package-qualified name ending in id/title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
