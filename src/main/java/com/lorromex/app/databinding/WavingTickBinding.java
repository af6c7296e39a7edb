/*
 * Wraps the waving_tick layout, a FrameLayout root with a progressBar child, in a typed holder.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up the child and
 * throws if it is absent, so a returned binding always holds both views.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class WavingTickBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Found under the root by R.id.progressBar. It is non-null once bind returns.
   */
  public final ProgressBar progressBar;

  private WavingTickBinding(FrameLayout rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WavingTickBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WavingTickBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.waving_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WavingTickBinding bind(View rootView) {
    int id;
    // If the lookup fails, the code breaks out of this labelled block to the shared error path. id
    // keeps the id that was tried, so the message can name the missing view.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new WavingTickBinding((FrameLayout) rootView, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
