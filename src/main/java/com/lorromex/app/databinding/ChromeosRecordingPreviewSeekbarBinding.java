/*
 * Wraps the chromeos_recording_preview_seekbar layout, whose FrameLayout root holds a dividers
 * FrameLayout and a SeekBar, so callers reach these views through fields. Both inflate overloads
 * end in bind, which finds each child by id and throws if one is absent.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ChromeosRecordingPreviewSeekbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dividers;

  @NonNull
  public final SeekBar seekBar;

  private ChromeosRecordingPreviewSeekbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dividers, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.dividers = dividers;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosRecordingPreviewSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosRecordingPreviewSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout parameters; when attachToParent
    // is true the view is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chromeos_recording_preview_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosRecordingPreviewSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so breaking out of the labelled block
    // reports the first absent view by its resource name.
    missingId: {
      id = R.id.dividers;
      FrameLayout dividers = ViewBindings.findChildViewById(rootView, id);
      if (dividers == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a FrameLayout.
      return new ChromeosRecordingPreviewSeekbarBinding((FrameLayout) rootView, dividers, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
