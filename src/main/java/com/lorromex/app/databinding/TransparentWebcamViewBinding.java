/*
 * Binds the transparent_webcam_view layout, rooted in a ConstraintLayout, to typed fields for
 * thirteen descendants: four Guidelines, a TextView, a nested ConstraintLayout, three FrameLayouts
 * and four plain Views. inflate builds the tree and delegates to bind, which checks each id in a
 * fixed order. bind either returns a fully populated binding whose fields are final or throws
 * naming the first id it could not find. Callers read the public fields directly and get the root
 * through getRoot.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class TransparentWebcamViewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like every other child, so removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final ConstraintLayout controlsWrapper;

  /**
   * Declared as plain View, as are fullscreenButtonChild, pictureInPictureButtonChild and
   * visibleArea, so any view class under these ids satisfies bind; callers needing a subtype must
   * cast.
   */
  @NonNull
  public final View dragHandler;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout fullscreenButton;

  @NonNull
  public final View fullscreenButtonChild;

  @NonNull
  public final FrameLayout hideButton;

  @NonNull
  public final FrameLayout pictureInPictureButton;

  @NonNull
  public final View pictureInPictureButtonChild;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final View visibleArea;

  /**
   * Private, so instances come only from bind after all thirteen lookups have returned non-null
   * views.
   */
  private TransparentWebcamViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView btnSwitch,
      @NonNull ConstraintLayout controlsWrapper, @NonNull View dragHandler,
      @NonNull Guideline endGuideline, @NonNull FrameLayout fullscreenButton,
      @NonNull View fullscreenButtonChild, @NonNull FrameLayout hideButton,
      @NonNull FrameLayout pictureInPictureButton, @NonNull View pictureInPictureButtonChild,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull View visibleArea) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnSwitch = btnSwitch;
    this.controlsWrapper = controlsWrapper;
    this.dragHandler = dragHandler;
    this.endGuideline = endGuideline;
    this.fullscreenButton = fullscreenButton;
    this.fullscreenButtonChild = fullscreenButtonChild;
    this.hideButton = hideButton;
    this.pictureInPictureButton = pictureInPictureButton;
    this.pictureInPictureButtonChild = pictureInPictureButtonChild;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.visibleArea = visibleArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentWebcamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentWebcamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent, if any, supplies layout params, and attaching is
    // then decided by attachToParent.
    View root = inflater.inflate(R.layout.transparent_webcam_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentWebcamViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The label and the later String share the name missingId legally, since labels and variables
    // live in separate namespaces; id is set before each check, so a break leaves it naming the
    // view that failed.
    missingId: {
      // Ids are checked in alphabetical order of their names and the first missing one wins; if
      // both hideButton and topGuideline are absent, the message names hideButton.
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      TextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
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

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.fullscreenButton;
      FrameLayout fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      // Looked up under rootView like the others, not under fullscreenButton, so bind does not
      // check that this view sits inside that FrameLayout; the same holds for
      // pictureInPictureButtonChild.
      id = R.id.fullscreenButtonChild;
      View fullscreenButtonChild = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButtonChild == null) {
        break missingId;
      }

      id = R.id.hideButton;
      FrameLayout hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.pictureInPictureButton;
      FrameLayout pictureInPictureButton = ViewBindings.findChildViewById(rootView, id);
      if (pictureInPictureButton == null) {
        break missingId;
      }

      id = R.id.pictureInPictureButtonChild;
      View pictureInPictureButtonChild = ViewBindings.findChildViewById(rootView, id);
      if (pictureInPictureButtonChild == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.visibleArea;
      View visibleArea = ViewBindings.findChildViewById(rootView, id);
      if (visibleArea == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new TransparentWebcamViewBinding((ConstraintLayout) rootView, bottomGuideline,
          btnSwitch, controlsWrapper, dragHandler, endGuideline, fullscreenButton,
          fullscreenButtonChild, hideButton, pictureInPictureButton, pictureInPictureButtonChild,
          startGuideline, topGuideline, visibleArea);
    }
    // Turns the integer id into its package:type/entry name so the exception identifies the layout
    // id directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
