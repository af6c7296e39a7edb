/*
 * Wraps the bubble recording menu layout, a floating actions menu with camera, pause, resume and
 * stop buttons, and exposes each button as a final field. Both inflate overloads end in bind,
 * which can also take a view that is already inflated. bind resolves every button once and throws
 * if any is absent, so a built instance never holds a null button.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorromex.app.R;

public final class BubbleRecordingMenuBinding implements ViewBinding {
  @NonNull
  private final FloatingActionsMenu rootView;

  @NonNull
  public final FloatingActionButton cameraButton;

  @NonNull
  public final FloatingActionButton pauseButton;

  @NonNull
  public final FloatingActionButton resumeButton;

  @NonNull
  public final FloatingActionButton stopButton;

  private BubbleRecordingMenuBinding(@NonNull FloatingActionsMenu rootView,
      @NonNull FloatingActionButton cameraButton, @NonNull FloatingActionButton pauseButton,
      @NonNull FloatingActionButton resumeButton, @NonNull FloatingActionButton stopButton) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.pauseButton = pauseButton;
    this.resumeButton = resumeButton;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public FloatingActionsMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleRecordingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleRecordingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and the addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bubble_recording_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleRecordingMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // A failed lookup breaks out of this block past the return and lands on the throw, with id
    // naming that view. Lookups run camera, pause, resume, stop, so if pause and stop are both
    // missing the message names pauseButton only.
    missingId: {
      id = R.id.cameraButton;
      FloatingActionButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      FloatingActionButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.resumeButton;
      FloatingActionButton resumeButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeButton == null) {
        break missingId;
      }

      id = R.id.stopButton;
      FloatingActionButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      return new BubbleRecordingMenuBinding((FloatingActionsMenu) rootView, cameraButton,
          pauseButton, resumeButton, stopButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
