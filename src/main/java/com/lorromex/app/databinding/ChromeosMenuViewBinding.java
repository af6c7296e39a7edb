/*
 * Gives typed access to the ChromeosRecordingMenuView in chromeos_menu_view, rooted at a
 * ConstraintLayout. Inflation always runs through bind, which looks the menu up among the root's
 * descendants. It either returns a binding holding root and menu or throws a NullPointerException
 * naming the missing id.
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
import com.lorromex.app.recording.chromeos.ChromeosRecordingMenuView;

public final class ChromeosMenuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChromeosRecordingMenuView menu;

  private ChromeosMenuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChromeosRecordingMenuView menu) {
    this.rootView = rootView;
    this.menu = menu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chromeos_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosMenuViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.menu;
      ChromeosRecordingMenuView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        // Leaving the labelled block skips the constructor and falls through to the error path
        // with id still set to R.id.menu.
        break missingId;
      }

      return new ChromeosMenuViewBinding((ConstraintLayout) rootView, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
