/*
 * Binds the chromeos_drawing_view layout, whose ConstraintLayout root must contain one required
 * DrawingView child with id innerDrawingView. Both inflate overloads end in bind, which checks
 * that child and only then wraps the root. If the child is missing, bind throws
 * NullPointerException naming the resource id.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;
import com.lorromex.app.recording.drawing.DrawingView;

public final class ChromeosDrawingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawingView innerDrawingView;

  private ChromeosDrawingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawingView innerDrawingView) {
    this.rootView = rootView;
    this.innerDrawingView = innerDrawingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosDrawingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosDrawingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned view the layout root that bind needs;
    // the parent still supplies layout parameters, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.chromeos_drawing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosDrawingViewBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so whenever the break is taken id is R.id.innerDrawingView, and
    // the message names that id.
    missingId: {
      id = R.id.innerDrawingView;
      DrawingView innerDrawingView = ViewBindings.findChildViewById(rootView, id);
      if (innerDrawingView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ChromeosDrawingViewBinding((ConstraintLayout) rootView, innerDrawingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
