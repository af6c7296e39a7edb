/*
 * Declares the typed binding for the video_list data-binding layout: twenty view references fixed
 * at construction and twelve @Bindable variables that the layout's expressions can read. The class
 * is abstract and so are the setters for those variables, so what setting a value does is left to
 * a concrete subclass. Each getter here only returns its protected field. The static inflate and
 * bind overloads go through ViewDataBinding with R.layout.video_list and a binding component,
 * defaulting to DataBindingUtil.getDefaultComponent().
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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
 * Extends ViewDataBinding rather than implementing ViewBinding directly, so the root view and
 * expression evaluation come from that base class; the constructor is protected, so callers obtain
 * instances through the static methods.
 */
public abstract class VideoListBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout childUploadProgress;

  @NonNull
  public final TextView connectToWifiText;

  @NonNull
  public final FrameLayout homeBanner;

  @NonNull
  public final TextView homeBannerText;

  @NonNull
  public final Button importButton;

  @NonNull
  public final ConstraintLayout interruptedView;

  @NonNull
  public final ConstraintLayout noVideoView;

  @NonNull
  public final TextView notCreatedRecordYetText;

  @NonNull
  public final Button openNetworkSetting;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView recordImage;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final LinearLayout successView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView transferringDetailText;

  @NonNull
  public final TextView transferringSummaryText;

  @NonNull
  public final CardView uploadProgress;

  @NonNull
  public final RecyclerView videosView;

  @NonNull
  public final TextView zeroVideoText;

  @Bindable
  protected VideoListViewModel mViewModel;

  @Bindable
  protected List<Video> mVideos;

  @Bindable
  protected List<SelectableVideoItem> mSelectableVideos;

  @Bindable
  protected String mActiveTab;

  @Bindable
  protected User mUser;

  @Bindable
  protected SyncStatus mSyncStatus;

  @Bindable
  protected SyncProgress mSyncProgress;

  /**
   * A boxed Boolean, as are mIsPurchased and mIsEnableConnectDesktopEditor, so it has three
   * states: null before any assignment, then true or false; code that unboxes it must handle null.
   */
  @Bindable
  protected Boolean mSelecting;

  @Bindable
  protected LoadingState mLoading;

  @Bindable
  protected Boolean mIsPurchased;

  @Bindable
  protected Boolean mIsEnableConnectDesktopEditor;

  @Bindable
  protected ImportResult mImportResult;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, and the
   * remaining arguments fill the final view fields one to one; the annotations record that each
   * view is expected to be present.
   */
  protected VideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button cancelButton, @NonNull ConstraintLayout childUploadProgress,
      @NonNull TextView connectToWifiText, @NonNull FrameLayout homeBanner,
      @NonNull TextView homeBannerText, @NonNull Button importButton,
      @NonNull ConstraintLayout interruptedView, @NonNull ConstraintLayout noVideoView,
      @NonNull TextView notCreatedRecordYetText, @NonNull Button openNetworkSetting,
      @NonNull ProgressBar progressBar, @NonNull ImageView recordImage,
      @NonNull Button selectButton, @NonNull LinearLayout successView, @NonNull Toolbar toolbar,
      @NonNull TextView transferringDetailText, @NonNull TextView transferringSummaryText,
      @NonNull CardView uploadProgress, @NonNull RecyclerView videosView,
      @NonNull TextView zeroVideoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.childUploadProgress = childUploadProgress;
    this.connectToWifiText = connectToWifiText;
    this.homeBanner = homeBanner;
    this.homeBannerText = homeBannerText;
    this.importButton = importButton;
    this.interruptedView = interruptedView;
    this.noVideoView = noVideoView;
    this.notCreatedRecordYetText = notCreatedRecordYetText;
    this.openNetworkSetting = openNetworkSetting;
    this.progressBar = progressBar;
    this.recordImage = recordImage;
    this.selectButton = selectButton;
    this.successView = successView;
    this.toolbar = toolbar;
    this.transferringDetailText = transferringDetailText;
    this.transferringSummaryText = transferringSummaryText;
    this.uploadProgress = uploadProgress;
    this.videosView = videosView;
    this.zeroVideoText = zeroVideoText;
  }

  /**
   * Abstract, like every setter in this class; getViewModel only returns mViewModel, so a value
   * set here shows through the getter only if the subclass assigns the field.
   */
  public abstract void setViewModel(@Nullable VideoListViewModel viewModel);

  @Nullable
  public VideoListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVideos(@Nullable List<Video> videos);

  @Nullable
  public List<Video> getVideos() {
    // Returns the list reference as held, with no copy, so changes a caller makes to it affect the
    // stored list.
    return mVideos;
  }

  public abstract void setSelectableVideos(
      @Nullable List<SelectableVideoItem> selectableVideos);

  @Nullable
  public List<SelectableVideoItem> getSelectableVideos() {
    return mSelectableVideos;
  }

  public abstract void setActiveTab(@Nullable String activeTab);

  @Nullable
  public String getActiveTab() {
    return mActiveTab;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setSyncStatus(@Nullable SyncStatus syncStatus);

  @Nullable
  public SyncStatus getSyncStatus() {
    return mSyncStatus;
  }

  public abstract void setSyncProgress(@Nullable SyncProgress syncProgress);

  @Nullable
  public SyncProgress getSyncProgress() {
    return mSyncProgress;
  }

  public abstract void setSelecting(@Nullable Boolean selecting);

  @Nullable
  public Boolean getSelecting() {
    return mSelecting;
  }

  public abstract void setLoading(@Nullable LoadingState loading);

  @Nullable
  public LoadingState getLoading() {
    return mLoading;
  }

  public abstract void setIsPurchased(@Nullable Boolean isPurchased);

  @Nullable
  public Boolean getIsPurchased() {
    return mIsPurchased;
  }

  public abstract void setIsEnableConnectDesktopEditor(
      @Nullable Boolean isEnableConnectDesktopEditor);

  @Nullable
  public Boolean getIsEnableConnectDesktopEditor() {
    return mIsEnableConnectDesktopEditor;
  }

  public abstract void setImportResult(@Nullable ImportResult importResult);

  @Nullable
  public ImportResult getImportResult() {
    return mImportResult;
  }

  /**
   * Supplies the default component from DataBindingUtil, which is global to the app, so callers
   * need no component argument.
   */
  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, though both non-deprecated overloads still forward here with the default
   * component; inflateInternal inflates R.layout.video_list under root, attaching only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic result of inflateInternal as VideoListBinding.
    return ViewDataBinding.<VideoListBinding>inflateInternal(inflater, R.layout.video_list, root, attachToRoot, component);
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in an inflate with no parent and no attaching, through the deprecated overload that
    // passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VideoListBinding>inflateInternal(inflater, R.layout.video_list, null, false, component);
  }

  /**
   * Binds a view tree already inflated from video_list instead of inflating a new one, using the
   * default component.
   */
  public static VideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with the layout id, so the library resolves the
    // binding for video_list, then casts the ViewDataBinding it returns.
    return (VideoListBinding)bind(component, view, R.layout.video_list);
  }
}
