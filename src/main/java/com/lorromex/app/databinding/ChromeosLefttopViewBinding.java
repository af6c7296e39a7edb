/*
 * Binds the chromeos_lefttop_view layout, exposing only its ConstraintLayout root and no child
 * views. inflate creates the layout and passes its root to bind, which checks for null and casts.
 * No id lookups take place, so this class never throws the missing-view error.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorromex.app.R;

public final class ChromeosLefttopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChromeosLefttopViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosLefttopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosLefttopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater returns the layout root and the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.chromeos_lefttop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosLefttopViewBinding bind(@NonNull View rootView) {
    // The explicit null check takes the place of the per-child lookups that other bindings use;
    // its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view passes the null check, so a root that is not a ConstraintLayout fails here
    // with ClassCastException.
    return new ChromeosLefttopViewBinding((ConstraintLayout) rootView);
  }
}
