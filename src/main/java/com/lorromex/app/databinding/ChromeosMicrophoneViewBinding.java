/*
 * Binds chromeos_microphone_view, exposing its ChromeosNarrationSelectionView as recordMicrophone
 * on top of a ConstraintLayout root. inflate creates the view tree and delegates to bind, so both
 * entry points share the same check. The one required child must be present, or construction stops
 * with a NullPointerException.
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
import com.lorromex.app.recording.chromeos.ChromeosNarrationSelectionView;

public final class ChromeosMicrophoneViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChromeosNarrationSelectionView recordMicrophone;

  /**
   * Private so every instance comes from bind, which has already checked that both views are
   * non-null.
   */
  private ChromeosMicrophoneViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChromeosNarrationSelectionView recordMicrophone) {
    this.rootView = rootView;
    this.recordMicrophone = recordMicrophone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosMicrophoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosMicrophoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chromeos_microphone_view, parent, false);
    if (attachToParent) {
      // Runs only after inflation, so the root joins the end of the parent's children. With
      // attachToParent true the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosMicrophoneViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.recordMicrophone;
      ChromeosNarrationSelectionView recordMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (recordMicrophone == null) {
        break missingId;
      }

      return new ChromeosMicrophoneViewBinding((ConstraintLayout) rootView, recordMicrophone);
    }
    // Reached only when the lookup failed; id names that view, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
