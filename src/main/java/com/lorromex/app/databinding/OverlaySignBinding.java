/*
 * Binds the overlay_sign layout: a ConstraintLayout root with a guideline, two handle frames and
 * an overlay view. inflate always inflates without attaching and adds the root to the parent only
 * on request, and bind looks up the four children in a fixed order and builds the binding only
 * when all are present.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class OverlaySignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout leftHandle;

  @NonNull
  public final View overlayView;

  @NonNull
  public final FrameLayout rightHandle;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private OverlaySignBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull FrameLayout leftHandle, @NonNull View overlayView,
      @NonNull FrameLayout rightHandle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.leftHandle = leftHandle;
    this.overlayView = overlayView;
    this.rightHandle = rightHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlaySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the ConstraintLayout root that bind
    // expects.
    View root = inflater.inflate(R.layout.overlay_sign, parent, false);
    if (attachToParent) {
      // The parent is assumed non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlaySignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the first missing view, checked in the order
    // guideline, leftHandle, overlayView, rightHandle, is the one reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.leftHandle;
      FrameLayout leftHandle = ViewBindings.findChildViewById(rootView, id);
      if (leftHandle == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.rightHandle;
      FrameLayout rightHandle = ViewBindings.findChildViewById(rootView, id);
      if (rightHandle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout.
      return new OverlaySignBinding((ConstraintLayout) rootView, guideline, leftHandle, overlayView,
          rightHandle);
    }
    // Resolves the stored id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
