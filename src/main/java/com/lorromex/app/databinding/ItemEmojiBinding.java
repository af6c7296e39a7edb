/*
 * Looks up the two required child views of the emoji item layout and wraps them with its
 * LinearLayout root. Both inflate overloads inflate without attaching, add the root to the parent
 * only when asked, and pass it to bind. bind either returns a binding holding every view or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

/**
 * View binding for item_emoji: a LinearLayout root with an icon and its FrameLayout container.
 */
public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconViewParent;

  private ItemEmojiBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull FrameLayout iconViewParent) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconViewParent = iconViewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout params, and the add happens in
    // the next step; parent must be non-null when attachToParent is true, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the missing view: if icon is found but
    // iconViewParent is not, the message carries iconViewParent's resource name.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconViewParent;
      FrameLayout iconViewParent = ViewBindings.findChildViewById(rootView, id);
      if (iconViewParent == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ItemEmojiBinding((LinearLayout) rootView, icon, iconViewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
