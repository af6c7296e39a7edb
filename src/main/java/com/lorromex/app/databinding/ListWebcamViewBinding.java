/*
 * Holds typed references to the webcam list layout's views: a camera-flip container with its
 * switch, two arrow images and a RecyclerView. inflate creates the view tree and passes it to
 * bind. bind looks up each child by id in a fixed order and builds the binding only if all five
 * are found. A missing view stops the lookup at that id and fails with a NullPointerException
 * naming the resource.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorromex.app.R;

public final class ListWebcamViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerFlippingCamera;

  @NonNull
  public final SwitchMaterial flipSwitch;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivArrowTopRight;

  @NonNull
  public final RecyclerView recyclerWebCam;

  private ListWebcamViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerFlippingCamera, @NonNull SwitchMaterial flipSwitch,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivArrowTopRight,
      @NonNull RecyclerView recyclerWebCam) {
    this.rootView = rootView;
    this.containerFlippingCamera = containerFlippingCamera;
    this.flipSwitch = flipSwitch;
    this.ivArrowRight = ivArrowRight;
    this.ivArrowTopRight = ivArrowTopRight;
    this.recyclerWebCam = recyclerWebCam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWebcamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWebcamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root afterwards, so the parent only
    // supplies layout params. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_webcam_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWebcamViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the failing id,
    // which the code after the block turns into a readable resource name.
    missingId: {
      id = R.id.containerFlippingCamera;
      LinearLayout containerFlippingCamera = ViewBindings.findChildViewById(rootView, id);
      if (containerFlippingCamera == null) {
        break missingId;
      }

      id = R.id.flipSwitch;
      SwitchMaterial flipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flipSwitch == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivArrowTopRight;
      ImageView ivArrowTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTopRight == null) {
        break missingId;
      }

      id = R.id.recyclerWebCam;
      RecyclerView recyclerWebCam = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWebCam == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ListWebcamViewBinding((ConstraintLayout) rootView, containerFlippingCamera,
          flipSwitch, ivArrowRight, ivArrowTopRight, recyclerWebCam);
    }
    // Reached only through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
