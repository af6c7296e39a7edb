/*
 * Wraps the custom seek bar layout, a FrameLayout root holding a TextView indicator and a SeekBar,
 * in a view-binding holder. inflate builds the tree and then calls bind. bind looks up each
 * required child by id and either returns a holder with all of them or throws, naming the first id
 * it could not find.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class CustomSeekBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final SeekBar seekBar;

  private CustomSeekBarBinding(@NonNull FrameLayout rootView, @NonNull TextView indicator,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view
    // itself; parent still supplies layout parameters during inflation, and it must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSeekBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this labeled block it names the view
    // that was missing; the checks run in order and stop at the first null.
    missingId: {
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // rootView is cast without a check, so a view whose root is not a FrameLayout throws
      // ClassCastException here.
      return new CustomSeekBarBinding((FrameLayout) rootView, indicator, seekBar);
    }
    // Example: if the indicator is found but R.id.seekBar is not, id still holds R.id.seekBar
    // here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
