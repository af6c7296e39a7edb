/*
 * Declares the binding for the adjustments screen: eleven public fields, among them a player view,
 * an overlay view, a filter image and a nested AdjustmentSlidersBinding, plus three bindable
 * variables. The variables are a FilterViewModel and two LiveData holders, for editor progress and
 * player state, whose setters are abstract so a subclass wires them to the views, while getters
 * only return the protected fields. The inflate and bind overloads go through ViewDataBinding with
 * R.layout.fragment_adjustments, the shorter ones adding DataBindingUtil's default component.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.filter.FilterViewModel;
import com.lorromex.app.editing.overlay.MultiOverlayView;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;

public abstract class FragmentAdjustmentsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout anchorMessageA;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout controlsView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView filterView;

  @NonNull
  public final FrameLayout ivFilter;

  @NonNull
  public final MultiOverlayView multiOverlayView;

  @NonNull
  public final PlaylistPlayerView playerView;

  /**
   * Not a View but the binding of an included layout, so the slider views are reached through this
   * object.
   */
  @NonNull
  public final AdjustmentSlidersBinding segmentControlView;

  @NonNull
  public final FrameLayout separator;

  @NonNull
  public final AppCompatImageView startButton;

  @Bindable
  protected FilterViewModel mViewmodel;

  /**
   * Holds the LiveData itself, not its current value; setProgress replaces the holder, not the
   * progress.
   */
  @Bindable
  protected LiveData<Editor.Progress> mProgress;

  @Bindable
  protected LiveData<PlayerState> mPlayerState;

  /**
   * _localFieldCount is passed to ViewDataBinding as is; each view argument is stored without
   * checks, so callers must supply resolved views in this order.
   */
  protected FragmentAdjustmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anchorMessageA, Button cancelButton, ConstraintLayout controlsView,
      Button doneButton, ImageView filterView, FrameLayout ivFilter,
      MultiOverlayView multiOverlayView, PlaylistPlayerView playerView,
      AdjustmentSlidersBinding segmentControlView, FrameLayout separator,
      AppCompatImageView startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorMessageA = anchorMessageA;
    this.cancelButton = cancelButton;
    this.controlsView = controlsView;
    this.doneButton = doneButton;
    this.filterView = filterView;
    this.ivFilter = ivFilter;
    this.multiOverlayView = multiOverlayView;
    this.playerView = playerView;
    this.segmentControlView = segmentControlView;
    this.separator = separator;
    this.startButton = startButton;
  }

  public abstract void setViewmodel(@Nullable FilterViewModel viewmodel);

  @Nullable
  public FilterViewModel getViewmodel() {
    return mViewmodel;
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

  @NonNull
  public static FragmentAdjustmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdjustmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdjustmentsBinding>inflateInternal(inflater, R.layout.fragment_adjustments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdjustmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdjustmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<FragmentAdjustmentsBinding>inflateInternal(inflater, R.layout.fragment_adjustments, null, false, component);
  }

  public static FragmentAdjustmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdjustmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type.
    return (FragmentAdjustmentsBinding)bind(component, view, R.layout.fragment_adjustments);
  }
}
