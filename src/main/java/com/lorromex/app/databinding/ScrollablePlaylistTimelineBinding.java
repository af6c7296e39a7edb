/*
 * View binding for the scrollable_playlist_timeline layout: a ConstraintLayout root holding a
 * RecyclerView and a position marker made of two views and a Group. inflate always inflates
 * without attaching and then adds the view itself when asked, so bind always runs on the layout's
 * own root. bind looks up each required child in turn and fails fast with the resource name of the
 * first one it cannot find.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ScrollablePlaylistTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View positionMarker;

  @NonNull
  public final View positionMarkerBackground;

  @NonNull
  public final Group positionMarkerGroup;

  @NonNull
  public final RecyclerView recyclerView;

  private ScrollablePlaylistTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View positionMarker, @NonNull View positionMarkerBackground,
      @NonNull Group positionMarkerGroup, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.positionMarker = positionMarker;
    this.positionMarkerBackground = positionMarkerBackground;
    this.positionMarkerGroup = positionMarkerGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollablePlaylistTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollablePlaylistTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.scrollable_playlist_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollablePlaylistTimelineBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any break leaves the block and reaches the exception; the order of the checks decides which
    // id is reported when several views are absent.
    missingId: {
      id = R.id.positionMarker;
      View positionMarker = ViewBindings.findChildViewById(rootView, id);
      if (positionMarker == null) {
        break missingId;
      }

      id = R.id.positionMarkerBackground;
      View positionMarkerBackground = ViewBindings.findChildViewById(rootView, id);
      if (positionMarkerBackground == null) {
        break missingId;
      }

      id = R.id.positionMarkerGroup;
      Group positionMarkerGroup = ViewBindings.findChildViewById(rootView, id);
      if (positionMarkerGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ScrollablePlaylistTimelineBinding((ConstraintLayout) rootView, positionMarker,
          positionMarkerBackground, positionMarkerGroup, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
