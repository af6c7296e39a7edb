/*
 * Holds typed references to the views of the fragment_music layout and three LiveData variables:
 * player state, fade in and fade out. A subclass supplies the views through the constructor and
 * implements the abstract setters, which decide how a new LiveData is stored and observed. The
 * getters return the stored fields as they are. The static inflate and bind overloads without a
 * component pass DataBindingUtil's default component to their deprecated counterparts. Those
 * counterparts ask ViewDataBinding to inflate R.layout.fragment_music or to find the binding for
 * an existing view.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.editing.overlay.MultiOverlayView;
import com.lorromex.app.editing.timeline.VideoTimelineView;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;

public abstract class FragmentMusicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout anchorMessage;

  @NonNull
  public final FrameLayout anchorMessageM;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout blurConstraint;

  @NonNull
  public final TextView blurStrengthTextView;

  @NonNull
  public final Button cancelButtonMusic;

  @NonNull
  public final Button changeButtonMusic;

  @NonNull
  public final ConstraintLayout changeMusicTrackView;

  @NonNull
  public final ConstraintLayout controlMusicView;

  @NonNull
  public final ConstraintLayout controlsTrackView;

  @NonNull
  public final ConstraintLayout controlsView;

  @NonNull
  public final ConstraintLayout controlsVolumeView;

  @NonNull
  public final Button doneButtonMusic;

  /**
   * Typed only as View, so using it as anything more specific needs a cast.
   */
  @NonNull
  public final View fadeRadioGroup;

  @NonNull
  public final TextView fadeTextView;

  @NonNull
  public final MultiOverlayView multiOverlayView;

  @NonNull
  public final ConstraintLayout musicEditView;

  @NonNull
  public final TextView musicVolumeDecreaseButton;

  @NonNull
  public final TextView musicVolumeIncreaseButton;

  @NonNull
  public final LinearLayout musicVolumeStepButtons;

  @NonNull
  public final PlaylistPlayerView playerView;

  /**
   * Typed as View, but FragmentMusicBindingImpl casts it to CheckBox to set its background, so the
   * layout must supply a CheckBox here.
   */
  @NonNull
  public final View rbFadeIn;

  /**
   * Same rule as rbFadeIn: FragmentMusicBindingImpl casts it to CheckBox when setting its
   * background.
   */
  @NonNull
  public final View rbFadeOut;

  @NonNull
  public final LinearLayout speedSeekBarLayout;

  /**
   * Typed as View, but FragmentMusicBindingImpl casts it to AppCompatImageButton to set its play
   * or pause icon.
   */
  @NonNull
  public final View startButtonMusic;

  @NonNull
  public final VideoTimelineView timelineView;

  @NonNull
  public final Barrier trackTopBarrier;

  @NonNull
  public final TextView tvDisplayMusic;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView tvTrackTitle;

  @NonNull
  public final TextView videoVolumeDecreaseButton;

  @NonNull
  public final TextView videoVolumeIncreaseButton;

  @NonNull
  public final View videoVolumeLayout;

  @NonNull
  public final SeekBar videoVolumeSeekBar;

  @NonNull
  public final TextView videoVolumeTitle;

  @NonNull
  public final View viewTrackDivider;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * The LiveData most recently passed to setPlayerState; null until then.
   */
  @Bindable
  protected LiveData<PlayerState> mPlayerState;

  /**
   * The fade-out LiveData last passed to setFadeOut; null until then.
   */
  @Bindable
  protected LiveData<Boolean> mFadeOut;

  /**
   * The fade-in LiveData last passed to setFadeIn; null until then.
   */
  @Bindable
  protected LiveData<Boolean> mFadeIn;

  /**
   * _localFieldCount tells the base class how many observer slots to reserve. Each view argument
   * is stored unchanged in the field of the same name, so subclasses must pass views in exactly
   * this parameter order.
   */
  protected FragmentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anchorMessage, FrameLayout anchorMessageM, Barrier barrier,
      ConstraintLayout blurConstraint, TextView blurStrengthTextView, Button cancelButtonMusic,
      Button changeButtonMusic, ConstraintLayout changeMusicTrackView,
      ConstraintLayout controlMusicView, ConstraintLayout controlsTrackView,
      ConstraintLayout controlsView, ConstraintLayout controlsVolumeView, Button doneButtonMusic,
      View fadeRadioGroup, TextView fadeTextView, MultiOverlayView multiOverlayView,
      ConstraintLayout musicEditView, TextView musicVolumeDecreaseButton,
      TextView musicVolumeIncreaseButton, LinearLayout musicVolumeStepButtons,
      PlaylistPlayerView playerView, View rbFadeIn, View rbFadeOut, LinearLayout speedSeekBarLayout,
      View startButtonMusic, VideoTimelineView timelineView, Barrier trackTopBarrier,
      TextView tvDisplayMusic, TextView tvTrack, TextView tvTrackTitle,
      TextView videoVolumeDecreaseButton, TextView videoVolumeIncreaseButton,
      View videoVolumeLayout, SeekBar videoVolumeSeekBar, TextView videoVolumeTitle,
      View viewTrackDivider, SeekBar volumeSeekBar) {
    // The base class must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorMessage = anchorMessage;
    this.anchorMessageM = anchorMessageM;
    this.barrier = barrier;
    this.blurConstraint = blurConstraint;
    this.blurStrengthTextView = blurStrengthTextView;
    this.cancelButtonMusic = cancelButtonMusic;
    this.changeButtonMusic = changeButtonMusic;
    this.changeMusicTrackView = changeMusicTrackView;
    this.controlMusicView = controlMusicView;
    this.controlsTrackView = controlsTrackView;
    this.controlsView = controlsView;
    this.controlsVolumeView = controlsVolumeView;
    this.doneButtonMusic = doneButtonMusic;
    this.fadeRadioGroup = fadeRadioGroup;
    this.fadeTextView = fadeTextView;
    this.multiOverlayView = multiOverlayView;
    this.musicEditView = musicEditView;
    this.musicVolumeDecreaseButton = musicVolumeDecreaseButton;
    this.musicVolumeIncreaseButton = musicVolumeIncreaseButton;
    this.musicVolumeStepButtons = musicVolumeStepButtons;
    this.playerView = playerView;
    this.rbFadeIn = rbFadeIn;
    this.rbFadeOut = rbFadeOut;
    this.speedSeekBarLayout = speedSeekBarLayout;
    this.startButtonMusic = startButtonMusic;
    this.timelineView = timelineView;
    this.trackTopBarrier = trackTopBarrier;
    this.tvDisplayMusic = tvDisplayMusic;
    this.tvTrack = tvTrack;
    this.tvTrackTitle = tvTrackTitle;
    this.videoVolumeDecreaseButton = videoVolumeDecreaseButton;
    this.videoVolumeIncreaseButton = videoVolumeIncreaseButton;
    this.videoVolumeLayout = videoVolumeLayout;
    this.videoVolumeSeekBar = videoVolumeSeekBar;
    this.videoVolumeTitle = videoVolumeTitle;
    this.viewTrackDivider = viewTrackDivider;
    this.volumeSeekBar = volumeSeekBar;
  }

  /**
   * Abstract so the subclass can move its observer to the new LiveData and schedule a rebind.
   */
  public abstract void setPlayerState(@Nullable LiveData<PlayerState> playerState);

  @Nullable
  public LiveData<PlayerState> getPlayerState() {
    // Returns the LiveData itself, not its current value.
    return mPlayerState;
  }

  public abstract void setFadeOut(@Nullable LiveData<Boolean> fadeOut);

  @Nullable
  public LiveData<Boolean> getFadeOut() {
    return mFadeOut;
  }

  public abstract void setFadeIn(@Nullable LiveData<Boolean> fadeIn);

  @Nullable
  public LiveData<Boolean> getFadeIn() {
    return mFadeIn;
  }

  /**
   * Follows the usual LayoutInflater rule: with attachToRoot false, root only supplies layout
   * params and the inflated view is not added to it.
   */
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding is created for the inflated views.
    return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent-supplied layout
   * params.
   */
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_music layout.
   */
  public static FragmentMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is made with the fragment_music layout id.
    return (FragmentMusicBinding)bind(component, view, R.layout.fragment_music);
  }
}
