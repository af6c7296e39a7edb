/*
 * Binds the item_select_song layout to typed fields with view binding. inflate builds the tree and
 * hands its root to bind, which finds five child views by id. bind then wraps them with the root,
 * which must be a RelativeLayout. rlItem is a separate RelativeLayout found among the root's
 * children, distinct from the root returned by getRoot. Any missing id aborts binding with a
 * NullPointerException that names it.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ItemSelectSongBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view to hand to a list or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView despite its name, so the layout must use a TextView, or a subclass, for
   * this id.
   */
  @NonNull
  public final TextView circleView;

  @NonNull
  public final ImageView ivLockMusic;

  @NonNull
  public final LinearLayout lnPlay;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvNameMusic;

  private ItemSelectSongBinding(@NonNull RelativeLayout rootView, @NonNull TextView circleView,
      @NonNull ImageView ivLockMusic, @NonNull LinearLayout lnPlay, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvNameMusic) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.ivLockMusic = ivLockMusic;
    this.lnPlay = lnPlay;
    this.rlItem = rlItem;
    this.tvNameMusic = tvNameMusic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the item's own root; attachment, if requested,
    // follows.
    View root = inflater.inflate(R.layout.item_select_song, parent, false);
    // addView on a null parent throws, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSongBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each null result breaks out with id set to the view being sought; the first missing view in
    // this order is the one reported.
    missingId: {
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

      id = R.id.lnPlay;
      LinearLayout lnPlay = ViewBindings.findChildViewById(rootView, id);
      if (lnPlay == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvNameMusic;
      TextView tvNameMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMusic == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemSelectSongBinding((RelativeLayout) rootView, circleView, ivLockMusic, lnPlay,
          rlItem, tvNameMusic);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
