/*
 * Declares the binding for the speed-editing fragment layout. It holds final references to
 * fourteen views of that layout and four bindable variables: a draft, a speed view model, progress
 * and player state. Subclasses implement the setters, while the getters here only return the
 * stored field. All the static inflate and bind methods resolve R.layout.fragment_speed and cast
 * the result to this type.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.overlay.MultiOverlayView;
import com.lorromex.app.editing.speed.SpeedViewModel;
import com.lorromex.app.model.Video;
import com.lorromex.app.ui.viewcustom.IndicatorSeekbar;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;

public abstract class FragmentSpeedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout anchorMessage2;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout controlsView;

  @NonNull
  public final Button decreaseSpeedButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button increaseSpeedButton;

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
  public final AppCompatImageButton playButton;

  @NonNull
  public final PlaylistPlayerView playerView;

  @NonNull
  public final IndicatorSeekbar speedSeek;

  /**
   * These bindable fields are written by the subclass setters; the getters below return them as
   * stored, which is null until a setter runs.
   */
  @Bindable
  protected LiveData<Video> mDraft;

  @Bindable
  protected SpeedViewModel mViewModel;

  @Bindable
  protected LiveData<Editor.Progress> mProgress;

  @Bindable
  protected LiveData<PlayerState> mPlayerState;

  /**
   * _localFieldCount sets how many observer slots the base class reserves, and each view argument
   * is stored unchanged in its matching field.
   */
  protected FragmentSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anchorMessage2, Button cancelButton, ConstraintLayout controlsView,
      Button decreaseSpeedButton, Button doneButton, Button increaseSpeedButton,
      Barrier keepAudioBottomBarrier, SwitchCompat keepAudioSwitch, TextView keepAudioText,
      Barrier keepAudioTopBarrier, MultiOverlayView multiOverlayView,
      AppCompatImageButton playButton, PlaylistPlayerView playerView, IndicatorSeekbar speedSeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorMessage2 = anchorMessage2;
    this.cancelButton = cancelButton;
    this.controlsView = controlsView;
    this.decreaseSpeedButton = decreaseSpeedButton;
    this.doneButton = doneButton;
    this.increaseSpeedButton = increaseSpeedButton;
    this.keepAudioBottomBarrier = keepAudioBottomBarrier;
    this.keepAudioSwitch = keepAudioSwitch;
    this.keepAudioText = keepAudioText;
    this.keepAudioTopBarrier = keepAudioTopBarrier;
    this.multiOverlayView = multiOverlayView;
    this.playButton = playButton;
    this.playerView = playerView;
    this.speedSeek = speedSeek;
  }

  /**
   * Abstract, so the subclass decides how the draft is observed and bound.
   */
  public abstract void setDraft(@Nullable LiveData<Video> Draft);

  @Nullable
  public LiveData<Video> getDraft() {
    return mDraft;
  }

  public abstract void setViewModel(@Nullable SpeedViewModel viewModel);

  @Nullable
  public SpeedViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProgress(@Nullable LiveData<Editor.Progress> Progress);

  @Nullable
  public LiveData<Editor.Progress> getProgress() {
    return mProgress;
  }

  public abstract void setPlayerState(@Nullable LiveData<PlayerState> PlayerState);

  @Nullable
  public LiveData<PlayerState> getPlayerState() {
    return mPlayerState;
  }

  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the cast relies on the layout id
    // producing a binding of this type.
    return (FragmentSpeedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_speed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (FragmentSpeedBinding)ViewDataBinding.<FragmentSpeedBinding>inflateInternal(inflater, R.layout.fragment_speed, null, false, component);
  }

  public static FragmentSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from the fragment_speed layout and casts the result to this type.
    return (FragmentSpeedBinding)bind(component, view, R.layout.fragment_speed);
  }
}
