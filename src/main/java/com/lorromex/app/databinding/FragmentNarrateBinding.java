/*
 * Declares typed view references and observable inputs for the narration screen layout, and leaves
 * writing those inputs into views to a subclass. The inflate and bind factories create or attach
 * an instance for R.layout.fragment_narrate through ViewDataBinding. The constructor stores the
 * fifteen views it is given. Each of the eight bindable inputs pairs an abstract setter with a
 * getter that returns its protected field, and callers supply LiveData sources and a
 * NarrateViewModel through those setters.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.narrate.NarrateViewModel;
import com.lorromex.app.editing.narrate.Voice;
import com.lorromex.app.editing.overlay.MultiOverlayView;
import com.lorromex.app.editing.timeline.VideoTimelineView;
import com.lorromex.app.model.Video;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;

import java.util.List;

/**
 * Every view field is final and marked non-null, so each is assigned once in the constructor and
 * callers can use it without a null check.
 */
public abstract class FragmentNarrateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout anchorMessageN;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout controlsView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Barrier keepAudioBottomBarrier;

  @NonNull
  public final SwitchCompat keepAudioSwitch;

  @NonNull
  public final TextView keepAudioText;

  @NonNull
  public final Barrier keepAudioTopBarrier;

  @NonNull
  public final MultiOverlayView multiOverlayView;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final PlaylistPlayerView playerView;

  @NonNull
  public final Button recButton;

  @NonNull
  public final VideoTimelineView timelineView;

  @Bindable
  protected LiveData<Video> mDraft;

  @Bindable
  protected NarrateViewModel mViewModel;

  /**
   * Editor.Progress is wrapped in LiveData like the other inputs except the view model, so each
   * value can change over time while the binding observes it.
   */
  @Bindable
  protected LiveData<Editor.Progress> mProgress;

  @Bindable
  protected LiveData<List<Voice>> mVoices;

  @Bindable
  protected LiveData<Voice> mRecordingVoice;

  @Bindable
  protected LiveData<Boolean> mIsSavingRecording;

  @Bindable
  protected LiveData<Integer> mCountdown;

  @Bindable
  protected LiveData<PlayerState> mPlayerState;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
   * The views arrive already cast and in this parameter order, so a subclass must pass them to
   * match it.
   */
  protected FragmentNarrateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anchorMessageN, Button cancelButton, ConstraintLayout container,
      ConstraintLayout controlsView, TextView countdownText, Button doneButton,
      Barrier keepAudioBottomBarrier, SwitchCompat keepAudioSwitch, TextView keepAudioText,
      Barrier keepAudioTopBarrier, MultiOverlayView multiOverlayView, ImageButton pauseButton,
      PlaylistPlayerView playerView, Button recButton, VideoTimelineView timelineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorMessageN = anchorMessageN;
    this.cancelButton = cancelButton;
    this.container = container;
    this.controlsView = controlsView;
    this.countdownText = countdownText;
    this.doneButton = doneButton;
    this.keepAudioBottomBarrier = keepAudioBottomBarrier;
    this.keepAudioSwitch = keepAudioSwitch;
    this.keepAudioText = keepAudioText;
    this.keepAudioTopBarrier = keepAudioTopBarrier;
    this.multiOverlayView = multiOverlayView;
    this.pauseButton = pauseButton;
    this.playerView = playerView;
    this.recButton = recButton;
    this.timelineView = timelineView;
  }

  /**
   * The getter returns the field as it stands, which stays null unless a subclass setter has
   * written it.
   */
  public abstract void setDraft(@Nullable LiveData<Video> draft);

  @Nullable
  public LiveData<Video> getDraft() {
    return mDraft;
  }

  public abstract void setViewModel(@Nullable NarrateViewModel viewModel);

  @Nullable
  public NarrateViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProgress(@Nullable LiveData<Editor.Progress> progress);

  @Nullable
  public LiveData<Editor.Progress> getProgress() {
    return mProgress;
  }

  public abstract void setVoices(@Nullable LiveData<List<Voice>> voices);

  @Nullable
  public LiveData<List<Voice>> getVoices() {
    return mVoices;
  }

  public abstract void setRecordingVoice(@Nullable LiveData<Voice> recordingVoice);

  @Nullable
  public LiveData<Voice> getRecordingVoice() {
    return mRecordingVoice;
  }

  public abstract void setIsSavingRecording(@Nullable LiveData<Boolean> isSavingRecording);

  @Nullable
  public LiveData<Boolean> getIsSavingRecording() {
    return mIsSavingRecording;
  }

  public abstract void setCountdown(@Nullable LiveData<Integer> countdown);

  @Nullable
  public LiveData<Integer> getCountdown() {
    return mCountdown;
  }

  public abstract void setPlayerState(@Nullable LiveData<PlayerState> playerState);

  @Nullable
  public LiveData<PlayerState> getPlayerState() {
    return mPlayerState;
  }

  @NonNull
  public static FragmentNarrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil. With attachToRoot false, root only
    // supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNarrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_narrate and returns the binding the library associates
    // with that layout id, cast to this type.
    return ViewDataBinding.<FragmentNarrateBinding>inflateInternal(inflater, R.layout.fragment_narrate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNarrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNarrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the returned root view has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<FragmentNarrateBinding>inflateInternal(inflater, R.layout.fragment_narrate, null, false, component);
  }

  @NonNull
  public static FragmentNarrateBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one. The view must be the
    // root of a fragment_narrate layout for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNarrateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNarrateBinding)bind(component, view, R.layout.fragment_narrate);
  }
}
