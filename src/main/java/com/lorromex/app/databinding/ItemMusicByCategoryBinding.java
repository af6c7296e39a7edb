/*
 * Holds typed references to the views of the item_music_by_category row: a checkbox, lock,
 * play/pause and track images, name and circle text views, a divider and nested RelativeLayouts.
 * bind looks up the children by id one at a time in a fixed order and records each id before its
 * lookup. The first missing view therefore ends the labelled block and is named in a
 * NullPointerException. rlItem is not looked up; it is the root itself. Both inflate overloads
 * build the layout and then go through bind.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ItemMusicByCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkSong;

  @NonNull
  public final TextView circleView;

  @NonNull
  public final ImageView ivLockMusic;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final RelativeLayout lnPlay;

  /**
   * The same object as rootView; bind assigns the root to it.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlViewleft;

  @NonNull
  public final ImageView trackGifImage;

  @NonNull
  public final TextView tvNameMusic;

  @NonNull
  public final View viewDividerPlayPause;

  private ItemMusicByCategoryBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkSong,
      @NonNull TextView circleView, @NonNull ImageView ivLockMusic, @NonNull ImageView ivPlayPause,
      @NonNull RelativeLayout lnPlay, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlViewleft, @NonNull ImageView trackGifImage,
      @NonNull TextView tvNameMusic, @NonNull View viewDividerPlayPause) {
    this.rootView = rootView;
    this.chkSong = chkSong;
    this.circleView = circleView;
    this.ivLockMusic = ivLockMusic;
    this.ivPlayPause = ivPlayPause;
    this.lnPlay = lnPlay;
    this.rlItem = rlItem;
    this.rlViewleft = rlViewleft;
    this.trackGifImage = trackGifImage;
    this.tvNameMusic = tvNameMusic;
    this.viewDividerPlayPause = viewDividerPlayPause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_by_category, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicByCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so when two views are missing only the earlier one is
    // named in the error, for example chkSong before circleView.
    missingId: {
      id = R.id.chkSong;
      CheckBox chkSong = ViewBindings.findChildViewById(rootView, id);
      if (chkSong == null) {
        break missingId;
      }

      id = R.id.circleView;
      TextView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.ivLockMusic;
      ImageView ivLockMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivLockMusic == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.lnPlay;
      RelativeLayout lnPlay = ViewBindings.findChildViewById(rootView, id);
      if (lnPlay == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is the rlItem view, so an error message can never
      // name it.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.rlViewleft;
      RelativeLayout rlViewleft = ViewBindings.findChildViewById(rootView, id);
      if (rlViewleft == null) {
        break missingId;
      }

      id = R.id.trackGifImage;
      ImageView trackGifImage = ViewBindings.findChildViewById(rootView, id);
      if (trackGifImage == null) {
        break missingId;
      }

      id = R.id.tvNameMusic;
      TextView tvNameMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMusic == null) {
        break missingId;
      }

      id = R.id.viewDividerPlayPause;
      View viewDividerPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerPlayPause == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast to RelativeLayout, and any
      // other type throws ClassCastException.
      return new ItemMusicByCategoryBinding((RelativeLayout) rootView, chkSong, circleView,
          ivLockMusic, ivPlayPause, lnPlay, rlItem, rlViewleft, trackGifImage, tvNameMusic,
          viewDividerPlayPause);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
