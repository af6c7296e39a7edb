/*
 * Holds the ImageView ivMovement from chromeos_move_view together with its ConstraintLayout root.
 * Callers either inflate the layout, optionally attaching it to a parent, or pass an existing root
 * to bind. Both routes check ivMovement before any binding object exists, so its field is never
 * null.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ChromeosMoveViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMovement;

  private ChromeosMoveViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMovement) {
    this.rootView = rootView;
    this.ivMovement = ivMovement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosMoveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the caller to attach getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosMoveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chromeos_move_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosMoveViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.ivMovement;
      // The lookup walks the root's children in order and returns the first match found below
      // them, so a root that is not a ViewGroup yields null.
      ImageView ivMovement = ViewBindings.findChildViewById(rootView, id);
      if (ivMovement == null) {
        break missingId;
      }

      // Reaching this line means ivMovement was found, so the constructor's @NonNull contract
      // holds.
      return new ChromeosMoveViewBinding((ConstraintLayout) rootView, ivMovement);
    }
    // getResourceName gives the package-qualified name, here
    // com.lorromex.app:id/ivMovement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
