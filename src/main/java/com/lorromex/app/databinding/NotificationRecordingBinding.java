/*
 * Binds the notification_recording layout: a LinearLayout root with two texts (recording label and
 * time) and four LinearLayout buttons for camera, pause, resume and stop. bind finds the six
 * children by id in a fixed order and throws a NullPointerException naming the first one missing.
 * The wrapper field is the root view itself.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class NotificationRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordingText;

  @NonNull
  public final LinearLayout somCameraButton;

  @NonNull
  public final LinearLayout somPauseButton;

  @NonNull
  public final LinearLayout somResumeButton;

  @NonNull
  public final LinearLayout stopButton;

  @NonNull
  public final TextView timeText;

  /**
   * The same object as rootView, because bind assigns the cast root here and not a looked-up
   * child.
   */
  @NonNull
  public final LinearLayout wrapper;

  private NotificationRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recordingText, @NonNull LinearLayout somCameraButton,
      @NonNull LinearLayout somPauseButton, @NonNull LinearLayout somResumeButton,
      @NonNull LinearLayout stopButton, @NonNull TextView timeText, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.recordingText = recordingText;
    this.somCameraButton = somCameraButton;
    this.somPauseButton = somPauseButton;
    this.somResumeButton = somResumeButton;
    this.stopButton = stopButton;
    this.timeText = timeText;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_* attributes are not applied, so the caller must set
    // layout params if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notification_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRecordingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the checks decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.recordingText;
      TextView recordingText = ViewBindings.findChildViewById(rootView, id);
      if (recordingText == null) {
        break missingId;
      }

      id = R.id.somCameraButton;
      LinearLayout somCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (somCameraButton == null) {
        break missingId;
      }

      id = R.id.somPauseButton;
      LinearLayout somPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (somPauseButton == null) {
        break missingId;
      }

      id = R.id.somResumeButton;
      LinearLayout somResumeButton = ViewBindings.findChildViewById(rootView, id);
      if (somResumeButton == null) {
        break missingId;
      }

      id = R.id.stopButton;
      LinearLayout stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast and not looked up, so it never causes the missing-view exception. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout wrapper = (LinearLayout) rootView;

      // rootView and wrapper refer to the same view, so getRoot() and wrapper are interchangeable.
      return new NotificationRecordingBinding((LinearLayout) rootView, recordingText, somCameraButton,
          somPauseButton, somResumeButton, stopButton, timeText, wrapper);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
