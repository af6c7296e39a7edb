/*
 * Exposes the views of fragment_videos_selection, including two nested bindings for included
 * layouts. It also declares two bindable LiveData variables, a selected file count string and a
 * selected MediaFolder, whose setters a subclass implements. The static inflate and bind methods
 * pass the layout id to the data binding library, which builds the concrete subclass. The getters
 * return the stored LiveData objects, not their current values, and give null until set.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorromex.app.R;
import com.lorromex.app.editing.insert.MediaFolder;

public abstract class FragmentVideosSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView folderDownIcon;

  /**
   * Binding for the folder selection include. The subclass builds it from that layout's root view
   * and does not observe it.
   */
  @NonNull
  public final LayoutSelectMediaFolderBinding layoutSelectMediaFolder;

  /**
   * Binding for the bottom sheet include. The subclass forwards the current count string to it and
   * refreshes it together with its own views.
   */
  @NonNull
  public final LayoutSelectedMediaBottomSheetBinding layoutSelectedMediaBottomSheet;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout selectVideosTabLayout;

  @NonNull
  public final LinearLayoutCompat selectedFolderButton;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View toolbar;

  /**
   * Holds the LiveData object, not its string; the current value is read only during a rebind.
   */
  @Bindable
  protected LiveData<String> mSelectedFileCountStr;

  @Bindable
  protected LiveData<MediaFolder> mSelectedFolder;

  /**
   * The subclass passes these views in this order, each taken from its mapped slot, and passes 3
   * as _localFieldCount to reserve three observable slots.
   */
  protected FragmentVideosSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, ImageView folderDownIcon,
      LayoutSelectMediaFolderBinding layoutSelectMediaFolder,
      LayoutSelectedMediaBottomSheetBinding layoutSelectedMediaBottomSheet, ViewPager2 pager,
      TabLayout selectVideosTabLayout, LinearLayoutCompat selectedFolderButton, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.folderDownIcon = folderDownIcon;
    this.layoutSelectMediaFolder = layoutSelectMediaFolder;
    this.layoutSelectedMediaBottomSheet = layoutSelectedMediaBottomSheet;
    this.pager = pager;
    this.selectVideosTabLayout = selectVideosTabLayout;
    this.selectedFolderButton = selectedFolderButton;
    this.toolbar = toolbar;
  }

  @Nullable
  public LiveData<String> getSelectedFileCountStr() {
    return mSelectedFileCountStr;
  }

  @Nullable
  public LiveData<MediaFolder> getSelectedFolder() {
    return mSelectedFolder;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentVideosSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideosSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideosSelectionBinding>inflateInternal(inflater, R.layout.fragment_videos_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideosSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideosSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideosSelectionBinding>inflateInternal(inflater, R.layout.fragment_videos_selection, null, false, component);
  }

  /**
   * The view must be the root of fragment_videos_selection, because the binding is resolved by
   * that layout id and cast to this type.
   */
  public static FragmentVideosSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideosSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideosSelectionBinding)bind(component, view, R.layout.fragment_videos_selection);
  }

  /**
   * Implementations observe the LiveData so a new value reaches the bottom sheet; null drops the
   * observation.
   */
  public abstract void setSelectedFileCountStr(@Nullable LiveData<String> selectedFileCountStr);

  /**
   * Implementations observe the LiveData so a new folder updates the displayed folder name; null
   * drops the observation.
   */
  public abstract void setSelectedFolder(@Nullable LiveData<MediaFolder> selectedFolder);
}
