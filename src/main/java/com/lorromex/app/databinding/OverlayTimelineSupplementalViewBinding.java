/*
 * Wraps the overlay_timeline_supplemental_view layout and gives typed access to its duration text
 * and its two handler frames. Callers either inflate through an inflate overload, which ends in
 * bind, or pass an existing view tree straight to bind. bind resolves each required child by id
 * and builds the binding only if all of them are present. The root ConstraintLayout also serves as
 * the container field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class OverlayTimelineSupplementalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerDuration;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout leftHandler;

  @NonNull
  public final FrameLayout rightHandler;

  private OverlayTimelineSupplementalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerDuration, @NonNull ConstraintLayout container,
      @NonNull FrameLayout leftHandler, @NonNull FrameLayout rightHandler) {
    this.rootView = rootView;
    this.centerDuration = centerDuration;
    this.container = container;
    this.leftHandler = leftHandler;
    this.rightHandler = rightHandler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayTimelineSupplementalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayTimelineSupplementalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and any attaching
    // happens below. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.overlay_timeline_supplemental_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayTimelineSupplementalViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // If centerDuration is found but leftHandler is not, the break leaves id at R.id.leftHandler,
    // and that resource name goes into the exception message.
    missingId: {
      id = R.id.centerDuration;
      TextView centerDuration = ViewBindings.findChildViewById(rootView, id);
      if (centerDuration == null) {
        break missingId;
      }

      // container is not looked up because it is the root itself, so rootView must be a
      // ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.leftHandler;
      FrameLayout leftHandler = ViewBindings.findChildViewById(rootView, id);
      if (leftHandler == null) {
        break missingId;
      }

      id = R.id.rightHandler;
      FrameLayout rightHandler = ViewBindings.findChildViewById(rootView, id);
      if (rightHandler == null) {
        break missingId;
      }

      return new OverlayTimelineSupplementalViewBinding((ConstraintLayout) rootView, centerDuration,
          container, leftHandler, rightHandler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
