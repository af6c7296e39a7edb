/*
 * Wraps the simple video view layout, holding its root ConstraintLayout, a play button and an
 * AspectRatioVideoView. inflate always inflates without attaching, adds the root to parent itself
 * when asked, and then calls bind. bind looks up each child by id and builds the binding only if
 * every child is found. Otherwise it throws, naming the first missing id.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;
import com.lorromex.app.videos.AspectRatioVideoView;

public final class SimpleVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton playIcon;

  @NonNull
  public final AspectRatioVideoView videoView;

  private SimpleVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton playIcon, @NonNull AspectRatioVideoView videoView) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterward means bind gets the layout's own root rather
    // than parent; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.simple_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleVideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // If both playIcon and videoView are absent, only playIcon's name reaches the exception,
    // because lookup stops at the first miss.
    missingId: {
      id = R.id.playIcon;
      AppCompatImageButton playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.videoView;
      AspectRatioVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SimpleVideoViewBinding((ConstraintLayout) rootView, playIcon, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
