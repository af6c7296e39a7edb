/*
 * Wraps the adjustment_sliders layout, a LinearLayout holding four AdjustmentSlider views held as
 * brightnessSlider, contrastSlider, hueSlider and saturationSlider. inflate builds the tree and
 * bind resolves each slider by id in that order. Bind throws on the first slider it cannot find,
 * so a returned binding holds all four.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;
import com.lorromex.app.editing.adjustments.AdjustmentSlider;

public final class AdjustmentSlidersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdjustmentSlider brightnessSlider;

  @NonNull
  public final AdjustmentSlider contrastSlider;

  @NonNull
  public final AdjustmentSlider hueSlider;

  @NonNull
  public final AdjustmentSlider saturationSlider;

  private AdjustmentSlidersBinding(@NonNull LinearLayout rootView,
      @NonNull AdjustmentSlider brightnessSlider, @NonNull AdjustmentSlider contrastSlider,
      @NonNull AdjustmentSlider hueSlider, @NonNull AdjustmentSlider saturationSlider) {
    this.rootView = rootView;
    this.brightnessSlider = brightnessSlider;
    this.contrastSlider = contrastSlider;
    this.hueSlider = hueSlider;
    this.saturationSlider = saturationSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustmentSlidersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustmentSlidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflation keeps the layout's root as the view passed to bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.adjustment_sliders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustmentSlidersBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the exception names the first missing slider.
    missingId: {
      id = R.id.brightnessSlider;
      AdjustmentSlider brightnessSlider = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlider == null) {
        break missingId;
      }

      id = R.id.contrastSlider;
      AdjustmentSlider contrastSlider = ViewBindings.findChildViewById(rootView, id);
      if (contrastSlider == null) {
        break missingId;
      }

      id = R.id.hueSlider;
      AdjustmentSlider hueSlider = ViewBindings.findChildViewById(rootView, id);
      if (hueSlider == null) {
        break missingId;
      }

      id = R.id.saturationSlider;
      AdjustmentSlider saturationSlider = ViewBindings.findChildViewById(rootView, id);
      if (saturationSlider == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new AdjustmentSlidersBinding((LinearLayout) rootView, brightnessSlider, contrastSlider,
          hueSlider, saturationSlider);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
