/*
 * Binds the views of the activity_accounts layout to typed fields so callers can use each one
 * without looking it up themselves. Both inflate overloads end in bind, which finds every required
 * id once in the inflated tree and passes the results to the private constructor. A binding
 * therefore exists only when all the views were found with the expected types. The root
 * ConstraintLayout is held privately for getRoot and is also exposed through the public rootView
 * field, so the two are the same object. All fields are final, so a binding stays tied to one view
 * tree, and another tree needs a fresh inflate or bind.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityAccountsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. The trailing underscore is needed because the
   * public rootView field below already uses the plain name, and bind fills both with the same
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView ageArrowImg;

  @NonNull
  public final ConstraintLayout ageCl;

  @NonNull
  public final AppCompatTextView ageContent;

  @NonNull
  public final AppCompatTextView ageTitle;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final AppCompatTextView connectContent;

  @NonNull
  public final AppCompatTextView connectTitle;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView deleteAccountDesc;

  @NonNull
  public final AppCompatTextView deleteAccountTitle;

  /**
   * The only editable view in this binding; the others are text, image, scroll and container
   * views.
   */
  @NonNull
  public final AppCompatEditText editNickname;

  @NonNull
  public final AppCompatTextView emailContent;

  @NonNull
  public final AppCompatTextView emailTitle;

  @NonNull
  public final AppCompatImageView genderArrowImg;

  @NonNull
  public final ConstraintLayout genderCl;

  @NonNull
  public final AppCompatTextView genderContent;

  @NonNull
  public final AppCompatTextView genderTitle;

  @NonNull
  public final AppCompatTextView headerTv;

  @NonNull
  public final ConstraintLayout nicknameInputCl;

  @NonNull
  public final AppCompatTextView nicknamesTitle;

  /**
   * Exposes the root as a public field. bind passes the same cast root for this and for rootView_,
   * so this always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView saveTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView userIdContent;

  @NonNull
  public final AppCompatTextView userIdTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. The first
   * ConstraintLayout argument and the rootView argument receive the same view.
   */
  private ActivityAccountsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ageArrowImg, @NonNull ConstraintLayout ageCl,
      @NonNull AppCompatTextView ageContent, @NonNull AppCompatTextView ageTitle,
      @NonNull AppCompatImageView backImg, @NonNull LinearLayout bottomPanel,
      @NonNull AppCompatTextView connectContent, @NonNull AppCompatTextView connectTitle,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView deleteAccountDesc,
      @NonNull AppCompatTextView deleteAccountTitle, @NonNull AppCompatEditText editNickname,
      @NonNull AppCompatTextView emailContent, @NonNull AppCompatTextView emailTitle,
      @NonNull AppCompatImageView genderArrowImg, @NonNull ConstraintLayout genderCl,
      @NonNull AppCompatTextView genderContent, @NonNull AppCompatTextView genderTitle,
      @NonNull AppCompatTextView headerTv, @NonNull ConstraintLayout nicknameInputCl,
      @NonNull AppCompatTextView nicknamesTitle, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView saveTv, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView userIdContent,
      @NonNull AppCompatTextView userIdTitle) {
    this.rootView_ = rootView_;
    this.ageArrowImg = ageArrowImg;
    this.ageCl = ageCl;
    this.ageContent = ageContent;
    this.ageTitle = ageTitle;
    this.backImg = backImg;
    this.bottomPanel = bottomPanel;
    this.connectContent = connectContent;
    this.connectTitle = connectTitle;
    this.contentCl = contentCl;
    this.deleteAccountDesc = deleteAccountDesc;
    this.deleteAccountTitle = deleteAccountTitle;
    this.editNickname = editNickname;
    this.emailContent = emailContent;
    this.emailTitle = emailTitle;
    this.genderArrowImg = genderArrowImg;
    this.genderCl = genderCl;
    this.genderContent = genderContent;
    this.genderTitle = genderTitle;
    this.headerTv = headerTv;
    this.nicknameInputCl = nicknameInputCl;
    this.nicknamesTitle = nicknamesTitle;
    this.rootView = rootView;
    this.saveTv = saveTv;
    this.scrollView = scrollView;
    this.title = title;
    this.userIdContent = userIdContent;
    this.userIdTitle = userIdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return parent
    // instead of the layout's root, and bind would then search the wrong view. Attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_accounts, parent, false);
    // parent may be null only when attachToParent is false. A null parent with true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.age_arrow_img;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // Its generic result is cast on assignment, so a view with the right id but a different
      // class throws ClassCastException before the null check is reached.
      AppCompatImageView ageArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (ageArrowImg == null) {
        break missingId;
      }

      id = R.id.age_cl;
      ConstraintLayout ageCl = ViewBindings.findChildViewById(rootView, id);
      if (ageCl == null) {
        break missingId;
      }

      id = R.id.age_content;
      AppCompatTextView ageContent = ViewBindings.findChildViewById(rootView, id);
      if (ageContent == null) {
        break missingId;
      }

      id = R.id.age_title;
      AppCompatTextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.connect_content;
      AppCompatTextView connectContent = ViewBindings.findChildViewById(rootView, id);
      if (connectContent == null) {
        break missingId;
      }

      id = R.id.connect_title;
      AppCompatTextView connectTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectTitle == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.delete_account_desc;
      AppCompatTextView deleteAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDesc == null) {
        break missingId;
      }

      id = R.id.delete_account_title;
      AppCompatTextView deleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTitle == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      AppCompatEditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.email_content;
      AppCompatTextView emailContent = ViewBindings.findChildViewById(rootView, id);
      if (emailContent == null) {
        break missingId;
      }

      id = R.id.email_title;
      AppCompatTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.gender_arrow_img;
      AppCompatImageView genderArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (genderArrowImg == null) {
        break missingId;
      }

      id = R.id.gender_cl;
      ConstraintLayout genderCl = ViewBindings.findChildViewById(rootView, id);
      if (genderCl == null) {
        break missingId;
      }

      id = R.id.gender_content;
      AppCompatTextView genderContent = ViewBindings.findChildViewById(rootView, id);
      if (genderContent == null) {
        break missingId;
      }

      id = R.id.gender_title;
      AppCompatTextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.header_tv;
      AppCompatTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.nickname_input_cl;
      ConstraintLayout nicknameInputCl = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInputCl == null) {
        break missingId;
      }

      id = R.id.nicknames_title;
      AppCompatTextView nicknamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (nicknamesTitle == null) {
        break missingId;
      }

      // The root is cast at this point, between the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only after the twenty checks above have passed. The
      // result fills the public rootView field.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.save_tv;
      AppCompatTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_id_content;
      AppCompatTextView userIdContent = ViewBindings.findChildViewById(rootView, id);
      if (userIdContent == null) {
        break missingId;
      }

      id = R.id.user_id_title;
      AppCompatTextView userIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (userIdTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for rootView_, which
      // gives the same object as rootView0.
      return new ActivityAccountsBinding((ConstraintLayout) rootView, ageArrowImg, ageCl,
          ageContent, ageTitle, backImg, bottomPanel, connectContent, connectTitle, contentCl,
          deleteAccountDesc, deleteAccountTitle, editNickname, emailContent, emailTitle,
          genderArrowImg, genderCl, genderContent, genderTitle, headerTv, nicknameInputCl,
          nicknamesTitle, rootView0, saveTv, scrollView, title, userIdContent, userIdTitle);
    }
    // Example: if age_cl is absent, id still holds R.id.age_cl, and getResourceName turns it into
    // a full name of the form <package>:id/age_cl for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when a required view is absent, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
