/*
 * Binds the overlay_recording_countdown layout, whose root is a FrameLayout holding one TextView.
 * inflate always inflates without attaching and then adds the root to the parent itself when
 * asked, and bind finds the text view by id and fails with a NullPointerException that names any
 * id it cannot find.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class OverlayRecordingCountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countdownText;

  private OverlayRecordingCountdownBinding(@NonNull FrameLayout rootView,
      @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayRecordingCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayRecordingCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // receives the FrameLayout.
    View root = inflater.inflate(R.layout.overlay_recording_countdown, parent, false);
    if (attachToParent) {
      // The parent is assumed non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayRecordingCountdownBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block keeps the failed id in id, so the error message names that
    // view.
    missingId: {
      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout.
      return new OverlayRecordingCountdownBinding((FrameLayout) rootView, countdownText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
