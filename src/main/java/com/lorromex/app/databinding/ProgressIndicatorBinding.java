/*
 * Binds the progress_indicator layout, which holds two text views and a SpinKitView spinner under
 * a ConstraintLayout root. inflate creates the view tree and passes it to bind. bind finds
 * descriptionText, progressLabel and spinView by id in that order and builds the binding only when
 * all three exist. Otherwise it throws a NullPointerException carrying the resource name of the
 * missing id.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorromex.app.R;

public final class ProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final SpinKitView spinView;

  private ProgressIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView progressLabel,
      @NonNull SpinKitView spinView) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.progressLabel = progressLabel;
    this.spinView = spinView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves attaching to the code below, and when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressIndicatorBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.spinView;
      // spinView must be a SpinKitView from the spinkit library, and a view of another type with
      // this id fails the cast in this assignment.
      SpinKitView spinView = ViewBindings.findChildViewById(rootView, id);
      if (spinView == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ProgressIndicatorBinding((ConstraintLayout) rootView, descriptionText,
          progressLabel, spinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
