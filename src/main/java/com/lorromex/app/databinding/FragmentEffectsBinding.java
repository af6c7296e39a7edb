/*
 * Exposes the views of the fragment_effects layout as final fields. It also declares the three
 * variables the layout's expressions use: a FilterViewModel and LiveData holders for editing
 * progress and player state. Instances come from the static inflate and bind methods, which pass
 * R.layout.fragment_effects to ViewDataBinding. FragmentEffectsBindingImpl supplies the concrete
 * setters, which write the protected @Bindable fields that the getters return.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.filter.FilterViewModel;
import com.lorromex.app.editing.overlay.MultiOverlayView;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;

public abstract class FragmentEffectsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout anchorMessageE;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout controlsView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final AppCompatImageButton effectNextButton;

  @NonNull
  public final AppCompatImageButton effectPrevButton;

  @NonNull
  public final ImageView filterView;

  @NonNull
  public final FrameLayout ivFilter;

  @NonNull
  public final MultiOverlayView multiOverlayView;

  @NonNull
  public final PlaylistPlayerView playerView;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final ConstraintLayout segmentControlView;

  /**
   * FragmentEffectsBindingImpl sets this view's drawable from the player state on each rebind,
   * switching between the play and pause icons.
   */
  @NonNull
  public final AppCompatImageView startButton;

  /**
   * setViewmodel in FragmentEffectsBindingImpl stores this field without scheduling a rebind,
   * because that class's executeBindings never reads it.
   */
  @Bindable
  protected FilterViewModel mViewmodel;

  /**
   * Holds the LiveData rather than its value. FragmentEffectsBindingImpl reads getValue() on each
   * rebind and hides its progress views while that value is null.
   */
  @Bindable
  protected LiveData<Editor.Progress> mProgress;

  @Bindable
  protected LiveData<PlayerState> mPlayerState;

  /**
   * The third argument counts the observed local fields; FragmentEffectsBindingImpl passes 2, one
   * slot each for player state (id 0) and progress (id 1). The view parameters are matched by
   * position, so an implementation must keep this order.
   */
  protected FragmentEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anchorMessageE, Button cancelButton, ConstraintLayout controlsView,
      Button doneButton, AppCompatImageButton effectNextButton,
      AppCompatImageButton effectPrevButton, ImageView filterView, FrameLayout ivFilter,
      MultiOverlayView multiOverlayView, PlaylistPlayerView playerView,
      RecyclerView recyclerViewFilter, ConstraintLayout segmentControlView,
      AppCompatImageView startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorMessageE = anchorMessageE;
    this.cancelButton = cancelButton;
    this.controlsView = controlsView;
    this.doneButton = doneButton;
    this.effectNextButton = effectNextButton;
    this.effectPrevButton = effectPrevButton;
    this.filterView = filterView;
    this.ivFilter = ivFilter;
    this.multiOverlayView = multiOverlayView;
    this.playerView = playerView;
    this.recyclerViewFilter = recyclerViewFilter;
    this.segmentControlView = segmentControlView;
    this.startButton = startButton;
  }

  /**
   * Callers should set variables through these setters so that LiveData observation and rebinding
   * are updated, which writing a field directly would skip.
   */
  public abstract void setViewmodel(@Nullable FilterViewModel viewmodel);

  public abstract void setProgress(@Nullable LiveData<Editor.Progress> progress);

  public abstract void setPlayerState(@Nullable LiveData<PlayerState> playerState);

  @Nullable
  public FilterViewModel getViewmodel() {
    return mViewmodel;
  }

  @Nullable
  public LiveData<Editor.Progress> getProgress() {
    return mProgress;
  }

  @Nullable
  public LiveData<PlayerState> getPlayerState() {
    return mPlayerState;
  }

  /**
   * Uses DataBindingUtil's default binding component and forwards to the overload that takes one
   * explicitly.
   */
  @NonNull
  public static FragmentEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEffectsBinding>inflateInternal(inflater, R.layout.fragment_effects, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned root view is detached and has no container layout
   * parameters until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static FragmentEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEffectsBinding>inflateInternal(inflater, R.layout.fragment_effects, null, false, component);
  }

  /**
   * Attaches a binding to a view that already contains the fragment_effects layout, rather than
   * inflating it again.
   */
  public static FragmentEffectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEffectsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEffectsBinding)bind(component, view, R.layout.fragment_effects);
  }
}
