/*
 * Binds a layout whose constraint layout root contains one ChromesRecordingComputerAudio view and
 * exposes it as the recordingComputerAudio field. Every inflation goes through bind, which finds
 * that view once and throws with its resource name if it is absent, so the field is never null on
 * a built instance.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;
import com.lorromex.app.recording.chromeos.ChromesRecordingComputerAudio;

public final class ChromeosComputerAudioViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChromesRecordingComputerAudio recordingComputerAudio;

  private ChromeosComputerAudioViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChromesRecordingComputerAudio recordingComputerAudio) {
    this.rootView = rootView;
    this.recordingComputerAudio = recordingComputerAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosComputerAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosComputerAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, the addView below needs it
    // to be non-null.
    View root = inflater.inflate(R.layout.chromeos_computer_audio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosComputerAudioViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Single required lookup: when it finds nothing, the block is left early and the error below
      // names recordingComputerAudio.
      id = R.id.recordingComputerAudio;
      ChromesRecordingComputerAudio recordingComputerAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordingComputerAudio == null) {
        break missingId;
      }

      return new ChromeosComputerAudioViewBinding((ConstraintLayout) rootView,
          recordingComputerAudio);
    }
    // Turns the numeric id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
