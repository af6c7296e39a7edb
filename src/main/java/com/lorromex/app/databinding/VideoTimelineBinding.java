/*
 * Wraps the inflated video_timeline layout in an object with a direct reference to its
 * ConstraintLayout root and to each timeline view inside it: covers, borders, left and right
 * handles with their icons, the position marker, the overlay sign and the thumbnail list. bind
 * looks the children up one id at a time in a fixed order and builds the object only when every
 * one is found. Otherwise it throws an exception naming the first id it could not find. The root
 * is held twice, as rootView behind getRoot and as the public timelineContainer.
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
import com.lorromex.app.editing.timeline.OverlaySignView;

public final class VideoTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final View centerCover;

  @NonNull
  public final FrameLayout facecamSignLayout;

  @NonNull
  public final View leftCover;

  @NonNull
  public final FrameLayout leftHandle;

  @NonNull
  public final ImageView leftHandleIcon;

  @NonNull
  public final OverlaySignView overlaySign;

  @NonNull
  public final View positionMarker;

  @NonNull
  public final View positionMarkerBackground;

  @NonNull
  public final View rightCover;

  @NonNull
  public final FrameLayout rightHandle;

  @NonNull
  public final ImageView rightHandleIcon;

  @NonNull
  public final RecyclerView thumbnailsView;

  @NonNull
  public final View thumbnailsViewTouchable;

  /**
   * Refers to the same ConstraintLayout as rootView, so any change made through either reference
   * affects the one view.
   */
  @NonNull
  public final ConstraintLayout timelineContainer;

  @NonNull
  public final View topBorder;

  /**
   * The parameters follow the fields' alphabetical order and many share the type View, so swapping
   * two arguments would still compile and silently mix up the views.
   */
  private VideoTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBorder,
      @NonNull View centerCover, @NonNull FrameLayout facecamSignLayout, @NonNull View leftCover,
      @NonNull FrameLayout leftHandle, @NonNull ImageView leftHandleIcon,
      @NonNull OverlaySignView overlaySign, @NonNull View positionMarker,
      @NonNull View positionMarkerBackground, @NonNull View rightCover,
      @NonNull FrameLayout rightHandle, @NonNull ImageView rightHandleIcon,
      @NonNull RecyclerView thumbnailsView, @NonNull View thumbnailsViewTouchable,
      @NonNull ConstraintLayout timelineContainer, @NonNull View topBorder) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.centerCover = centerCover;
    this.facecamSignLayout = facecamSignLayout;
    this.leftCover = leftCover;
    this.leftHandle = leftHandle;
    this.leftHandleIcon = leftHandleIcon;
    this.overlaySign = overlaySign;
    this.positionMarker = positionMarker;
    this.positionMarkerBackground = positionMarkerBackground;
    this.rightCover = rightCover;
    this.rightHandle = rightHandle;
    this.rightHandleIcon = rightHandleIcon;
    this.thumbnailsView = thumbnailsView;
    this.thumbnailsViewTouchable = thumbnailsViewTouchable;
    this.timelineContainer = timelineContainer;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and its layout_* attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters. Attaching happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTimelineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomBorder;
      // Lookups run in field-name order, so when several ids are absent only the first one in this
      // order is reported. For example, if bottomBorder and topBorder are both absent, only
      // bottomBorder appears.
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.centerCover;
      View centerCover = ViewBindings.findChildViewById(rootView, id);
      if (centerCover == null) {
        break missingId;
      }

      id = R.id.facecamSignLayout;
      FrameLayout facecamSignLayout = ViewBindings.findChildViewById(rootView, id);
      if (facecamSignLayout == null) {
        break missingId;
      }

      id = R.id.leftCover;
      View leftCover = ViewBindings.findChildViewById(rootView, id);
      if (leftCover == null) {
        break missingId;
      }

      id = R.id.leftHandle;
      FrameLayout leftHandle = ViewBindings.findChildViewById(rootView, id);
      if (leftHandle == null) {
        break missingId;
      }

      id = R.id.leftHandleIcon;
      ImageView leftHandleIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftHandleIcon == null) {
        break missingId;
      }

      id = R.id.overlaySign;
      // The found view is cast to OverlaySignView on assignment, so a different view class under
      // this id throws ClassCastException rather than the missing-id error.
      OverlaySignView overlaySign = ViewBindings.findChildViewById(rootView, id);
      if (overlaySign == null) {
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
      FrameLayout rightHandle = ViewBindings.findChildViewById(rootView, id);
      if (rightHandle == null) {
        break missingId;
      }

      id = R.id.rightHandleIcon;
      ImageView rightHandleIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightHandleIcon == null) {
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

      // Cast from the root rather than looked up, because findChildViewById skips the root itself.
      // A root of another type throws ClassCastException here, not the missing-id exception, even
      // though id still holds thumbnailsViewTouchable.
      ConstraintLayout timelineContainer = (ConstraintLayout) rootView;

      // topBorder is checked after the root cast, so a valid root does not end the checks early.
      id = R.id.topBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      return new VideoTimelineBinding((ConstraintLayout) rootView, bottomBorder, centerCover,
          facecamSignLayout, leftCover, leftHandle, leftHandleIcon, overlaySign, positionMarker,
          positionMarkerBackground, rightCover, rightHandle, rightHandleIcon, thumbnailsView,
          thumbnailsViewTouchable, timelineContainer, topBorder);
    }
    // If every earlier lookup succeeded and only topBorder is absent, id equals R.id.topBorder
    // here, and the message ends with id/topBorder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
