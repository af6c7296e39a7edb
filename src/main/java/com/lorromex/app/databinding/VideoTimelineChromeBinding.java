/*
 * Wraps the inflated video_timeline_chrome layout in an object with direct references to its
 * ConstraintLayout root and the timeline views inside it, including the covers, two handle images,
 * the position marker, an ImageButton, the overlay sign and the thumbnail list. bind looks the
 * children up one id at a time and creates the binding only after every one is found. Otherwise it
 * throws an exception that names the first id it could not find. rootView and the public
 * timelineContainer both refer to the root.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;
import com.lorromex.app.editing.timeline.OverlaySignView;

public final class VideoTimelineChromeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerCover;

  @NonNull
  public final FrameLayout facecamSignLayout;

  @NonNull
  public final ImageButton insertOrRemoveButton;

  @NonNull
  public final View leftCover;

  /**
   * In this layout the handles are plain ImageView fields, so the views under leftHandle and
   * rightHandle must be ImageView instances for bind to succeed.
   */
  @NonNull
  public final ImageView leftHandle;

  @NonNull
  public final OverlaySignView overlaySign;

  @NonNull
  public final View positionMarker;

  @NonNull
  public final View positionMarkerBackground;

  @NonNull
  public final View rightCover;

  @NonNull
  public final ImageView rightHandle;

  @NonNull
  public final RecyclerView thumbnailsView;

  @NonNull
  public final View thumbnailsViewTouchable;

  /**
   * This is the same object as rootView, not a separate child, so layout changes made through
   * either reference apply to the root.
   */
  @NonNull
  public final ConstraintLayout timelineContainer;

  /**
   * The parameters follow the fields' alphabetical order and several share the type View or
   * ImageView, so two swapped arguments would still compile.
   */
  private VideoTimelineChromeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerCover, @NonNull FrameLayout facecamSignLayout,
      @NonNull ImageButton insertOrRemoveButton, @NonNull View leftCover,
      @NonNull ImageView leftHandle, @NonNull OverlaySignView overlaySign,
      @NonNull View positionMarker, @NonNull View positionMarkerBackground,
      @NonNull View rightCover, @NonNull ImageView rightHandle,
      @NonNull RecyclerView thumbnailsView, @NonNull View thumbnailsViewTouchable,
      @NonNull ConstraintLayout timelineContainer) {
    this.rootView = rootView;
    this.centerCover = centerCover;
    this.facecamSignLayout = facecamSignLayout;
    this.insertOrRemoveButton = insertOrRemoveButton;
    this.leftCover = leftCover;
    this.leftHandle = leftHandle;
    this.overlaySign = overlaySign;
    this.positionMarker = positionMarker;
    this.positionMarkerBackground = positionMarkerBackground;
    this.rightCover = rightCover;
    this.rightHandle = rightHandle;
    this.thumbnailsView = thumbnailsView;
    this.thumbnailsViewTouchable = thumbnailsViewTouchable;
    this.timelineContainer = timelineContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTimelineChromeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and its layout_* attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTimelineChromeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. The addView below attaches the
    // view and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_timeline_chrome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTimelineChromeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow field-name order, and each one overwrites id before it is checked, so id
      // always names the lookup that broke out.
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

      id = R.id.insertOrRemoveButton;
      // The result is cast to ImageButton on assignment, so a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      ImageButton insertOrRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (insertOrRemoveButton == null) {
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

      id = R.id.overlaySign;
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
      ImageView rightHandle = ViewBindings.findChildViewById(rootView, id);
      if (rightHandle == null) {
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

      // The root is cast only after every child lookup has passed, so a root of the wrong type
      // surfaces as ClassCastException once all children are present.
      ConstraintLayout timelineContainer = (ConstraintLayout) rootView;

      return new VideoTimelineChromeBinding((ConstraintLayout) rootView, centerCover,
          facecamSignLayout, insertOrRemoveButton, leftCover, leftHandle, overlaySign,
          positionMarker, positionMarkerBackground, rightCover, rightHandle, thumbnailsView,
          thumbnailsViewTouchable, timelineContainer);
    }
    // If centerCover and facecamSignLayout are found but insertOrRemoveButton is absent, id holds
    // R.id.insertOrRemoveButton here and the message ends with id/insertOrRemoveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
