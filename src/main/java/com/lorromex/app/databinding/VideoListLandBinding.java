/*
 * Binds the landscape video-list layout R.layout.video_list_land to an object that keeps a final
 * reference to each of its id'd views and holds the variables that the layout's expressions read.
 * The static inflate and bind methods build an instance through ViewDataBinding, which picks the
 * concrete subclass for this layout id. Every setter is abstract, so that subclass decides how a
 * new value is stored and which views it refreshes, while each getter only returns its protected
 * field. Views are fixed once the constructor runs, but the variables start null and can be
 * replaced at any time afterwards.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;
import com.lorromex.app.data.model.ImportResult;
import com.lorromex.app.model.User;
import com.lorromex.app.model.Video;
import com.lorromex.app.recording.chromeos.ChromeosPostPublishBackgroundPopup;
import com.lorromex.app.recording.chromeos.ChromeosPostPublishBackgroundProgressBar;
import com.lorromex.app.sync.SyncProgress;
import com.lorromex.app.sync.SyncStatus;
import com.lorromex.app.videos.LoadingState;
import com.lorromex.app.videos.SelectableVideoItem;
import com.lorromex.app.videos.VideoListViewModel;

import java.util.List;

/**
 * Callers can get instances only from the static factories below, because the class is abstract
 * and its constructor is protected, so code can hold this type without knowing which subclass is
 * behind it.
 */
public abstract class VideoListLandBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it keeps pointing at the same
   * view for the binding's lifetime, even if the layout's children are replaced later.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout childUploadProgress;

  @NonNull
  public final TextView connectToWifiText;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final Toolbar header;

  @NonNull
  public final Toolbar header2;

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
  public final ChromeosPostPublishBackgroundPopup postPublishBackgroundPopup;

  @NonNull
  public final ChromeosPostPublishBackgroundProgressBar postPublishBackgroundProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView recordImage;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final AppCompatImageView settingsImage;

  @NonNull
  public final ImageView settingsQuestion;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final TextView sizeRecordingVideo;

  @NonNull
  public final LinearLayout successView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView transferringDetailText;

  @NonNull
  public final TextView transferringSummaryText;

  @NonNull
  public final TextView tvRecordings;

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
   * A Boolean wrapper rather than a primitive, so null is a third state that getSelecting returns
   * unchanged, and callers that unbox it must check for null first.
   */
  @Bindable
  protected Boolean mSelecting;

  @Bindable
  protected LoadingState mLoading;

  @Bindable
  protected Boolean mIsChromeOS;

  /**
   * Holds the LiveData object itself, not a Boolean, so getIsRecording returns the source, and a
   * caller reading its getValue can still get null if nothing has been set.
   */
  @Bindable
  protected LiveData<Boolean> mIsRecording;

  @Bindable
  protected LiveData<Boolean> mDisableRec;

  @Bindable
  protected Boolean mIsPurchased;

  @Bindable
  protected ImportResult mImportResult;

  /**
   * The parameters after _localFieldCount follow the view fields in alphabetical order and are
   * stored without checks. Several share a type such as TextView, so a caller that swaps two of
   * them still compiles.
   */
  protected VideoListLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, ConstraintLayout childUploadProgress, TextView connectToWifiText,
      LinearLayout deleteButton, Toolbar header, Toolbar header2, FrameLayout homeBanner,
      TextView homeBannerText, Button importButton, ConstraintLayout interruptedView,
      ConstraintLayout noVideoView, TextView notCreatedRecordYetText, Button openNetworkSetting,
      ChromeosPostPublishBackgroundPopup postPublishBackgroundPopup,
      ChromeosPostPublishBackgroundProgressBar postPublishBackgroundProgressBar,
      ProgressBar progressBar, ImageView recordImage, Button selectButton, Button settingsButton,
      AppCompatImageView settingsImage, ImageView settingsQuestion, LinearLayout shareButton,
      TextView sizeRecordingVideo, LinearLayout successView, Toolbar toolbar,
      TextView transferringDetailText, TextView transferringSummaryText, TextView tvRecordings,
      CardView uploadProgress, RecyclerView videosView, TextView zeroVideoText) {
    // The root view and _localFieldCount go to ViewDataBinding first, which uses the count to size
    // the slots it keeps for observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.childUploadProgress = childUploadProgress;
    this.connectToWifiText = connectToWifiText;
    this.deleteButton = deleteButton;
    this.header = header;
    this.header2 = header2;
    this.homeBanner = homeBanner;
    this.homeBannerText = homeBannerText;
    this.importButton = importButton;
    this.interruptedView = interruptedView;
    this.noVideoView = noVideoView;
    this.notCreatedRecordYetText = notCreatedRecordYetText;
    this.openNetworkSetting = openNetworkSetting;
    this.postPublishBackgroundPopup = postPublishBackgroundPopup;
    this.postPublishBackgroundProgressBar = postPublishBackgroundProgressBar;
    this.progressBar = progressBar;
    this.recordImage = recordImage;
    this.selectButton = selectButton;
    this.settingsButton = settingsButton;
    this.settingsImage = settingsImage;
    this.settingsQuestion = settingsQuestion;
    this.shareButton = shareButton;
    this.sizeRecordingVideo = sizeRecordingVideo;
    this.successView = successView;
    this.toolbar = toolbar;
    this.transferringDetailText = transferringDetailText;
    this.transferringSummaryText = transferringSummaryText;
    this.tvRecordings = tvRecordings;
    this.uploadProgress = uploadProgress;
    this.videosView = videosView;
    this.zeroVideoText = zeroVideoText;
  }

  /**
   * This is abstract, so whether getViewModel later sees this value depends on the subclass
   * writing mViewModel, since the getter below only reads that field.
   */
  public abstract void setViewModel(@Nullable VideoListViewModel viewModel);

  @Nullable
  public VideoListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVideos(@Nullable List<Video> videos);

  @Nullable
  public List<Video> getVideos() {
    // Returns the stored list reference itself, so any change a caller makes to it changes the
    // list the binding holds.
    return mVideos;
  }

  public abstract void setSelectableVideos(@Nullable List<SelectableVideoItem> selectableVideos);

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

  public abstract void setIsChromeOS(@Nullable Boolean isChromeOS);

  @Nullable
  public Boolean getIsChromeOS() {
    return mIsChromeOS;
  }

  /**
   * Replacing the LiveData here swaps which source the binding holds, and getIsRecording below
   * returns whatever object was passed last, null included.
   */
  public abstract void setIsRecording(@Nullable LiveData<Boolean> isRecording);

  @Nullable
  public LiveData<Boolean> getIsRecording() {
    return mIsRecording;
  }

  public abstract void setDisableRec(@Nullable LiveData<Boolean> disableRec);

  @Nullable
  public LiveData<Boolean> getDisableRec() {
    return mDisableRec;
  }

  public abstract void setIsPurchased(@Nullable Boolean isPurchased);

  @Nullable
  public Boolean getIsPurchased() {
    return mIsPurchased;
  }

  public abstract void setImportResult(@Nullable ImportResult importResult);

  @Nullable
  public ImportResult getImportResult() {
    return mImportResult;
  }

  /**
   * Supplies DataBindingUtil's default component. The root argument provides layout parameters
   * and, when attachToRoot is true, also receives the inflated view.
   */
  @NonNull
  public static VideoListLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoListLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.video_list_land through ViewDataBinding, which returns the concrete
    // binding for that layout, typed here as this abstract class.
    return ViewDataBinding.<VideoListLandBinding>inflateInternal(inflater, R.layout.video_list_land, root, attachToRoot, component);
  }

  @NonNull
  public static VideoListLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's own layout_* attributes are not applied, so the caller
    // has to set layout parameters when it adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoListLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns the view detached from any parent.
    return ViewDataBinding.<VideoListLandBinding>inflateInternal(inflater, R.layout.video_list_land, null, false, component);
  }

  @NonNull
  public static VideoListLandBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated instead of creating one. The layout id passed along
    // below selects the binding class, so the view should come from R.layout.video_list_land.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoListLandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type for any layout id.
    return (VideoListLandBinding)bind(component, view, R.layout.video_list_land);
  }
}
