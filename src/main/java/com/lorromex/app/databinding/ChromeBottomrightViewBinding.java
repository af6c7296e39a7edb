/*
 * Wraps a layout whose constraint layout root has no bound child views, so an instance only
 * exposes that root through getRoot. inflate creates the view detached, or adds it to parent
 * itself, and then hands it to bind.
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

public final class ChromeBottomrightViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChromeBottomrightViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeBottomrightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeBottomrightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.chrome_bottomright_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeBottomrightViewBinding bind(@NonNull View rootView) {
    // bind checks for null itself and then casts, so a root that is not a ConstraintLayout fails
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChromeBottomrightViewBinding((ConstraintLayout) rootView);
  }
}
