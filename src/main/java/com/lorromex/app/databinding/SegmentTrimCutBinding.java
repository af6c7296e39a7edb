/*
 * View binding for the segment_trim_cut layout: a RadioGroup root with cut and trim radio buttons.
 * inflate adds the view to the parent itself when asked and then calls bind. bind looks up
 * cutButton and then trimButton, and throws with the resource name of the first id it cannot find.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class SegmentTrimCutBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton cutButton;

  @NonNull
  public final RadioButton trimButton;

  private SegmentTrimCutBinding(@NonNull RadioGroup rootView, @NonNull RadioButton cutButton,
      @NonNull RadioButton trimButton) {
    this.rootView = rootView;
    this.cutButton = cutButton;
    this.trimButton = trimButton;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentTrimCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentTrimCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so a null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.segment_trim_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentTrimCutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cutButton;
      RadioButton cutButton = ViewBindings.findChildViewById(rootView, id);
      if (cutButton == null) {
        break missingId;
      }

      id = R.id.trimButton;
      RadioButton trimButton = ViewBindings.findChildViewById(rootView, id);
      if (trimButton == null) {
        break missingId;
      }

      // Succeeds only when the root is a RadioGroup; otherwise the cast throws ClassCastException.
      return new SegmentTrimCutBinding((RadioGroup) rootView, cutButton, trimButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
