/*
 * Holds the views of the item_music_library row: a divider, arrow and music images, track count
 * and name text views, and an inner RelativeLayout. Here relativeLayout is a child found by id,
 * not the root, so bind makes six lookups before building the binding. Each lookup records its id
 * first. The first null result leaves the labelled block and throws NullPointerException naming
 * that id's resource.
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

public final class ItemMusicLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMusic;

  /**
   * A child view found by id in bind, separate from rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCountTrack;

  @NonNull
  public final TextView tvNameMusic;

  private ItemMusicLibraryBinding(@NonNull RelativeLayout rootView, @NonNull View itemDivider,
      @NonNull ImageView ivArrow, @NonNull ImageView ivMusic, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvCountTrack, @NonNull TextView tvNameMusic) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.ivArrow = ivArrow;
    this.ivMusic = ivMusic;
    this.relativeLayout = relativeLayout;
    this.tvCountTrack = tvCountTrack;
    this.tvNameMusic = tvNameMusic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_library, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicLibraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is itemDivider, ivArrow, ivMusic, relativeLayout, tvCountTrack, tvNameMusic; only
    // the first missing one is reported.
    missingId: {
      id = R.id.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvCountTrack;
      TextView tvCountTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTrack == null) {
        break missingId;
      }

      id = R.id.tvNameMusic;
      TextView tvNameMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMusic == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new ItemMusicLibraryBinding((RelativeLayout) rootView, itemDivider, ivArrow, ivMusic,
          relativeLayout, tvCountTrack, tvNameMusic);
    }
    // Example: with ivMusic and tvNameMusic both absent, id holds R.id.ivMusic when the block is
    // left, so only ivMusic appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
