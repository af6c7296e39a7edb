/*
 * Gives typed access to the views of the overlay_view layout: two image views, a frame for video
 * and two constraint layouts. The inflate overloads build the view tree and pass it to bind. bind
 * looks up the four child views by id in order and throws a NullPointerException naming the first
 * one that is absent. overlayContainer is the root view itself, not a child that bind looks up.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class OverlayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageVideoView;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final ConstraintLayout overlayContainer;

  @NonNull
  public final ConstraintLayout overlayView;

  @NonNull
  public final FrameLayout videoView;

  private OverlayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageVideoView, @NonNull ImageView loadingView,
      @NonNull ConstraintLayout overlayContainer, @NonNull ConstraintLayout overlayView,
      @NonNull FrameLayout videoView) {
    this.rootView = rootView;
    this.imageVideoView = imageVideoView;
    this.loadingView = loadingView;
    this.overlayContainer = overlayContainer;
    this.overlayView = overlayView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attachToParent is false, so nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true, the root is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.overlay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.imageVideoView;
      ImageView imageVideoView = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // overlayContainer and rootView refer to the same ConstraintLayout, and the cast throws if
      // the root is some other view type.
      ConstraintLayout overlayContainer = (ConstraintLayout) rootView;

      id = R.id.overlayView;
      ConstraintLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.videoView;
      FrameLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new OverlayViewBinding((ConstraintLayout) rootView, imageVideoView, loadingView,
          overlayContainer, overlayView, videoView);
    }
    // This line is reached only through a break, and it turns the id left by the failed step into
    // its resource name for the message. For example, if videoView is missing after three
    // successful lookups, the message reports the name of R.id.videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
