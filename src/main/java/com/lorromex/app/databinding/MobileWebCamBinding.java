/*
 * Binds the mobile_web_cam layout: a ConstraintLayout root holding a WebCamView, a control
 * wrapper, close and camera-facing buttons, four move buttons, a resize handle and a drag handle.
 * inflate creates the tree and bind checks that each of the ten required children is present
 * before building the immutable holder. A missing child ends binding with a NullPointerException
 * that names its id.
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

import com.lorromex.app.R;
import com.lorromex.app.recording.chromeos.WebCamView;

public final class MobileWebCamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout controlsWrapper;

  /**
   * Typed as a plain View, so any kind of view with this id is accepted.
   */
  @NonNull
  public final View dragHandler;

  @NonNull
  public final ImageButton facingButton;

  @NonNull
  public final ImageButton moveDownButton;

  @NonNull
  public final ImageButton moveLeftButton;

  @NonNull
  public final ImageButton moveRightButton;

  @NonNull
  public final ImageButton moveUpButton;

  @NonNull
  public final ImageButton resizeHandler;

  /**
   * The app's own camera view class. If a view of another class has this id, the assignment from
   * findChildViewById throws ClassCastException.
   */
  @NonNull
  public final WebCamView webCamView;

  private MobileWebCamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout controlsWrapper, @NonNull View dragHandler,
      @NonNull ImageButton facingButton, @NonNull ImageButton moveDownButton,
      @NonNull ImageButton moveLeftButton, @NonNull ImageButton moveRightButton,
      @NonNull ImageButton moveUpButton, @NonNull ImageButton resizeHandler,
      @NonNull WebCamView webCamView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.controlsWrapper = controlsWrapper;
    this.dragHandler = dragHandler;
    this.facingButton = facingButton;
    this.moveDownButton = moveDownButton;
    this.moveLeftButton = moveLeftButton;
    this.moveRightButton = moveRightButton;
    this.moveUpButton = moveUpButton;
    this.resizeHandler = resizeHandler;
    this.webCamView = webCamView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileWebCamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root have no parent to be resolved
    // against, so the caller must supply layout params when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileWebCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. The root is then added by hand
    // only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.mobile_web_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileWebCamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so when several views are absent
    // only the first one in this order is reported.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.controlsWrapper;
      ConstraintLayout controlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (controlsWrapper == null) {
        break missingId;
      }

      id = R.id.dragHandler;
      View dragHandler = ViewBindings.findChildViewById(rootView, id);
      if (dragHandler == null) {
        break missingId;
      }

      id = R.id.facingButton;
      ImageButton facingButton = ViewBindings.findChildViewById(rootView, id);
      if (facingButton == null) {
        break missingId;
      }

      id = R.id.moveDownButton;
      ImageButton moveDownButton = ViewBindings.findChildViewById(rootView, id);
      if (moveDownButton == null) {
        break missingId;
      }

      id = R.id.moveLeftButton;
      ImageButton moveLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (moveLeftButton == null) {
        break missingId;
      }

      id = R.id.moveRightButton;
      ImageButton moveRightButton = ViewBindings.findChildViewById(rootView, id);
      if (moveRightButton == null) {
        break missingId;
      }

      id = R.id.moveUpButton;
      ImageButton moveUpButton = ViewBindings.findChildViewById(rootView, id);
      if (moveUpButton == null) {
        break missingId;
      }

      id = R.id.resizeHandler;
      ImageButton resizeHandler = ViewBindings.findChildViewById(rootView, id);
      if (resizeHandler == null) {
        break missingId;
      }

      id = R.id.webCamView;
      WebCamView webCamView = ViewBindings.findChildViewById(rootView, id);
      if (webCamView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root class throws
      // ClassCastException after all children have been found.
      return new MobileWebCamBinding((ConstraintLayout) rootView, closeButton, controlsWrapper,
          dragHandler, facingButton, moveDownButton, moveLeftButton, moveRightButton, moveUpButton,
          resizeHandler, webCamView);
    }
    // Builds the message from the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
