/*
 * Binds the item_recent_music layout to typed fields using view binding: inflate builds the view
 * tree, then bind looks up four child views by id and wraps them together with the root. Both
 * inflate overloads end in bind, so a layout missing a required id fails at once with a
 * NullPointerException naming that id. No field is left null. The root must be a RelativeLayout,
 * because bind casts it.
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

public final class ItemRecentMusicBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final RelativeLayout relativeLayoutRecentYourMusic;

  @NonNull
  public final TextView tvNameMusic;

  private ItemRecentMusicBinding(@NonNull RelativeLayout rootView, @NonNull View itemDivider,
      @NonNull ImageView ivMusic, @NonNull RelativeLayout relativeLayoutRecentYourMusic,
      @NonNull TextView tvNameMusic) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.ivMusic = ivMusic;
    this.relativeLayoutRecentYourMusic = relativeLayoutRecentYourMusic;
    this.tvNameMusic = tvNameMusic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new view itself rather than parent, while parent, if given,
    // still supplies layout params; the view is attached by hand below.
    View root = inflater.inflate(R.layout.item_recent_music, parent, false);
    // A true flag with a null parent would throw on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id it was
    // seeking, which skips the return below.
    missingId: {
      id = R.id.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRecentYourMusic;
      RelativeLayout relativeLayoutRecentYourMusic = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRecentYourMusic == null) {
        break missingId;
      }

      id = R.id.tvNameMusic;
      TextView tvNameMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMusic == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemRecentMusicBinding((RelativeLayout) rootView, itemDivider, ivMusic,
          relativeLayoutRecentYourMusic, tvNameMusic);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
