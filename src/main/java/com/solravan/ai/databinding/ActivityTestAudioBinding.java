/*
 * Inflates or wraps the activity_test_audio layout and holds its three Buttons, btnPlayAudio,
 * btnRecord and btnStopRecord, as final fields with the root. inflate builds the tree, and bind
 * finds each button by id in that order before calling the private constructor. A missing button
 * throws a NullPointerException naming its id, and a root that is not a ConstraintLayout fails on
 * the cast.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityTestAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPlayAudio;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnStopRecord;

  /**
   * Called only by bind with three non-null buttons.
   */
  private ActivityTestAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPlayAudio, @NonNull Button btnRecord, @NonNull Button btnStopRecord) {
    this.rootView = rootView;
    this.btnPlayAudio = btnPlayAudio;
    this.btnRecord = btnRecord;
    this.btnStopRecord = btnStopRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, which bind needs,
    // and the attach is then done by addView.
    View root = inflater.inflate(R.layout.activity_test_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If btnRecord alone is absent, btnPlayAudio is found first and the search stops at
      // btnRecord, so btnStopRecord is not looked up.
      id = R.id.btnPlayAudio;
      Button btnPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAudio == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnStopRecord;
      Button btnStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStopRecord == null) {
        break missingId;
      }

      return new ActivityTestAudioBinding((ConstraintLayout) rootView, btnPlayAudio, btnRecord,
          btnStopRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
