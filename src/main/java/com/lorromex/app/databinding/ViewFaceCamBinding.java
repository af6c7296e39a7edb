/*
 * Wraps the inflated view_face_cam layout in a typed holder that exposes only its root, which must
 * be a RelativeLayout. Both inflate overloads end in bind, and a view that is already inflated can
 * be passed to bind directly.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorromex.app.R;

public final class ViewFaceCamBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private ViewFaceCamBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewFaceCamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false. When attachToParent is true it is then
   * added with addView, so a null parent with attachToParent true throws.
   */
  public static ViewFaceCamBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_face_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewFaceCamBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ViewFaceCamBinding((RelativeLayout) rootView);
  }
}
