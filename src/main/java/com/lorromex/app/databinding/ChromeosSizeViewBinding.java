/*
 * Binds the chromeos_size_view layout, whose ConstraintLayout root must hold a
 * ChromeosRecordingSizeView under R.id.recordingSizeView. The inflate overloads pass the inflated
 * tree to bind, which returns the binding or throws naming the missing ID.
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
import com.lorromex.app.recording.chromeos.ChromeosRecordingSizeView;

public final class ChromeosSizeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChromeosRecordingSizeView recordingSizeView;

  private ChromeosSizeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChromeosRecordingSizeView recordingSizeView) {
    this.rootView = rootView;
    this.recordingSizeView = recordingSizeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosSizeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosSizeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching happens next and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chromeos_size_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosSizeViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and reports its ID.
    int id;
    missingId: {
      id = R.id.recordingSizeView;
      ChromeosRecordingSizeView recordingSizeView = ViewBindings.findChildViewById(rootView, id);
      if (recordingSizeView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a non-ConstraintLayout root raises
      // ClassCastException, not the missing-ID error.
      return new ChromeosSizeViewBinding((ConstraintLayout) rootView, recordingSizeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
