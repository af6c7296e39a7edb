/*
 * Holds the views of the item_music_categories row: an image, the category name text, and the
 * RelativeLayout root, which is also exposed as relativeLayout. bind looks up ivMusic and then
 * tvCategoriesName by id and takes relativeLayout from the root without a lookup. It throws
 * NullPointerException with the resource name of the first missing id.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ItemMusicCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMusic;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCategoriesName;

  private ItemMusicCategoriesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMusic,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvCategoriesName) {
    this.rootView = rootView;
    this.ivMusic = ivMusic;
    this.relativeLayout = relativeLayout;
    this.tvCategoriesName = tvCategoriesName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_categories, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      // id is left unchanged, so an error after this point names tvCategoriesName and never the
      // root.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.tvCategoriesName;
      TextView tvCategoriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesName == null) {
        break missingId;
      }

      return new ItemMusicCategoriesBinding((RelativeLayout) rootView, ivMusic, relativeLayout,
          tvCategoriesName);
    }
    // Example: a layout lacking ivMusic fails at the first check, and the message names ivMusic
    // even if tvCategoriesName is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
