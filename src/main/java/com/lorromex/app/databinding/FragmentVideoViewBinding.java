/*
 * Binds the fragment_video_view layout, a ConstraintLayout root holding a close button and a
 * PlayerView, with no bound variables. inflate builds the view tree and hands it to bind. bind
 * looks up both children by id and either returns a binding holding them or throws, naming the
 * first id it could not find.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorromex.app.R;

public final class FragmentVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final PlayerView videoView;

  private FragmentVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so parent only contributes
    // layout parameters until then. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups run in order, closeButton then videoView, so if both are missing the error names
    // closeButton.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new FragmentVideoViewBinding((ConstraintLayout) rootView, closeButton, videoView);
    }
    // The message uses the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
