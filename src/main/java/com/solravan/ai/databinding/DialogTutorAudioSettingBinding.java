/*
 * Binds the dialog_tutor_audio_setting layout: its root ConstraintLayout plus fourteen typed
 * children, among them a RecyclerView, a platform Switch and a ShimmerFrameLayout. The constructor
 * is private, so an instance comes only from inflate or bind. inflate builds the view tree from
 * the layout and passes its root to bind, which resolves every child in a fixed order before it
 * constructs anything. Every reference is final and set once, so a binding stays tied to the
 * single view tree it was built from and never holds a null child.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.shimmer.ShimmerFrameLayout;

public final class DialogTutorAudioSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorTv;

  @NonNull
  public final ConstraintLayout loadingErrorCl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout selectSoundCl;

  @NonNull
  public final AppCompatTextView selectSoundTitle;

  @NonNull
  public final ConstraintLayout shimmerCl;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tryAgainTv;

  @NonNull
  public final AppCompatTextView tutorAudioDes;

  @NonNull
  public final ConstraintLayout tutorAudioSettingCl;

  @NonNull
  public final Switch tutorAudioSwitch;

  @NonNull
  public final AppCompatTextView tutorAudioTitle;

  @NonNull
  public final View view2;

  /**
   * Receives views that bind has already checked for null. The order of the arguments must match
   * the single call site in bind, because several neighbouring parameters share a type and a swap
   * would still compile.
   */
  private DialogTutorAudioSettingBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatTextView errorTv, @NonNull ConstraintLayout loadingErrorCl,
                                         @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout selectSoundCl,
                                         @NonNull AppCompatTextView selectSoundTitle, @NonNull ConstraintLayout shimmerCl,
                                         @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View topView,
                                         @NonNull AppCompatTextView tryAgainTv, @NonNull AppCompatTextView tutorAudioDes,
                                         @NonNull ConstraintLayout tutorAudioSettingCl, @NonNull Switch tutorAudioSwitch,
                                         @NonNull AppCompatTextView tutorAudioTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.loadingErrorCl = loadingErrorCl;
    this.recyclerView = recyclerView;
    this.selectSoundCl = selectSoundCl;
    this.selectSoundTitle = selectSoundTitle;
    this.shimmerCl = shimmerCl;
    this.shimmerLayout = shimmerLayout;
    this.topView = topView;
    this.tryAgainTv = tryAgainTv;
    this.tutorAudioDes = tutorAudioDes;
    this.tutorAudioSettingCl = tutorAudioSettingCl;
    this.tutorAudioSwitch = tutorAudioSwitch;
    this.tutorAudioTitle = tutorAudioTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from.
    // The result is returned detached, for a caller such as a dialog to install.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps attachment out of the inflater. Parent is still used to build the root's
    // LayoutParams, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_tutor_audio_setting, parent, false);
    if (attachToParent) {
      // The parent parameter is @Nullable, yet it is dereferenced here, so attachToParent true
      // with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorAudioSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id names it for the error.
    int id;
    missingId: {
      id = R.id.error_tv;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id but of another class fails with ClassCastException rather than reaching the null
      // check.
      AppCompatTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.loading_error_cl;
      ConstraintLayout loadingErrorCl = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorCl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_sound_cl;
      ConstraintLayout selectSoundCl = ViewBindings.findChildViewById(rootView, id);
      if (selectSoundCl == null) {
        break missingId;
      }

      id = R.id.select_sound_title;
      AppCompatTextView selectSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectSoundTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_cl;
      ConstraintLayout shimmerCl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCl == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.try_again_tv;
      AppCompatTextView tryAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainTv == null) {
        break missingId;
      }

      id = R.id.tutor_audio_des;
      AppCompatTextView tutorAudioDes = ViewBindings.findChildViewById(rootView, id);
      if (tutorAudioDes == null) {
        break missingId;
      }

      id = R.id.tutor_audio_setting_cl;
      ConstraintLayout tutorAudioSettingCl = ViewBindings.findChildViewById(rootView, id);
      if (tutorAudioSettingCl == null) {
        break missingId;
      }

      id = R.id.tutor_audio_switch;
      // This is the platform android.widget.Switch, so the layout must declare that class or a
      // subclass under tutor_audio_switch.
      Switch tutorAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tutorAudioSwitch == null) {
        break missingId;
      }

      id = R.id.tutor_audio_title;
      AppCompatTextView tutorAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorAudioTitle == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root
      // throws ClassCastException after all fourteen lookups have succeeded.
      return new DialogTutorAudioSettingBinding((ConstraintLayout) rootView, errorTv, loadingErrorCl,
              recyclerView, selectSoundCl, selectSoundTitle, shimmerCl, shimmerLayout, topView, tryAgainTv,
              tutorAudioDes, tutorAudioSettingCl, tutorAudioSwitch, tutorAudioTitle, view2);
    }
    // Reached only through a break, so id holds the last id tried. For example, if error_tv and
    // loading_error_cl are found but recyclerView is not, id is R.id.recyclerView and the message
    // names that entry. getResourceName itself throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
