/*
 * Holds typed references to the views of the fragment_editing layout, plus the variables that
 * layout's binding expressions read, on top of ViewDataBinding. The static inflate and bind
 * methods create or attach an instance by passing R.layout.fragment_editing to ViewDataBinding,
 * and the constructor then stores each supplied view in a final field. Variables go the other way:
 * callers hand view models and LiveData holders to the abstract setters, a concrete subclass
 * implements those setters over the protected @Bindable fields, and the getters return the same
 * fields. Because the class is abstract, every object the factories return is an instance of some
 * concrete subclass.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.OverlayModal;
import com.lorromex.app.editing.ProgressIndicator;
import com.lorromex.app.editing.VideoEditViewModel;
import com.lorromex.app.editing.insert.InsertBottomSheet;
import com.lorromex.app.editing.music.model.Track;
import com.lorromex.app.editing.overlay.MultiOverlayView;
import com.lorromex.app.editing.overlay.OverlayBottomSheet;
import com.lorromex.app.editing.timeline.VideoTimelineView;
import com.lorromex.app.model.Playlist;
import com.lorromex.app.model.Video;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;
import com.lorromex.app.videos.VideoViewModel;

import java.util.List;

public abstract class FragmentEditingBinding extends ViewDataBinding {
  /**
   * Like every final view field here, this is assigned once in the constructor from the views
   * found in the inflated or bound layout, so it keeps pointing at the same view object for the
   * life of the binding.
   */
  @NonNull
  public final FrameLayout anchorMessage;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout bottomImportView;

  @NonNull
  public final RecyclerView bottomNavNormal;

  @NonNull
  public final FrameLayout bottomNavNormalWrapper;

  @NonNull
  public final Button btnImportMusic;

  /**
   * One of five ProgressIndicator fields (concat, downloading, downloading-track, rotating,
   * saving). Each is a separate view instance, so changing one leaves the other four as they were.
   */
  @NonNull
  public final ProgressIndicator concatProgressIndicator;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressIndicator downloadingIndicator;

  @NonNull
  public final ProgressIndicator downloadingTrackIndicator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout headerMusicView;

  @NonNull
  public final InsertBottomSheet insertBottomSheet;

  @NonNull
  public final ImageButton insertVideosButton;

  @NonNull
  public final ImageButton ivMusicTrackTutorial;

  @NonNull
  public final MultiOverlayView multiOverlayView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final OverlayBottomSheet overlayBottomSheet;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final PlaylistPlayerView playerView;

  @NonNull
  public final LinearLayout recentMusicMusicYetInfoView;

  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerMusic;

  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final ProgressIndicator rotatingProgressIndicator;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ProgressIndicator savingProgressIndicator;

  @NonNull
  public final ConstraintLayout settingMusicView;

  @NonNull
  public final VideoTimelineView timelineView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final LinearLayout transparentView;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final ImageButton undoButton;

  /**
   * The variables below are protected so that the subclass's setters can assign them, and each
   * getter returns its field exactly as stored. Java leaves them null until a setter or the
   * subclass assigns them.
   */
  @Bindable
  protected VideoEditViewModel mViewModel;

  @Bindable
  protected VideoViewModel mVideoViewModel;

  /**
   * The LiveData fields hold the holder, not its current value. Code that needs the value calls
   * getValue() on what the getter returns, and that holder may itself be null if nothing was set.
   */
  @Bindable
  protected LiveData<Video> mVideo;

  @Bindable
  protected LiveData<Playlist> mDraft;

  @Bindable
  protected LiveData<List<Playlist>> mPreviousDrafts;

  @Bindable
  protected LiveData<List<Playlist>> mNextDrafts;

  @Bindable
  protected LiveData<Integer> mRotation;

  @Bindable
  protected LiveData<Editor.Progress> mProgress;

  @Bindable
  protected LiveData<Editor.Progress> mConcatProgress;

  @Bindable
  protected LiveData<Integer> mDownloadProgress;

  @Bindable
  protected LiveData<Boolean> mSaving;

  @Bindable
  protected LiveData<PlayerState> mPlayerState;

  @Bindable
  protected LiveData<OverlayModal> mOverlayModal;

  @Bindable
  protected LiveData<Boolean> mInsertModal;

  @Bindable
  protected LiveData<Track> mDownloadTrackProgress;

  /**
   * Takes the binding component, the root view and the count of locally observed fields for
   * ViewDataBinding, then one view per final field, sorted by field name. Parameters are matched
   * by position, and several share a type (five ProgressIndicator, five ImageButton, three
   * RecyclerView, three ConstraintLayout), so two swapped arguments would still compile while
   * wiring the wrong views.
   */
  protected FragmentEditingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anchorMessage, ImageButton backButton, RelativeLayout bottomImportView,
      RecyclerView bottomNavNormal, FrameLayout bottomNavNormalWrapper, Button btnImportMusic,
      ProgressIndicator concatProgressIndicator, ConstraintLayout content,
      CoordinatorLayout coordinatorLayout, ProgressIndicator downloadingIndicator,
      ProgressIndicator downloadingTrackIndicator, Guideline guideline,
      RelativeLayout headerMusicView, InsertBottomSheet insertBottomSheet,
      ImageButton insertVideosButton, ImageButton ivMusicTrackTutorial,
      MultiOverlayView multiOverlayView, View overlay, OverlayBottomSheet overlayBottomSheet,
      ImageView playIcon, PlaylistPlayerView playerView, LinearLayout recentMusicMusicYetInfoView,
      RecyclerView recyclerCategories, RecyclerView recyclerMusic, ImageButton redoButton,
      ProgressIndicator rotatingProgressIndicator, Button saveButton,
      ProgressIndicator savingProgressIndicator, ConstraintLayout settingMusicView,
      VideoTimelineView timelineView, ConstraintLayout toolbar, LinearLayout transparentView,
      TextView tvMusic, ImageButton undoButton) {
    // ViewDataBinding is set up before the fields are filled. The assignments that follow only
    // copy the given references and do no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorMessage = anchorMessage;
    this.backButton = backButton;
    this.bottomImportView = bottomImportView;
    this.bottomNavNormal = bottomNavNormal;
    this.bottomNavNormalWrapper = bottomNavNormalWrapper;
    this.btnImportMusic = btnImportMusic;
    this.concatProgressIndicator = concatProgressIndicator;
    this.content = content;
    this.coordinatorLayout = coordinatorLayout;
    this.downloadingIndicator = downloadingIndicator;
    this.downloadingTrackIndicator = downloadingTrackIndicator;
    this.guideline = guideline;
    this.headerMusicView = headerMusicView;
    this.insertBottomSheet = insertBottomSheet;
    this.insertVideosButton = insertVideosButton;
    this.ivMusicTrackTutorial = ivMusicTrackTutorial;
    this.multiOverlayView = multiOverlayView;
    this.overlay = overlay;
    this.overlayBottomSheet = overlayBottomSheet;
    this.playIcon = playIcon;
    this.playerView = playerView;
    this.recentMusicMusicYetInfoView = recentMusicMusicYetInfoView;
    this.recyclerCategories = recyclerCategories;
    this.recyclerMusic = recyclerMusic;
    this.redoButton = redoButton;
    this.rotatingProgressIndicator = rotatingProgressIndicator;
    this.saveButton = saveButton;
    this.savingProgressIndicator = savingProgressIndicator;
    this.settingMusicView = settingMusicView;
    this.timelineView = timelineView;
    this.toolbar = toolbar;
    this.transparentView = transparentView;
    this.tvMusic = tvMusic;
    this.undoButton = undoButton;
  }

  /**
   * The abstract setters leave it to the subclass to decide what storing a variable triggers. For
   * comparison, FragmentEffectsBindingImpl's setters register the LiveData, set a dirty bit and
   * request a rebind. Callers should go through these setters so that this work happens, rather
   * than expecting a field write to have the same effect.
   */
  public abstract void setViewModel(@Nullable VideoEditViewModel viewModel);

  public abstract void setVideoViewModel(@Nullable VideoViewModel videoViewModel);

  public abstract void setVideo(@Nullable LiveData<Video> video);

  public abstract void setDraft(@Nullable LiveData<Playlist> draft);

  public abstract void setPreviousDrafts(@Nullable LiveData<List<Playlist>> previousDrafts);

  public abstract void setNextDrafts(@Nullable LiveData<List<Playlist>> nextDrafts);

  public abstract void setRotation(@Nullable LiveData<Integer> rotation);

  public abstract void setProgress(@Nullable LiveData<Editor.Progress> progress);

  public abstract void setConcatProgress(@Nullable LiveData<Editor.Progress> concatProgress);

  public abstract void setDownloadProgress(@Nullable LiveData<Integer> downloadProgress);

  public abstract void setSaving(@Nullable LiveData<Boolean> saving);

  public abstract void setPlayerState(@Nullable LiveData<PlayerState> playerState);

  public abstract void setOverlayModal(@Nullable LiveData<OverlayModal> overlayModal);

  public abstract void setInsertModal(@Nullable LiveData<Boolean> insertModal);

  public abstract void setDownloadTrackProgress(@Nullable LiveData<Track> downloadTrackProgress);

  /**
   * Returns the stored reference, not a copy; the result is null when no view model has been set.
   */
  @Nullable
  public VideoEditViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public VideoViewModel getVideoViewModel() {
    return mVideoViewModel;
  }

  @Nullable
  public LiveData<Video> getVideo() {
    return mVideo;
  }

  @Nullable
  public LiveData<Playlist> getDraft() {
    return mDraft;
  }

  @Nullable
  public LiveData<List<Playlist>> getPreviousDrafts() {
    return mPreviousDrafts;
  }

  @Nullable
  public LiveData<List<Playlist>> getNextDrafts() {
    return mNextDrafts;
  }

  @Nullable
  public LiveData<Integer> getRotation() {
    return mRotation;
  }

  @Nullable
  public LiveData<Editor.Progress> getProgress() {
    return mProgress;
  }

  @Nullable
  public LiveData<Editor.Progress> getConcatProgress() {
    return mConcatProgress;
  }

  @Nullable
  public LiveData<Integer> getDownloadProgress() {
    return mDownloadProgress;
  }

  @Nullable
  public LiveData<Boolean> getSaving() {
    return mSaving;
  }

  @Nullable
  public LiveData<PlayerState> getPlayerState() {
    return mPlayerState;
  }

  @Nullable
  public LiveData<OverlayModal> getOverlayModal() {
    return mOverlayModal;
  }

  @Nullable
  public LiveData<Boolean> getInsertModal() {
    return mInsertModal;
  }

  @Nullable
  public LiveData<Track> getDownloadTrackProgress() {
    return mDownloadTrackProgress;
  }

  /**
   * Uses DataBindingUtil's default binding component and forwards to the four-argument inflate.
   */
  @NonNull
  public static FragmentEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_editing under root. Following LayoutInflater's rules, when
   * attachToRoot is false, root only supplies layout parameters and the binding's root view is not
   * added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditingBinding>inflateInternal(inflater, R.layout.fragment_editing, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false. The returned root view is therefore detached and has
   * no container layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditingBinding>inflateInternal(inflater, R.layout.fragment_editing, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_editing layout instead of inflating a new one.
   */
  public static FragmentEditingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks ViewDataBinding to bind the view using the given component and this layout's id, then
   * narrows the result to this type.
   */
  @Deprecated
  public static FragmentEditingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditingBinding)bind(component, view, R.layout.fragment_editing);
  }
}
