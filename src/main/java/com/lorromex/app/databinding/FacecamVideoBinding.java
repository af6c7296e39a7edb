/*
 * Wraps the facecam video layout, exposing its root ConstraintLayout and the ScalableVideoView
 * child. The one-argument inflate delegates with a null parent and attach false, the other
 * inflates R.layout.facecam_video and returns bind's result, and bind throws a
 * NullPointerException naming the videoView ID when that child is missing.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

public final class FacecamVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScalableVideoView videoView;

  private FacecamVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScalableVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacecamVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacecamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.facecam_video, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where a null parent would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacecamVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.videoView;
      ScalableVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a ConstraintLayout.
      return new FacecamVideoBinding((ConstraintLayout) rootView, videoView);
    }
    // Builds the message from the resource name of the ID that failed, the package-qualified name
    // of videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
