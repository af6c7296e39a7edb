/*
 * Wraps the item_mobile_visiblity layout: a FrameLayout root holding one TextView, tvVisibility.
 * inflate builds the tree without attaching it, adds it to parent when asked, and hands the root
 * to bind. bind looks the text view up by id and, if it is absent, throws NullPointerException
 * naming the id's resource.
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

public final class ItemMobileVisiblityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvVisibility;

  private ItemMobileVisiblityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvVisibility) {
    this.rootView = rootView;
    this.tvVisibility = tvVisibility;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileVisiblityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileVisiblityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout parameters, while the add
    // itself is left to the step below.
    View root = inflater.inflate(R.layout.item_mobile_visiblity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileVisiblityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvVisibility;
      TextView tvVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibility == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new ItemMobileVisiblityBinding((FrameLayout) rootView, tvVisibility);
    }
    // Example: a root lacking tvVisibility ends here with id equal to R.id.tvVisibility, and
    // getResourceName puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
