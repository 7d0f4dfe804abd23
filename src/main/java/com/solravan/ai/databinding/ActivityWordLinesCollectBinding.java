/*
 * Holds typed references to the eighteen child views of the activity_word_lines_collect layout and
 * to its ConstraintLayout root, so callers need no lookups of their own. Callers get an instance
 * from an inflate overload, which inflates the layout and passes its root to bind, or by calling
 * bind on a view tree that already exists. bind resolves each required id below the root in a
 * fixed order. It either builds the binding or throws, so a returned instance never holds a null
 * view.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.home.view.ChatMessageRefreshHeader;
import com.solravan.ai.feature.role.CircleRefreshFooter;
import com.solravan.ai.widget.PreparationListView;

public final class ActivityWordLinesCollectBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout; it is private and reached only through getRoot,
   * while the public fields below are views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLl;

  @NonNull
  public final CircleRefreshFooter footerView;

  @NonNull
  public final AppCompatImageView icEye;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final PreparationListView lineCollectList;

  @NonNull
  public final ConstraintLayout linesCl;

  @NonNull
  public final LinearLayout linesEmptyView;

  @NonNull
  public final LinearLayout maskLl;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbLines;

  @NonNull
  public final RadioButton rbWords;

  @NonNull
  public final ChatMessageRefreshHeader refreshHeader;

  @NonNull
  public final ConstraintLayout saveWordCl;

  @NonNull
  public final SmartRefreshLayout swiperRefreshLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvTranslate;

  @NonNull
  public final PreparationListView wordCollectList;

  @NonNull
  public final LinearLayout wordsEmptyView;

  /**
   * Private, so instances come only from bind after every view has been found; the constructor
   * itself only stores the references and checks nothing.
   */
  private ActivityWordLinesCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLl, @NonNull CircleRefreshFooter footerView,
      @NonNull AppCompatImageView icEye, @NonNull AppCompatImageView ivBack,
      @NonNull PreparationListView lineCollectList, @NonNull ConstraintLayout linesCl,
      @NonNull LinearLayout linesEmptyView, @NonNull LinearLayout maskLl,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbLines, @NonNull RadioButton rbWords,
      @NonNull ChatMessageRefreshHeader refreshHeader, @NonNull ConstraintLayout saveWordCl,
      @NonNull SmartRefreshLayout swiperRefreshLayout, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvTranslate, @NonNull PreparationListView wordCollectList,
      @NonNull LinearLayout wordsEmptyView) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.footerView = footerView;
    this.icEye = icEye;
    this.ivBack = ivBack;
    this.lineCollectList = lineCollectList;
    this.linesCl = linesCl;
    this.linesEmptyView = linesEmptyView;
    this.maskLl = maskLl;
    this.radioGroup = radioGroup;
    this.rbLines = rbLines;
    this.rbWords = rbWords;
    this.refreshHeader = refreshHeader;
    this.saveWordCl = saveWordCl;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.title = title;
    this.tvTranslate = tvTranslate;
    this.wordCollectList = wordCollectList;
    this.wordsEmptyView = wordsEmptyView;
  }

  /**
   * Returns the same view bind received, typed as ConstraintLayout rather than the interface's
   * View so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not built for any
   * container.
   */
  @NonNull
  public static ActivityWordLinesCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordLinesCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // are created for that container type. Attaching is then done by hand, so attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_word_lines_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordLinesCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id holding exactly the id that was not
    // found. findChildViewById returns null rather than throwing, and a view whose class differs
    // from the declared local type fails with a ClassCastException at the assignment.
    missingId: {
      id = R.id.content_ll;
      ConstraintLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.footer_view;
      CircleRefreshFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.ic_eye;
      AppCompatImageView icEye = ViewBindings.findChildViewById(rootView, id);
      if (icEye == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_collect_list;
      PreparationListView lineCollectList = ViewBindings.findChildViewById(rootView, id);
      if (lineCollectList == null) {
        break missingId;
      }

      id = R.id.lines_cl;
      ConstraintLayout linesCl = ViewBindings.findChildViewById(rootView, id);
      if (linesCl == null) {
        break missingId;
      }

      id = R.id.lines_empty_view;
      LinearLayout linesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linesEmptyView == null) {
        break missingId;
      }

      id = R.id.mask_ll;
      LinearLayout maskLl = ViewBindings.findChildViewById(rootView, id);
      if (maskLl == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_lines;
      RadioButton rbLines = ViewBindings.findChildViewById(rootView, id);
      if (rbLines == null) {
        break missingId;
      }

      id = R.id.rb_words;
      RadioButton rbWords = ViewBindings.findChildViewById(rootView, id);
      if (rbWords == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ChatMessageRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.save_word_cl;
      ConstraintLayout saveWordCl = ViewBindings.findChildViewById(rootView, id);
      if (saveWordCl == null) {
        break missingId;
      }

      id = R.id.swiper_refresh_layout;
      SmartRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      // Other layouts' bindings also use R.id.title, but this search is scoped to this rootView,
      // so only the title inside this layout is found.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      AppCompatTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.word_collect_list;
      PreparationListView wordCollectList = ViewBindings.findChildViewById(rootView, id);
      if (wordCollectList == null) {
        break missingId;
      }

      id = R.id.words_empty_view;
      LinearLayout wordsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (wordsEmptyView == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; a root of another class throws a
      // ClassCastException here even when every child was found.
      return new ActivityWordLinesCollectBinding((ConstraintLayout) rootView, contentLl,
          footerView, icEye, ivBack, lineCollectList, linesCl, linesEmptyView, maskLl, radioGroup,
          rbLines, rbWords, refreshHeader, saveWordCl, swiperRefreshLayout, title, tvTranslate,
          wordCollectList, wordsEmptyView);
    }
    // Reached only after a break, and later ids are never checked, so only the first missing view
    // is reported. Example: if every lookup through radio_group succeeds but rb_lines is absent,
    // id is R.id.rb_lines and the message ends with that id's full resource name, in the
    // package:id/rb_lines form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
