/*
 * Binds the facecam layout: a CameraXView, a drag handle, a resize handle and a recording label
 * inside a root ConstraintLayout. The inflate overloads inflate R.layout.facecam and pass the root
 * to bind, which looks up each child in a fixed order and stops at the first one absent, throwing
 * with that view's resource name.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;
import com.lorromex.app.recording.camera.CameraXView;

public final class FacecamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraXView cameraView;

  /**
   * Refers to the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dragHandler;

  @NonNull
  public final TextView recordingText;

  @NonNull
  public final ImageView resizeHandler;

  private FacecamBinding(@NonNull ConstraintLayout rootView, @NonNull CameraXView cameraView,
      @NonNull ConstraintLayout container, @NonNull View dragHandler,
      @NonNull TextView recordingText, @NonNull ImageView resizeHandler) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.container = container;
    this.dragHandler = dragHandler;
    this.recordingText = recordingText;
    this.resizeHandler = resizeHandler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacecamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacecamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens on the next line, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.facecam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacecamBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Lookup order decides which ID is reported: if both dragHandler and resizeHandler are absent,
    // the message names dragHandler.
    missingId: {
      id = R.id.cameraView;
      CameraXView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // No lookup is made for the container; the root is cast and reused, so a root that is not a
      // ConstraintLayout fails with ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dragHandler;
      View dragHandler = ViewBindings.findChildViewById(rootView, id);
      if (dragHandler == null) {
        break missingId;
      }

      id = R.id.recordingText;
      TextView recordingText = ViewBindings.findChildViewById(rootView, id);
      if (recordingText == null) {
        break missingId;
      }

      id = R.id.resizeHandler;
      ImageView resizeHandler = ViewBindings.findChildViewById(rootView, id);
      if (resizeHandler == null) {
        break missingId;
      }

      return new FacecamBinding((ConstraintLayout) rootView, cameraView, container, dragHandler,
          recordingText, resizeHandler);
    }
    // id still holds the ID of the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
