/*
 * Binds the tooltip_add_video layout: a FrameLayout root and one TextView child with id text.
 * inflate creates the tree and delegates to bind, which confirms that the child exists before
 * building the instance. The tooltipAddVideo field holds the same object as the root.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class TooltipAddVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final FrameLayout tooltipAddVideo;

  private TooltipAddVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView text,
      @NonNull FrameLayout tooltipAddVideo) {
    this.rootView = rootView;
    this.text = text;
    this.tooltipAddVideo = tooltipAddVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipAddVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; addView below attaches
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.tooltip_add_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipAddVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required child view when it is missing.
    int id;
    missingId: {
      // The only id looked up; if it is absent, the break leaves id set to R.id.text for the error
      // path.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // tooltipAddVideo is the root view itself, so getRoot and this field return one object; the
      // cast throws ClassCastException unless the root is a FrameLayout.
      FrameLayout tooltipAddVideo = (FrameLayout) rootView;

      return new TooltipAddVideoBinding((FrameLayout) rootView, text, tooltipAddVideo);
    }
    // Resolves the id to its qualified resource name so the exception names the layout id instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
