/*
 * Holds typed references to the views of the insert-videos layout, including the playlist player,
 * the scrollable timeline, the insert bottom sheet, two progress indicators and a nested binding
 * for the edit controls. It also holds the variables the layout binds to: an
 * InsertVideosViewModel, a VideoViewModel, and LiveData for the video, the draft playlist, player
 * state, the insert-modal flag, download progress, create-videos progress, the unlocked flag and
 * playback position. Instances come from the static inflate or bind factories, which resolve
 * R.layout.fragment_insert_videos through ViewDataBinding. Data then flows in through the abstract
 * setters, which a concrete subclass implements.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;
import com.lorromex.app.editing.ProgressIndicator;
import com.lorromex.app.editing.insert.InsertBottomSheet;
import com.lorromex.app.editing.insert.InsertVideosViewModel;
import com.lorromex.app.editing.insert.Progress;
import com.lorromex.app.editing.timeline.ScrollablePlaylistTimelineView;
import com.lorromex.app.model.Playlist;
import com.lorromex.app.model.Video;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;
import com.lorromex.app.videos.VideoViewModel;

/**
 * Abstract so that a concrete subclass implements the setters. The view fields are public final
 * and fixed once the constructor has run.
 */
public abstract class FragmentInsertVideosBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout anchorMessage1;

  @NonNull
  public final RecyclerView bottomNavInsert;

  @NonNull
  public final FrameLayout bottomNavInsertWrapper;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A nested binding rather than a view, so the views of the controls layout are reached through
   * it, for example its getRoot for the root view.
   */
  @NonNull
  public final EditControlsViewBinding controlsView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressIndicator createVideosIndicator;

  @NonNull
  public final ProgressIndicator downloadingIndicator;

  @NonNull
  public final TextView dragAndHold;

  @NonNull
  public final InsertBottomSheet insertBottomSheet;

  @NonNull
  public final ImageButton insertButton;

  @NonNull
  public final ImageButton ivPrevious;

  @NonNull
  public final View overlay;

  @NonNull
  public final View overlay1;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final PlaylistPlayerView playerView;

  @NonNull
  public final TextView purchaseStockText;

  @NonNull
  public final FrameLayout purchaseView;

  @NonNull
  public final ScrollablePlaylistTimelineView scrollableTimelineView;

  @NonNull
  public final ConstraintLayout timelineViewWrapper;

  @NonNull
  public final Button transparentView;

  /**
   * The two view models are bound directly as objects rather than wrapped in LiveData. Replacing
   * one therefore goes through its setter, while the LiveData variables below can change by
   * posting new values.
   */
  @Bindable
  protected InsertVideosViewModel mViewModel;

  @Bindable
  protected VideoViewModel mVideoViewModel;

  /**
   * Each LiveData variable starts as null, the Java field default, until the subclass assigns it,
   * and each getter returns that field as it stands.
   */
  @Bindable
  protected LiveData<Video> mVideo;

  @Bindable
  protected LiveData<Playlist> mDraft;

  @Bindable
  protected LiveData<PlayerState> mPlayerState;

  @Bindable
  protected LiveData<Boolean> mInsertModal;

  @Bindable
  protected LiveData<Integer> mDownloadProgress;

  @Bindable
  protected LiveData<Progress> mCreateVideosProgress;

  @Bindable
  protected LiveData<Boolean> mIsUnlocked;

  @Bindable
  protected LiveData<Long> mPositionMs;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. Each view argument, including the
   * nested controls binding, is stored as given, so the caller must pass the matching objects from
   * the inflated layout.
   */
  protected FragmentInsertVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anchorMessage1, RecyclerView bottomNavInsert, FrameLayout bottomNavInsertWrapper,
      ConstraintLayout content, EditControlsViewBinding controlsView,
      CoordinatorLayout coordinatorLayout, ProgressIndicator createVideosIndicator,
      ProgressIndicator downloadingIndicator, TextView dragAndHold,
      InsertBottomSheet insertBottomSheet, ImageButton insertButton, ImageButton ivPrevious,
      View overlay, View overlay1, ImageView playIcon, PlaylistPlayerView playerView,
      TextView purchaseStockText, FrameLayout purchaseView,
      ScrollablePlaylistTimelineView scrollableTimelineView,
      ConstraintLayout timelineViewWrapper, Button transparentView) {
    // The super call has to come first, so the binding's root and component are set up before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorMessage1 = anchorMessage1;
    this.bottomNavInsert = bottomNavInsert;
    this.bottomNavInsertWrapper = bottomNavInsertWrapper;
    this.content = content;
    this.controlsView = controlsView;
    this.coordinatorLayout = coordinatorLayout;
    this.createVideosIndicator = createVideosIndicator;
    this.downloadingIndicator = downloadingIndicator;
    this.dragAndHold = dragAndHold;
    this.insertBottomSheet = insertBottomSheet;
    this.insertButton = insertButton;
    this.ivPrevious = ivPrevious;
    this.overlay = overlay;
    this.overlay1 = overlay1;
    this.playIcon = playIcon;
    this.playerView = playerView;
    this.purchaseStockText = purchaseStockText;
    this.purchaseView = purchaseView;
    this.scrollableTimelineView = scrollableTimelineView;
    this.timelineViewWrapper = timelineViewWrapper;
    this.transparentView = transparentView;
  }

  /**
   * Abstract: how a new view model reaches the views is left to the concrete binding. Null is
   * permitted by the annotation.
   */
  public abstract void setViewModel(@Nullable InsertVideosViewModel viewModel);

  @Nullable
  public InsertVideosViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVideoViewModel(@Nullable VideoViewModel videoViewModel);

  @Nullable
  public VideoViewModel getVideoViewModel() {
    return mVideoViewModel;
  }

  /**
   * The video and draft are separate sources, so the video and the playlist draft can each be
   * replaced without touching the other.
   */
  public abstract void setVideo(@Nullable LiveData<Video> video);

  @Nullable
  public LiveData<Video> getVideo() {
    return mVideo;
  }

  public abstract void setDraft(@Nullable LiveData<Playlist> draft);

  @Nullable
  public LiveData<Playlist> getDraft() {
    return mDraft;
  }

  public abstract void setPlayerState(@Nullable LiveData<PlayerState> playerState);

  @Nullable
  public LiveData<PlayerState> getPlayerState() {
    return mPlayerState;
  }

  public abstract void setInsertModal(@Nullable LiveData<Boolean> insertModal);

  @Nullable
  public LiveData<Boolean> getInsertModal() {
    return mInsertModal;
  }

  /**
   * Download progress is a LiveData of Integer, while create-videos progress uses the Progress
   * type. Each feeds its own ProgressIndicator field declared above.
   */
  public abstract void setDownloadProgress(@Nullable LiveData<Integer> downloadProgress);

  @Nullable
  public LiveData<Integer> getDownloadProgress() {
    return mDownloadProgress;
  }

  public abstract void setCreateVideosProgress(@Nullable LiveData<Progress> createVideosProgress);

  @Nullable
  public LiveData<Progress> getCreateVideosProgress() {
    return mCreateVideosProgress;
  }

  public abstract void setIsUnlocked(@Nullable LiveData<Boolean> isUnlocked);

  @Nullable
  public LiveData<Boolean> getIsUnlocked() {
    return mIsUnlocked;
  }

  public abstract void setPositionMs(@Nullable LiveData<Long> positionMs);

  @Nullable
  public LiveData<Long> getPositionMs() {
    return mPositionMs;
  }

  /**
   * Supplies the default component from DataBindingUtil, giving the same result as the deprecated
   * overload with that value.
   */
  @NonNull
  public static FragmentInsertVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsertVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_insert_videos into parent, attaching only when
    // attachToParent is true, and returns the typed binding for its root.
    return ViewDataBinding.<FragmentInsertVideosBinding>inflateInternal(inflater, R.layout.fragment_insert_videos, parent, attachToParent, component);
  }

  /**
   * With no parent, the root is never attached and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentInsertVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsertVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the inflated root detached, for the caller to add
    // wherever needed.
    return ViewDataBinding.<FragmentInsertVideosBinding>inflateInternal(inflater, R.layout.fragment_insert_videos, null, false, component);
  }

  /**
   * Binds a view that has already been inflated, using the default component, instead of inflating
   * a new one.
   */
  @NonNull
  public static FragmentInsertVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsertVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_insert_videos layout, because that
    // is the layout id ViewDataBinding.bind is given.
    return (FragmentInsertVideosBinding)bind(component, view, R.layout.fragment_insert_videos);
  }
}
