/*
 * Wraps the recording_seekbar_divider layout, whose root is a DividerView and which has no child
 * views for the binding to track. inflate produces the view and bind casts it, so the binding
 * holds only the root.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorromex.app.R;
import com.lorromex.app.recording.chromeos.DividerView;

public final class RecordingSeekbarDividerBinding implements ViewBinding {
  @NonNull
  private final DividerView rootView;

  private RecordingSeekbarDividerBinding(@NonNull DividerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DividerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingSeekbarDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingSeekbarDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recording_seekbar_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingSeekbarDividerBinding bind(@NonNull View rootView) {
    // Nothing else in bind touches rootView before the cast, so this check is what makes a null
    // root fail here. A root that is not a DividerView fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecordingSeekbarDividerBinding((DividerView) rootView);
  }
}
