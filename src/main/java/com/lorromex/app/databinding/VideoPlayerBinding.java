/*
 * Wraps the inflated video_player layout in an object that holds its root FrameLayout and the
 * player's child views, each found once by id. Callers can inflate through either inflate
 * overload, or hand an existing view to bind, which checks each required id in turn and stops at
 * the first one it cannot find.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView exoPlayerView;

  @NonNull
  public final AppCompatImageButton playIcon;

  /**
   * This is the same object as rootView, because the layout's outer FrameLayout serves as the
   * container.
   */
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final View playerOverlay;

  @NonNull
  public final FrameLayout playerWrapper;

  @NonNull
  public final ImageView thumbnail;

  private VideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull TextureView exoPlayerView,
      @NonNull AppCompatImageButton playIcon, @NonNull FrameLayout playerContainer,
      @NonNull View playerOverlay, @NonNull FrameLayout playerWrapper,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
    this.playIcon = playIcon;
    this.playerContainer = playerContainer;
    this.playerOverlay = playerOverlay;
    this.playerWrapper = playerWrapper;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached and its layout_* attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the parent build the root's layout
    // parameters. The addView below then attaches the view, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.exoPlayerView;
      // findChildViewById searches only below rootView, and its result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of taking
      // the missing-id path.
      TextureView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.playIcon;
      AppCompatImageButton playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The root is the container itself, so it is cast rather than looked up, since a lookup
      // would skip the root. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout playerContainer = (FrameLayout) rootView;

      id = R.id.playerOverlay;
      View playerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlay == null) {
        break missingId;
      }

      id = R.id.playerWrapper;
      FrameLayout playerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (playerWrapper == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new VideoPlayerBinding((FrameLayout) rootView, exoPlayerView, playIcon, playerContainer,
          playerOverlay, playerWrapper, thumbnail);
    }
    // id still holds the last id tried. If only thumbnail is absent, the exception reads "Missing
    // required view with ID: " followed by the package:id/thumbnail resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
