/*
 * Declares the typed views and the folder variable of the media folder row, leaving setMediaFolder
 * and the view updates to a data-binding subclass. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the item_media_folder layout id, and the
 * overloads without a component pass DataBindingUtil's default one. The abstract type is what
 * callers hold; the concrete class behind it is chosen from the layout id.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.lorromex.app.editing.insert.MediaFolder;

/**
 * Binding for a media folder row: its name, its item count and a thumbnail.
 */
public abstract class ItemMediaFolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView folderMediaCountSize;

  @NonNull
  public final TextView folderNameText;

  @NonNull
  public final ImageView folderThumbnailImage;

  /**
   * Only subclasses can change it through the abstract setMediaFolder; getMediaFolder returns it
   * as is, which is null when nothing has been assigned.
   */
  @Bindable
  protected MediaFolder mMediaFolder;

  protected ItemMediaFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView folderMediaCountSize, TextView folderNameText, ImageView folderThumbnailImage) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its observed-field tracking from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.folderMediaCountSize = folderMediaCountSize;
    this.folderNameText = folderNameText;
    this.folderThumbnailImage = folderThumbnailImage;
  }

  public abstract void setMediaFolder(@Nullable MediaFolder mediaFolder);

  @Nullable
  public MediaFolder getMediaFolder() {
    return mMediaFolder;
  }

  @NonNull
  public static ItemMediaFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload so there is one place that calls inflateInternal for
    // attached inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_media_folder and returns the binding for that layout, typed
    // here as this abstract class.
    return ViewDataBinding.<ItemMediaFolderBinding>inflateInternal(inflater, R.layout.item_media_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attached path, with no parent and attach false, so the caller adds the root
    // itself.
    return ViewDataBinding.<ItemMediaFolderBinding>inflateInternal(inflater, R.layout.item_media_folder, null, false, component);
  }

  public static ItemMediaFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is given the layout id so it builds the binding for
    // item_media_folder; the result is cast to this type.
    return (ItemMediaFolderBinding)bind(component, view, R.layout.item_media_folder);
  }
}
