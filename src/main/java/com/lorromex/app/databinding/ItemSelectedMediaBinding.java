/*
 * Gives typed access to the four views of the item_selected_media layout through the data binding
 * library. Each inflate overload calls ViewDataBinding.inflateInternal with that layout id, and
 * each bind overload calls ViewDataBinding.bind with it. The overloads not marked deprecated pass
 * DataBindingUtil.getDefaultComponent() as the component. The class is abstract, and the object
 * returned is the concrete subclass the library maps to this layout.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class ItemSelectedMediaBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView removeSelectedMediaButton;

  @NonNull
  public final ImageView selectedMediaThumbnail;

  @NonNull
  public final View videoBackgroundView;

  /**
   * Stores views the caller has already resolved; the component, root and field count go unchanged
   * to ViewDataBinding.
   */
  protected ItemSelectedMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView durationText, ImageView removeSelectedMediaButton, ImageView selectedMediaThumbnail,
      View videoBackgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationText = durationText;
    this.removeSelectedMediaButton = removeSelectedMediaButton;
    this.selectedMediaThumbnail = selectedMediaThumbnail;
    this.videoBackgroundView = videoBackgroundView;
  }

  @NonNull
  public static ItemSelectedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, then continues through the deprecated overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent go unchanged to the library, so with true the new root is placed
    // in parent.
    return ViewDataBinding.<ItemSelectedMediaBinding>inflateInternal(inflater, R.layout.item_selected_media, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSelectedMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ItemSelectedMediaBinding>inflateInternal(inflater, R.layout.item_selected_media, null, false, component);
  }

  public static ItemSelectedMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result, so the view is expected to come from
    // item_selected_media.
    return (ItemSelectedMediaBinding)bind(component, view, R.layout.item_selected_media);
  }
}
