/*
 * Holds the cut timeline layout: a ConstraintLayout root containing a RecyclerView of thumbnails,
 * left and right handle images, cover and shadow views, a position marker with its background, and
 * a FrameLayout for cut markers. inflate builds the tree and passes it to bind. bind looks up
 * twelve children by id in a fixed order and builds the holder only if every one exists. Otherwise
 * it throws a NullPointerException that names the first id it could not find. The root is stored
 * twice, as rootView and as timelineContainer, so callers reach the same ConstraintLayout under
 * either name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class CutTimeLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cutCover;

  @NonNull
  public final FrameLayout cutMarkerContainer;

  @NonNull
  public final View leftCover;

  @NonNull
  public final ImageView leftHandle;

  @NonNull
  public final View positionMarker;

  @NonNull
  public final View positionMarkerBackground;

  @NonNull
  public final View rightCover;

  @NonNull
  public final ImageView rightHandle;

  @NonNull
  public final View shadowLeft;

  @NonNull
  public final View shadowRight;

  @NonNull
  public final RecyclerView thumbnailsView;

  @NonNull
  public final View thumbnailsViewTouchable;

  /**
   * The same object as rootView; bind takes it from the root and does not search for it.
   */
  @NonNull
  public final ConstraintLayout timelineContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private CutTimeLineBinding(@NonNull ConstraintLayout rootView, @NonNull View cutCover,
      @NonNull FrameLayout cutMarkerContainer, @NonNull View leftCover,
      @NonNull ImageView leftHandle, @NonNull View positionMarker,
      @NonNull View positionMarkerBackground, @NonNull View rightCover,
      @NonNull ImageView rightHandle, @NonNull View shadowLeft, @NonNull View shadowRight,
      @NonNull RecyclerView thumbnailsView, @NonNull View thumbnailsViewTouchable,
      @NonNull ConstraintLayout timelineContainer) {
    this.rootView = rootView;
    this.cutCover = cutCover;
    this.cutMarkerContainer = cutMarkerContainer;
    this.leftCover = leftCover;
    this.leftHandle = leftHandle;
    this.positionMarker = positionMarker;
    this.positionMarkerBackground = positionMarkerBackground;
    this.rightCover = rightCover;
    this.rightHandle = rightHandle;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.thumbnailsView = thumbnailsView;
    this.thumbnailsViewTouchable = thumbnailsViewTouchable;
    this.timelineContainer = timelineContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is identical to timelineContainer.
    return rootView;
  }

  @NonNull
  public static CutTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added with addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.cut_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutTimeLineBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the shared failure path after the block can
    // report which view was absent.
    int id;
    missingId: {
      // Lookups run in this order. With two views missing, say leftHandle and thumbnailsView, only
      // leftHandle is reported, because the first break skips every later check.
      id = R.id.cutCover;
      View cutCover = ViewBindings.findChildViewById(rootView, id);
      if (cutCover == null) {
        break missingId;
      }

      id = R.id.cutMarkerContainer;
      // The view comes back typed as the declared local, so a view with this id but of another
      // class fails with ClassCastException on this line rather than later in callers.
      FrameLayout cutMarkerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cutMarkerContainer == null) {
        break missingId;
      }

      id = R.id.leftCover;
      View leftCover = ViewBindings.findChildViewById(rootView, id);
      if (leftCover == null) {
        break missingId;
      }

      id = R.id.leftHandle;
      ImageView leftHandle = ViewBindings.findChildViewById(rootView, id);
      if (leftHandle == null) {
        break missingId;
      }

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

      id = R.id.rightCover;
      View rightCover = ViewBindings.findChildViewById(rootView, id);
      if (rightCover == null) {
        break missingId;
      }

      id = R.id.rightHandle;
      ImageView rightHandle = ViewBindings.findChildViewById(rootView, id);
      if (rightHandle == null) {
        break missingId;
      }

      id = R.id.shadowLeft;
      View shadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowLeft == null) {
        break missingId;
      }

      id = R.id.shadowRight;
      View shadowRight = ViewBindings.findChildViewById(rootView, id);
      if (shadowRight == null) {
        break missingId;
      }

      id = R.id.thumbnailsView;
      RecyclerView thumbnailsView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsView == null) {
        break missingId;
      }

      id = R.id.thumbnailsViewTouchable;
      View thumbnailsViewTouchable = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsViewTouchable == null) {
        break missingId;
      }

      // There is no lookup for the container: rootView itself is used and must be a
      // ConstraintLayout.
      ConstraintLayout timelineContainer = (ConstraintLayout) rootView;

      // The argument order must match the constructor's parameter order. Many parameters share the
      // type View, so a swap would still compile but wire the wrong view to a field.
      return new CutTimeLineBinding((ConstraintLayout) rootView, cutCover, cutMarkerContainer,
          leftCover, leftHandle, positionMarker, positionMarkerBackground, rightCover, rightHandle,
          shadowLeft, shadowRight, thumbnailsView, thumbnailsViewTouchable, timelineContainer);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
