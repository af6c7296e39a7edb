/*
 * Wraps the insert buttons layout in typed fields: three required button containers and two text
 * views that may be absent. inflate builds the layout unattached, optionally adds it to a parent,
 * and passes its root to bind. bind throws a NullPointerException naming the first missing
 * required view, while a missing optional view is simply stored as null.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class InsertButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cameraRollButton;

  @NonNull
  public final FrameLayout existingRecordingButton;

  @NonNull
  public final FrameLayout stockLibraryButton;

  /**
   * Callers must null-check this field and tvExistRecording before using them.
   */
  @Nullable
  public final TextView tvCameraRoll;

  @Nullable
  public final TextView tvExistRecording;

  private InsertButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cameraRollButton, @NonNull FrameLayout existingRecordingButton,
      @NonNull FrameLayout stockLibraryButton, @Nullable TextView tvCameraRoll,
      @Nullable TextView tvExistRecording) {
    this.rootView = rootView;
    this.cameraRollButton = cameraRollButton;
    this.existingRecordingButton = existingRecordingButton;
    this.stockLibraryButton = stockLibraryButton;
    this.tvCameraRoll = tvCameraRoll;
    this.tvExistRecording = tvExistRecording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsertButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsertButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.insert_buttons, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsertButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Required views are checked in the order camera roll, existing recording, stock library. id
    // is set before each lookup, so the exception names the one that failed.
    missingId: {
      id = R.id.cameraRollButton;
      FrameLayout cameraRollButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraRollButton == null) {
        break missingId;
      }

      id = R.id.existingRecordingButton;
      FrameLayout existingRecordingButton = ViewBindings.findChildViewById(rootView, id);
      if (existingRecordingButton == null) {
        break missingId;
      }

      id = R.id.stockLibraryButton;
      FrameLayout stockLibraryButton = ViewBindings.findChildViewById(rootView, id);
      if (stockLibraryButton == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant
      TextView tvCameraRoll = ViewBindings.findChildViewById(rootView, R.id.tvCameraRoll);

      // These lookups pass the id directly without updating id, so they can never route to the
      // exception, which still names only a required view.
      TextView tvExistRecording = ViewBindings.findChildViewById(rootView, R.id.tvExistRecording);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new InsertButtonsBinding((ConstraintLayout) rootView, cameraRollButton,
          existingRecordingButton, stockLibraryButton, tvCameraRoll, tvExistRecording);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
