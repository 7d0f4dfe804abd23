/*
 * Binds the dialog_lesson_finish layout to typed fields: a card, an image, two inner
 * ConstraintLayout panels and eight text views. inflate builds the layout, attaches it if asked,
 * then calls bind. bind looks up twelve IDs in order and either returns an instance with all
 * fields set or throws, naming the first missing ID. All lookups start from the root, so views
 * nested inside the panels or the card are found the same way as direct children. The root must be
 * a ConstraintLayout.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogLessonFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionTv;

  @NonNull
  public final AppCompatImageView banner;

  /**
   * A CardView, so the view under body in the layout must be a CardView or bind fails on
   * assignment.
   */
  @NonNull
  public final CardView body;

  @NonNull
  public final AppCompatTextView endingTv;

  /**
   * An inner layout; its text views also have their own fields, found from the root rather than
   * through this panel.
   */
  @NonNull
  public final ConstraintLayout lessonTaskPanel;

  @NonNull
  public final AppCompatTextView lessonTaskTimesTv;

  @NonNull
  public final AppCompatTextView lessonTaskTv;

  @NonNull
  public final AppCompatTextView msgTimesTv;

  @NonNull
  public final ConstraintLayout sendMsgPanel;

  @NonNull
  public final AppCompatTextView sendMsgsTv;

  @NonNull
  public final AppCompatTextView taskTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; receives the twelve views bind has already found and checked.
   */
  private DialogLessonFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionTv, @NonNull AppCompatImageView banner,
      @NonNull CardView body, @NonNull AppCompatTextView endingTv,
      @NonNull ConstraintLayout lessonTaskPanel, @NonNull AppCompatTextView lessonTaskTimesTv,
      @NonNull AppCompatTextView lessonTaskTv, @NonNull AppCompatTextView msgTimesTv,
      @NonNull ConstraintLayout sendMsgPanel, @NonNull AppCompatTextView sendMsgsTv,
      @NonNull AppCompatTextView taskTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.banner = banner;
    this.body = body;
    this.endingTv = endingTv;
    this.lessonTaskPanel = lessonTaskPanel;
    this.lessonTaskTimesTv = lessonTaskTimesTv;
    this.lessonTaskTv = lessonTaskTv;
    this.msgTimesTv = msgTimesTv;
    this.sendMsgPanel = sendMsgPanel;
    this.sendMsgsTv = sendMsgsTv;
    this.taskTitle = taskTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessonFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never lets the inflater attach. addView does that below,
    // so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_lesson_finish, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessonFinishBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before it runs, so a break leaves id at the failing ID. Order:
    // action_tv, banner, body, ending_tv, lesson_task_panel, lesson_task_times_tv, lesson_task_tv,
    // msg_times_tv, send_msg_panel, send_msgs_tv, task_title, title.
    missingId: {
      id = R.id.action_tv;
      AppCompatTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // If this view is not a CardView, the assignment throws ClassCastException rather than
      // breaking to the missing-ID path.
      id = R.id.body;
      CardView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ending_tv;
      AppCompatTextView endingTv = ViewBindings.findChildViewById(rootView, id);
      if (endingTv == null) {
        break missingId;
      }

      id = R.id.lesson_task_panel;
      ConstraintLayout lessonTaskPanel = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskPanel == null) {
        break missingId;
      }

      // Found from the root even if it sits inside lesson_task_panel;
      // ViewBindings.findChildViewById searches each child's subtree.
      id = R.id.lesson_task_times_tv;
      AppCompatTextView lessonTaskTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskTimesTv == null) {
        break missingId;
      }

      id = R.id.lesson_task_tv;
      AppCompatTextView lessonTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonTaskTv == null) {
        break missingId;
      }

      id = R.id.msg_times_tv;
      AppCompatTextView msgTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTimesTv == null) {
        break missingId;
      }

      id = R.id.send_msg_panel;
      ConstraintLayout sendMsgPanel = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgPanel == null) {
        break missingId;
      }

      id = R.id.send_msgs_tv;
      AppCompatTextView sendMsgsTv = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgsTv == null) {
        break missingId;
      }

      id = R.id.task_title;
      AppCompatTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass. The cast to ConstraintLayout throws if the root
      // is of another class.
      return new DialogLessonFinishBinding((ConstraintLayout) rootView, actionTv, banner, body,
          endingTv, lessonTaskPanel, lessonTaskTimesTv, lessonTaskTv, msgTimesTv, sendMsgPanel,
          sendMsgsTv, taskTitle, title);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
