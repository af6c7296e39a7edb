/*
 * Binds the speed_progress_indicator layout, whose root is a single TextView. inflate builds the
 * view and passes it to bind, which wraps it without any child lookup, so the root and the one
 * public field are the same view.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorromex.app.R;

public final class SpeedProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView isbProgress;

  private SpeedProgressIndicatorBinding(@NonNull TextView rootView, @NonNull TextView isbProgress) {
    this.rootView = rootView;
    this.isbProgress = isbProgress;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.speed_progress_indicator, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedProgressIndicatorBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null root would reach the
    // constructor and be stored without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // isbProgress is the root itself, not a child, so getRoot and this field return one object;
    // the cast throws ClassCastException if the layout root is any other type.
    TextView isbProgress = (TextView) rootView;

    return new SpeedProgressIndicatorBinding((TextView) rootView, isbProgress);
  }
}
