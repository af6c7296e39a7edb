/*
 * Declares the trim screen's binding, with public handles on the player, overlay, timeline,
 * segment control, time label and the included edit-controls layout. It also holds six bindable
 * inputs: draft playlist, extreme, extreme mode, progress, player state and a TrimViewModel.
 * Subclasses implement the abstract setters, which decide how a new input is stored, observed and
 * rebound, and the getters read the stored fields back. Static inflate and bind methods produce an
 * instance from R.layout.fragment_trim or from an inflated view.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.overlay.MultiOverlayView;
import com.lorromex.app.editing.timeline.ExtremeMode;
import com.lorromex.app.editing.timeline.VideoTimelineView;
import com.lorromex.app.editing.trim.TrimViewModel;
import com.lorromex.app.model.Extreme;
import com.lorromex.app.model.Playlist;
import com.lorromex.app.ui.viewcustom.SegmentControlView;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;

public abstract class FragmentTrimBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout anchorMessageT;

  /**
   * A binding for an included layout rather than a plain view, so the views inside it are reached
   * through this object's own fields.
   */
  @NonNull
  public final EditControlsViewBinding controlsView;

  @NonNull
  public final MultiOverlayView multiOverlayView;

  @NonNull
  public final PlaylistPlayerView playerView;

  @NonNull
  public final SegmentControlView segmentControl;

  @NonNull
  public final ConstraintLayout segmentControlView;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final VideoTimelineView timelineView;

  @NonNull
  public final FrameLayout timelineViewWrapper;

  @Bindable
  protected LiveData<Playlist> mDraft;

  @Bindable
  protected LiveData<Extreme> mExtreme;

  @Bindable
  protected TrimViewModel mViewModel;

  @Bindable
  protected LiveData<Editor.Progress> mProgress;

  @Bindable
  protected LiveData<PlayerState> mPlayerState;

  @Bindable
  protected LiveData<ExtremeMode> mExtremeMode;

  /**
   * Callers pass each view already looked up in the inflated layout. _localFieldCount sizes the
   * base class's table of observed fields, so it must cover every local id the setters register.
   */
  protected FragmentTrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anchorMessageT, EditControlsViewBinding controlsView,
      MultiOverlayView multiOverlayView, PlaylistPlayerView playerView,
      SegmentControlView segmentControl, ConstraintLayout segmentControlView, TextView timeLabel,
      VideoTimelineView timelineView, FrameLayout timelineViewWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorMessageT = anchorMessageT;
    this.controlsView = controlsView;
    this.multiOverlayView = multiOverlayView;
    this.playerView = playerView;
    this.segmentControl = segmentControl;
    this.segmentControlView = segmentControlView;
    this.timeLabel = timeLabel;
    this.timelineView = timelineView;
    this.timelineViewWrapper = timelineViewWrapper;
  }

  /**
   * Abstract, so the implementation decides whether a new draft is observed and whether a rebind
   * is scheduled. Inputs should go through these setters rather than the fields, or the views may
   * not refresh.
   */
  public abstract void setDraft(@Nullable LiveData<Playlist> draft);

  @Nullable
  public LiveData<Playlist> getDraft() {
    return mDraft;
  }

  public abstract void setExtreme(@Nullable LiveData<Extreme> extreme);

  @Nullable
  public LiveData<Extreme> getExtreme() {
    return mExtreme;
  }

  public abstract void setViewModel(@Nullable TrimViewModel viewModel);

  @Nullable
  public TrimViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProgress(@Nullable LiveData<Editor.Progress> progress);

  @Nullable
  public LiveData<Editor.Progress> getProgress() {
    return mProgress;
  }

  public abstract void setPlayerState(@Nullable LiveData<PlayerState> playerState);

  @Nullable
  public LiveData<PlayerState> getPlayerState() {
    return mPlayerState;
  }

  public abstract void setExtremeMode(@Nullable LiveData<ExtremeMode> extremeMode);

  @Nullable
  public LiveData<ExtremeMode> getExtremeMode() {
    return mExtremeMode;
  }

  @NonNull
  public static FragmentTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; every inflate overload ends at inflateInternal with
    // R.layout.fragment_trim.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With root given but false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentTrimBinding>inflateInternal(inflater, R.layout.fragment_trim, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached and without parent
    // layout params.
    return ViewDataBinding.<FragmentTrimBinding>inflateInternal(inflater, R.layout.fragment_trim, null, false, component);
  }

  public static FragmentTrimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentTrimBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the mapper builds for this view, and the result is cast
    // to this type.
    return (FragmentTrimBinding)bind(component, view, R.layout.fragment_trim);
  }
}
