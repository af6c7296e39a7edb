/*
 * Wraps the fragment_video_list layout so that its views, the bindings of its included layouts and
 * its screen state can be reached as typed members of one object. The constructor takes the views
 * and the included bindings and fixes them. The state is a set of bindable variables, most of them
 * LiveData, plus a VideoListViewModel. Each variable is written only through an abstract setter
 * and read back by a plain getter. The static inflate and bind methods build an instance, either
 * from the layout resource or from a view tree that already exists.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.data.model.ImportResult;
import com.lorromex.app.model.User;
import com.lorromex.app.model.Video;
import com.lorromex.app.sync.SyncProgress;
import com.lorromex.app.sync.SyncStatus;
import com.lorromex.app.videos.LoadingState;
import com.lorromex.app.videos.SelectableVideoItem;
import com.lorromex.app.videos.VideoListViewModel;

import java.util.List;

/**
 * Abstract, because every setter is left to a subclass; instances come from the static factories
 * at the end of this class.
 */
public abstract class FragmentVideoListBinding extends ViewDataBinding {
  /**
   * These final view references are set once in the constructor and cannot be swapped afterwards.
   */
  @NonNull
  public final ImageView loadingView;

  /**
   * This holds the binding of an included layout rather than a View, so the bottom navigation's
   * own views and variables are reached through this object.
   */
  @NonNull
  public final MainBottomNavBinding mainBottomNav;

  @NonNull
  public final View overlay;

  @NonNull
  public final RecButtonBinding recButtonLayout;

  @NonNull
  public final VideoListBinding videoList;

  /**
   * Until its setter runs, each bindable field is null, and its getter returns that null.
   */
  @Bindable
  protected String mActiveTab;

  /**
   * Each LiveData field holds the stream itself and not its current value, so a view reading it
   * sees the value the stream holds at that time.
   */
  @Bindable
  protected LiveData<Boolean> mDisableRec;

  @Bindable
  protected LiveData<ImportResult> mImportResult;

  @Bindable
  protected LiveData<Boolean> mIsEnableConnectDesktopEditor;

  @Bindable
  protected LiveData<Boolean> mIsPurchased;

  @Bindable
  protected LiveData<Boolean> mIsRecording;

  @Bindable
  protected LiveData<LoadingState> mLoading;

  @Bindable
  protected LiveData<Boolean> mMigrating;

  @Bindable
  protected LiveData<List<SelectableVideoItem>> mSelectableVideos;

  @Bindable
  protected LiveData<Boolean> mSelecting;

  @Bindable
  protected LiveData<SyncProgress> mSyncProgress;

  @Bindable
  protected LiveData<SyncStatus> mSyncStatus;

  @Bindable
  protected LiveData<User> mUser;

  @Bindable
  protected LiveData<List<Video>> mVideos;

  /**
   * The view model is the only non-LiveData variable besides the active tab string.
   */
  @Bindable
  protected VideoListViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the rest of the arguments are the
   * views and included bindings found in the inflated layout.
   */
  protected FragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingView, MainBottomNavBinding mainBottomNav, View overlay,
      RecButtonBinding recButtonLayout, VideoListBinding videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.mainBottomNav = mainBottomNav;
    this.overlay = overlay;
    this.recButtonLayout = recButtonLayout;
    this.videoList = videoList;
  }

  /**
   * The setter is abstract, so both storing into mActiveTab and any refresh of the views belong to
   * the subclass; the getter below only reads the field back.
   */
  public abstract void setActiveTab(@Nullable String activeTab);

  @Nullable
  public String getActiveTab() {
    return mActiveTab;
  }

  public abstract void setDisableRec(@Nullable LiveData<Boolean> disableRec);

  @Nullable
  public LiveData<Boolean> getDisableRec() {
    return mDisableRec;
  }

  public abstract void setImportResult(@Nullable LiveData<ImportResult> importResult);

  @Nullable
  public LiveData<ImportResult> getImportResult() {
    return mImportResult;
  }

  /**
   * This setter takes the same nullable LiveData form as the other flag setters.
   */
  public abstract void setIsEnableConnectDesktopEditor(
      @Nullable LiveData<Boolean> isEnableConnectDesktopEditor);

  @Nullable
  public LiveData<Boolean> getIsEnableConnectDesktopEditor() {
    return mIsEnableConnectDesktopEditor;
  }

  public abstract void setIsPurchased(@Nullable LiveData<Boolean> isPurchased);

  @Nullable
  public LiveData<Boolean> getIsPurchased() {
    return mIsPurchased;
  }

  public abstract void setIsRecording(@Nullable LiveData<Boolean> isRecording);

  @Nullable
  public LiveData<Boolean> getIsRecording() {
    return mIsRecording;
  }

  public abstract void setLoading(@Nullable LiveData<LoadingState> loading);

  @Nullable
  public LiveData<LoadingState> getLoading() {
    return mLoading;
  }

  public abstract void setMigrating(@Nullable LiveData<Boolean> migrating);

  @Nullable
  public LiveData<Boolean> getMigrating() {
    return mMigrating;
  }

  public abstract void setSelectableVideos(
      @Nullable LiveData<List<SelectableVideoItem>> selectableVideos);

  @Nullable
  public LiveData<List<SelectableVideoItem>> getSelectableVideos() {
    return mSelectableVideos;
  }

  public abstract void setSelecting(@Nullable LiveData<Boolean> selecting);

  @Nullable
  public LiveData<Boolean> getSelecting() {
    return mSelecting;
  }

  public abstract void setSyncProgress(@Nullable LiveData<SyncProgress> syncProgress);

  @Nullable
  public LiveData<SyncProgress> getSyncProgress() {
    return mSyncProgress;
  }

  public abstract void setSyncStatus(@Nullable LiveData<SyncStatus> syncStatus);

  @Nullable
  public LiveData<SyncStatus> getSyncStatus() {
    return mSyncStatus;
  }

  public abstract void setUser(@Nullable LiveData<User> user);

  @Nullable
  public LiveData<User> getUser() {
    return mUser;
  }

  public abstract void setVideos(@Nullable LiveData<List<Video>> videos);

  @Nullable
  public LiveData<List<Video>> getVideos() {
    return mVideos;
  }

  /**
   * Passing null is allowed, and getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable VideoListViewModel viewModel);

  @Nullable
  public VideoListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This overload uses the default binding component and takes the no-parent path below.
   */
  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given and attachToRoot is false, so the new view tree stays detached until the
   * caller adds it somewhere.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoListBinding>inflateInternal(inflater, R.layout.fragment_video_list, null, false, component);
  }

  /**
   * With a parent and attachToRoot set to true, the inflated layout is added to that parent; with
   * false, the parent is only passed along to inflation and nothing is attached.
   */
  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the same layout id, so all four inflate overloads create
    // the same layout.
    return ViewDataBinding.<FragmentVideoListBinding>inflateInternal(inflater, R.layout.fragment_video_list, root, attachToRoot, component);
  }

  /**
   * This wraps a view that already exists instead of inflating a new one; the view should come
   * from fragment_video_list.
   */
  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind helper returns the general binding type, so the cast narrows it to this
    // class for the caller.
    return (FragmentVideoListBinding)bind(component, view, R.layout.fragment_video_list);
  }
}
