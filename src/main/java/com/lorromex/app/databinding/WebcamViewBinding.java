/*
 * Wraps the webcam_view layout, a ConstraintLayout root holding a CameraXView and a drag handle,
 * in a typed holder. The inflate overloads inflate the layout and hand its root to bind. bind
 * looks up each child in turn and throws if any one is missing, so a returned binding always has
 * both views non-null.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;
import com.lorromex.app.recording.camera.CameraXView;

public final class WebcamViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CameraXView cameraView;

  /**
   * Only its presence is checked. It is kept as a plain View, with no cast to a narrower type.
   */
  public final View dragHandler;

  private WebcamViewBinding(ConstraintLayout rootView, CameraXView cameraView, View dragHandler) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.dragHandler = dragHandler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WebcamViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebcamViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching. Attaching happens below through addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.webcam_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebcamViewBinding bind(View rootView) {
    int id;
    // The lookups run in order, and the first failure breaks out with id still set to that
    // lookup's id. If both views are missing, the error names cameraView.
    missingId: {
      id = R.id.cameraView;
      CameraXView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.dragHandler;
      View dragHandler = ViewBindings.findChildViewById(rootView, id);
      if (dragHandler == null) {
        break missingId;
      }

      return new WebcamViewBinding((ConstraintLayout) rootView, cameraView, dragHandler);
    }
    // The numeric id is turned into its resource name so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
