/*
 * Exposes the controls container, the PlaylistPlayerView and the WebCamView of the
 * chromeos_frame_view layout as typed fields under its ConstraintLayout root. Inflation and
 * binding share one path: inflate builds the tree and hands its root to bind. bind resolves the
 * three children in the order controlsView, playerView, webCamView and builds the instance only
 * when all are present. The first absent child ends the lookups and is reported by its resource
 * name in a NullPointerException.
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
import com.lorromex.app.recording.chromeos.WebCamView;
import com.lorromex.app.videos.PlaylistPlayerView;

public final class ChromeosFrameViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout controlsView;

  @NonNull
  public final PlaylistPlayerView playerView;

  @NonNull
  public final WebCamView webCamView;

  private ChromeosFrameViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controlsView, @NonNull PlaylistPlayerView playerView,
      @NonNull WebCamView webCamView) {
    this.rootView = rootView;
    this.controlsView = controlsView;
    this.playerView = playerView;
    this.webCamView = webCamView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosFrameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater returns the layout root rather than the parent,
    // and the parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.chromeos_frame_view, parent, false);
    // addView runs on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosFrameViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if controlsView and playerView are found but webCamView is not, the third check
    // breaks with id equal to R.id.webCamView, and the message names webCamView.
    missingId: {
      id = R.id.controlsView;
      ConstraintLayout controlsView = ViewBindings.findChildViewById(rootView, id);
      if (controlsView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlaylistPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.webCamView;
      WebCamView webCamView = ViewBindings.findChildViewById(rootView, id);
      if (webCamView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails with ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ChromeosFrameViewBinding((ConstraintLayout) rootView, controlsView, playerView,
          webCamView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
