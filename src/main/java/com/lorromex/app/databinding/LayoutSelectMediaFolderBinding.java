/*
 * Gives typed access to the views of the layout_select_media_folder layout: the root
 * ConstraintLayout, exposed again as foldersBottomSheet, and a RecyclerView for media folders.
 * Calls to inflate build the tree, attach it to the parent only when asked, and pass the root to
 * bind. bind then looks up the RecyclerView by id and throws with its resource name when it is
 * absent.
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

public final class LayoutSelectMediaFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout foldersBottomSheet;

  @NonNull
  public final RecyclerView mediaFolderRecyclerView;

  private LayoutSelectMediaFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout foldersBottomSheet,
      @NonNull RecyclerView mediaFolderRecyclerView) {
    this.rootView = rootView;
    this.foldersBottomSheet = foldersBottomSheet;
    this.mediaFolderRecyclerView = mediaFolderRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectMediaFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectMediaFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_media_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectMediaFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom sheet is the root itself, so this needs no lookup and cannot trigger the
      // missing-view path. A root of another type throws ClassCastException here.
      ConstraintLayout foldersBottomSheet = (ConstraintLayout) rootView;

      id = R.id.mediaFolderRecyclerView;
      // This is the only lookup that can fail. If it returns null, the exception names
      // mediaFolderRecyclerView.
      RecyclerView mediaFolderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaFolderRecyclerView == null) {
        break missingId;
      }

      // rootView and foldersBottomSheet refer to the same object.
      return new LayoutSelectMediaFolderBinding((ConstraintLayout) rootView, foldersBottomSheet,
          mediaFolderRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
