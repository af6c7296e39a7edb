/*
 * Wraps the chromeos_view_transparent layout, whose LinearLayout root has no named children, so
 * the binding holds only that root.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorromex.app.R;

public final class ChromeosViewTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChromeosViewTransparentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosViewTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosViewTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment waits for addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chromeos_view_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosViewTransparentBinding bind(@NonNull View rootView) {
    // The parameter annotation is not enforced at run time, hence the explicit check. A root that
    // is not a LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChromeosViewTransparentBinding((LinearLayout) rootView);
  }
}
