/*
 * Gives typed access to the views of the practical-training fragment layout, so callers can read
 * and update them without looking each one up. Either inflate overload builds the view tree from
 * R.layout.fragment_practical_training and hands it to bind. bind finds thirty-four child views by
 * id in a fixed order and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. The object holds only final references to views that stay in the hierarchy, so it
 * reflects the tree as it was when bound. If any id is not found, bind stops at that id and throws
 * rather than returning a partial binding.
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
import com.solravan.ai.widget.DrawableTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(); every public field
 * is final and set once in the constructor.
 */
public final class FragmentPracticalTrainingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the same View object given to bind, narrowed
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once construction succeeds, because bind refuses to build
   * the object while any lookup returns null.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView desPicBg;

  /**
   * describePicture, exploreMorePanel, freeTalkPanel2, rolePlayPanel2 and testPreparationPanel are
   * ConstraintLayout containers, each followed by its own title, content and action text views.
   * Every one of these views is found by searching from the root, not from its container, so the
   * fields do not depend on how the views are nested.
   */
  @NonNull
  public final ConstraintLayout describePicture;

  @NonNull
  public final AppCompatTextView describePictureAction;

  @NonNull
  public final AppCompatTextView describePictureContent;

  @NonNull
  public final DrawableTextView describePictureExpression;

  @NonNull
  public final DrawableTextView describePictureLogic;

  @NonNull
  public final AppCompatTextView describePictureTitle;

  @NonNull
  public final ConstraintLayout exploreMorePanel;

  @NonNull
  public final AppCompatTextView exploreMorePanelAction;

  @NonNull
  public final AppCompatTextView exploreMorePanelContent;

  @NonNull
  public final AppCompatTextView exploreMorePanelTitle;

  /**
   * A view that has one of the DrawableTextView ids but a different class makes bind fail with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final DrawableTextView expression;

  @NonNull
  public final AppCompatImageView freeTalkBg;

  @NonNull
  public final ConstraintLayout freeTalkPanel2;

  @NonNull
  public final AppCompatTextView freeTalkPanel2Action;

  @NonNull
  public final AppCompatTextView freeTalkPanelContent2;

  @NonNull
  public final AppCompatTextView freeTalkPanelTitle2;

  @NonNull
  public final DrawableTextView games;

  @NonNull
  public final DrawableTextView photo;

  @NonNull
  public final DrawableTextView pronunciation;

  @NonNull
  public final AppCompatImageView rolePlayBg;

  @NonNull
  public final ConstraintLayout rolePlayPanel2;

  @NonNull
  public final AppCompatTextView rolePlayPanel2Action;

  @NonNull
  public final AppCompatTextView rolePlayPanelContent2;

  @NonNull
  public final AppCompatTextView rolePlayPanelTitle2;

  @NonNull
  public final DrawableTextView scenario;

  @NonNull
  public final AppCompatImageView testPreparationBg;

  @NonNull
  public final ConstraintLayout testPreparationPanel;

  @NonNull
  public final AppCompatTextView testPreparationPanelAction;

  @NonNull
  public final AppCompatTextView testPreparationPanelContent;

  @NonNull
  public final AppCompatTextView testPreparationPanelTitle;

  @NonNull
  public final DrawableTextView tools;

  @NonNull
  public final DrawableTextView topics;

  /**
   * Only bind calls this constructor, and only after every lookup has produced a non-null view, so
   * the arguments are copied without checks. The parameter order must match the argument order in
   * bind; views of the same type, such as the many AppCompatTextView parameters, would be swapped
   * silently if the two lists drifted apart.
   */
  private FragmentPracticalTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull AppCompatImageView desPicBg,
      @NonNull ConstraintLayout describePicture, @NonNull AppCompatTextView describePictureAction,
      @NonNull AppCompatTextView describePictureContent,
      @NonNull DrawableTextView describePictureExpression,
      @NonNull DrawableTextView describePictureLogic,
      @NonNull AppCompatTextView describePictureTitle,
      @NonNull ConstraintLayout exploreMorePanel,
      @NonNull AppCompatTextView exploreMorePanelAction,
      @NonNull AppCompatTextView exploreMorePanelContent,
      @NonNull AppCompatTextView exploreMorePanelTitle, @NonNull DrawableTextView expression,
      @NonNull AppCompatImageView freeTalkBg, @NonNull ConstraintLayout freeTalkPanel2,
      @NonNull AppCompatTextView freeTalkPanel2Action,
      @NonNull AppCompatTextView freeTalkPanelContent2,
      @NonNull AppCompatTextView freeTalkPanelTitle2, @NonNull DrawableTextView games,
      @NonNull DrawableTextView photo, @NonNull DrawableTextView pronunciation,
      @NonNull AppCompatImageView rolePlayBg, @NonNull ConstraintLayout rolePlayPanel2,
      @NonNull AppCompatTextView rolePlayPanel2Action,
      @NonNull AppCompatTextView rolePlayPanelContent2,
      @NonNull AppCompatTextView rolePlayPanelTitle2, @NonNull DrawableTextView scenario,
      @NonNull AppCompatImageView testPreparationBg,
      @NonNull ConstraintLayout testPreparationPanel,
      @NonNull AppCompatTextView testPreparationPanelAction,
      @NonNull AppCompatTextView testPreparationPanelContent,
      @NonNull AppCompatTextView testPreparationPanelTitle, @NonNull DrawableTextView tools,
      @NonNull DrawableTextView topics) {
    // Assigned once here in declaration order; since every field is final, a binding never points
    // at a different view later.
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.desPicBg = desPicBg;
    this.describePicture = describePicture;
    this.describePictureAction = describePictureAction;
    this.describePictureContent = describePictureContent;
    this.describePictureExpression = describePictureExpression;
    this.describePictureLogic = describePictureLogic;
    this.describePictureTitle = describePictureTitle;
    this.exploreMorePanel = exploreMorePanel;
    this.exploreMorePanelAction = exploreMorePanelAction;
    this.exploreMorePanelContent = exploreMorePanelContent;
    this.exploreMorePanelTitle = exploreMorePanelTitle;
    this.expression = expression;
    this.freeTalkBg = freeTalkBg;
    this.freeTalkPanel2 = freeTalkPanel2;
    this.freeTalkPanel2Action = freeTalkPanel2Action;
    this.freeTalkPanelContent2 = freeTalkPanelContent2;
    this.freeTalkPanelTitle2 = freeTalkPanelTitle2;
    this.games = games;
    this.photo = photo;
    this.pronunciation = pronunciation;
    this.rolePlayBg = rolePlayBg;
    this.rolePlayPanel2 = rolePlayPanel2;
    this.rolePlayPanel2Action = rolePlayPanel2Action;
    this.rolePlayPanelContent2 = rolePlayPanelContent2;
    this.rolePlayPanelTitle2 = rolePlayPanelTitle2;
    this.scenario = scenario;
    this.testPreparationBg = testPreparationBg;
    this.testPreparationPanel = testPreparationPanel;
    this.testPreparationPanelAction = testPreparationPanelAction;
    this.testPreparationPanelContent = testPreparationPanelContent;
    this.testPreparationPanelTitle = testPreparationPanelTitle;
    this.tools = tools;
    this.topics = topics;
  }

  /**
   * Returns the root that was passed to bind, which on the inflate paths is the top view of
   * fragment_practical_training.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentPracticalTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticalTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, while a non-null parent still
    // supplies LayoutParams built from the root's layout attributes. Attaching separately below
    // means root always refers to the inflated layout root, not to the parent, which inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_practical_training, parent, false);
    // parent must be non-null whenever attachToParent is true; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a view is missing, the inflated tree has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose tree follows fragment_practical_training, not only
   * ones created by inflate; the view itself must be a ConstraintLayout or the final cast fails.
   */
  @NonNull
  public static FragmentPracticalTrainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup one exit: break missingId skips the return and
    // falls through to the throw after the block, with id still holding the identifier that was
    // not found.
    missingId: {
      // id is assigned before each lookup so that, on failure, it names exactly the view that was
      // being searched for.
      id = R.id.bottom_space;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches or when rootView is not a ViewGroup. The
      // generic result is cast to the declared type on assignment.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so only the earliest missing id in this order is reported;
      // a layout lacking both des_pic_bg and topics reports des_pic_bg, and topics is never
      // searched for.
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.des_pic_bg;
      AppCompatImageView desPicBg = ViewBindings.findChildViewById(rootView, id);
      if (desPicBg == null) {
        break missingId;
      }

      id = R.id.describe_picture;
      ConstraintLayout describePicture = ViewBindings.findChildViewById(rootView, id);
      if (describePicture == null) {
        break missingId;
      }

      id = R.id.describe_picture_action;
      AppCompatTextView describePictureAction = ViewBindings.findChildViewById(rootView, id);
      if (describePictureAction == null) {
        break missingId;
      }

      id = R.id.describe_picture_content;
      AppCompatTextView describePictureContent = ViewBindings.findChildViewById(rootView, id);
      if (describePictureContent == null) {
        break missingId;
      }

      id = R.id.describe_picture_expression;
      DrawableTextView describePictureExpression = ViewBindings.findChildViewById(rootView, id);
      if (describePictureExpression == null) {
        break missingId;
      }

      id = R.id.describe_picture_logic;
      DrawableTextView describePictureLogic = ViewBindings.findChildViewById(rootView, id);
      if (describePictureLogic == null) {
        break missingId;
      }

      id = R.id.describe_picture_title;
      AppCompatTextView describePictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (describePictureTitle == null) {
        break missingId;
      }

      id = R.id.explore_more_panel;
      ConstraintLayout exploreMorePanel = ViewBindings.findChildViewById(rootView, id);
      if (exploreMorePanel == null) {
        break missingId;
      }

      id = R.id.explore_more_panel_action;
      AppCompatTextView exploreMorePanelAction = ViewBindings.findChildViewById(rootView, id);
      if (exploreMorePanelAction == null) {
        break missingId;
      }

      id = R.id.explore_more_panel_content;
      AppCompatTextView exploreMorePanelContent = ViewBindings.findChildViewById(rootView, id);
      if (exploreMorePanelContent == null) {
        break missingId;
      }

      id = R.id.explore_more_panel_title;
      AppCompatTextView exploreMorePanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreMorePanelTitle == null) {
        break missingId;
      }

      id = R.id.expression;
      DrawableTextView expression = ViewBindings.findChildViewById(rootView, id);
      if (expression == null) {
        break missingId;
      }

      id = R.id.free_talk_bg;
      AppCompatImageView freeTalkBg = ViewBindings.findChildViewById(rootView, id);
      if (freeTalkBg == null) {
        break missingId;
      }

      // The id names here differ in where the digit sits (free_talk_panel2_action versus
      // free_talk_panel_content2), and each lookup must use its exact name as declared in the
      // layout.
      id = R.id.free_talk_panel2;
      ConstraintLayout freeTalkPanel2 = ViewBindings.findChildViewById(rootView, id);
      if (freeTalkPanel2 == null) {
        break missingId;
      }

      id = R.id.free_talk_panel2_action;
      AppCompatTextView freeTalkPanel2Action = ViewBindings.findChildViewById(rootView, id);
      if (freeTalkPanel2Action == null) {
        break missingId;
      }

      id = R.id.free_talk_panel_content2;
      AppCompatTextView freeTalkPanelContent2 = ViewBindings.findChildViewById(rootView, id);
      if (freeTalkPanelContent2 == null) {
        break missingId;
      }

      id = R.id.free_talk_panel_title2;
      AppCompatTextView freeTalkPanelTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (freeTalkPanelTitle2 == null) {
        break missingId;
      }

      id = R.id.games;
      DrawableTextView games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }

      id = R.id.photo;
      DrawableTextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.pronunciation;
      DrawableTextView pronunciation = ViewBindings.findChildViewById(rootView, id);
      if (pronunciation == null) {
        break missingId;
      }

      id = R.id.role_play_bg;
      AppCompatImageView rolePlayBg = ViewBindings.findChildViewById(rootView, id);
      if (rolePlayBg == null) {
        break missingId;
      }

      id = R.id.role_play_panel2;
      ConstraintLayout rolePlayPanel2 = ViewBindings.findChildViewById(rootView, id);
      if (rolePlayPanel2 == null) {
        break missingId;
      }

      id = R.id.role_play_panel2_action;
      AppCompatTextView rolePlayPanel2Action = ViewBindings.findChildViewById(rootView, id);
      if (rolePlayPanel2Action == null) {
        break missingId;
      }

      id = R.id.role_play_panel_content2;
      AppCompatTextView rolePlayPanelContent2 = ViewBindings.findChildViewById(rootView, id);
      if (rolePlayPanelContent2 == null) {
        break missingId;
      }

      id = R.id.role_play_panel_title2;
      AppCompatTextView rolePlayPanelTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (rolePlayPanelTitle2 == null) {
        break missingId;
      }

      id = R.id.scenario;
      DrawableTextView scenario = ViewBindings.findChildViewById(rootView, id);
      if (scenario == null) {
        break missingId;
      }

      id = R.id.test_preparation_bg;
      AppCompatImageView testPreparationBg = ViewBindings.findChildViewById(rootView, id);
      if (testPreparationBg == null) {
        break missingId;
      }

      id = R.id.test_preparation_panel;
      ConstraintLayout testPreparationPanel = ViewBindings.findChildViewById(rootView, id);
      if (testPreparationPanel == null) {
        break missingId;
      }

      id = R.id.test_preparation_panel_action;
      AppCompatTextView testPreparationPanelAction = ViewBindings.findChildViewById(rootView, id);
      if (testPreparationPanelAction == null) {
        break missingId;
      }

      id = R.id.test_preparation_panel_content;
      AppCompatTextView testPreparationPanelContent = ViewBindings.findChildViewById(rootView, id);
      if (testPreparationPanelContent == null) {
        break missingId;
      }

      id = R.id.test_preparation_panel_title;
      AppCompatTextView testPreparationPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (testPreparationPanelTitle == null) {
        break missingId;
      }

      id = R.id.tools;
      DrawableTextView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      // Last of the thirty-four lookups; reaching the return below means every one of them found a
      // view.
      id = R.id.topics;
      DrawableTextView topics = ViewBindings.findChildViewById(rootView, id);
      if (topics == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout is the only type check on the root itself. The
      // arguments follow the constructor's parameter order exactly.
      return new FragmentPracticalTrainingBinding((ConstraintLayout) rootView, bottomSpace,
          desPicBg, describePicture, describePictureAction, describePictureContent,
          describePictureExpression, describePictureLogic, describePictureTitle, exploreMorePanel,
          exploreMorePanelAction, exploreMorePanelContent, exploreMorePanelTitle, expression,
          freeTalkBg, freeTalkPanel2, freeTalkPanel2Action, freeTalkPanelContent2,
          freeTalkPanelTitle2, games, photo, pronunciation, rolePlayBg, rolePlayPanel2,
          rolePlayPanel2Action, rolePlayPanelContent2, rolePlayPanelTitle2, scenario,
          testPreparationBg, testPreparationPanel, testPreparationPanelAction,
          testPreparationPanelContent, testPreparationPanelTitle, tools, topics);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry; if the
    // first lookup failed, it ends in id/bottom_space. It throws Resources.NotFoundException if
    // the id is not among the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing is dereferenced here, so callers see a
    // missing view as that exception type, with the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
