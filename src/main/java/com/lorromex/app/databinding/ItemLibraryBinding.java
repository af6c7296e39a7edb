/*
 * Wraps the library page layout, a ConstraintLayout root holding one required RecyclerView.
 * inflate builds the layout unattached, adds it to the parent when asked and passes it to bind.
 * bind returns the binding when the RecyclerView is found, and otherwise throws a
 * NullPointerException carrying that view's resource name.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

/**
 * View binding for item_library: one page of the sticker and emoji grid.
 */
public final class ItemLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewEmoji;

  private ItemLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewEmoji) {
    this.rootView = rootView;
    this.recyclerViewEmoji = recyclerViewEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here and the add is done below; a null parent with attachToParent true fails
    // on addView.
    View root = inflater.inflate(R.layout.item_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump to the shared throw with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.recyclerViewEmoji;
      RecyclerView recyclerViewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmoji == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed.
      return new ItemLibraryBinding((ConstraintLayout) rootView, recyclerViewEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
