/*
 * Gives typed access to the views of the import details bottom sheet layout. inflate creates that
 * layout unattached, optionally adds it to the parent, and passes its root to bind. bind requires
 * message, title and videosView to exist and throws naming the first one missing.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ImportDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView videosView;

  private ImportDetailsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView message, @NonNull TextView title,
      @NonNull RecyclerView videosView) {
    this.rootView = rootView;
    this.container = container;
    this.message = message;
    this.title = title;
    this.videosView = videosView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.import_details_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // container is the root itself, cast rather than looked up, so it and getRoot return the
      // same LinearLayout. A root of any other type throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videosView;
      RecyclerView videosView = ViewBindings.findChildViewById(rootView, id);
      if (videosView == null) {
        break missingId;
      }

      return new ImportDetailsBottomSheetBinding((LinearLayout) rootView, container, message, title,
          videosView);
    }
    // Reached only by a break, with id still holding the view that was not found; the checks run
    // in the order message, title, videosView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
