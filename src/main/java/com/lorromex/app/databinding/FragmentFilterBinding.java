/*
 * Binds the fragment_filter layout to thirteen view references and three bindable variables. The
 * views include a playlist player view, an overlay view, the filter navigation buttons and a
 * filter list; the variables are a FilterViewModel, a LiveData of editor progress and a LiveData
 * of player state. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which builds the concrete subclass that implements the setters. Each getter returns whatever its
 * setter last stored, or null before any call.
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

/**
 * The final view fields are assigned once in the constructor and keep pointing at the same views
 * for the binding's lifetime.
 */
public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout anchorMessageF;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout controlsView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final AppCompatImageButton filterNextButton;

  @NonNull
  public final AppCompatImageButton filterPrevButton;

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

  @NonNull
  public final AppCompatImageView startButton;

  /**
   * Protected so the subclass setters can write them; the getters below read them back.
   */
  @Bindable
  protected FilterViewModel mViewmodel;

  @Bindable
  protected LiveData<Editor.Progress> mProgress;

  @Bindable
  protected LiveData<PlayerState> mPlayerState;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; the views arrive in the
   * order the subclass maps them from the inflated tree.
   */
  protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anchorMessageF, Button cancelButton, ConstraintLayout controlsView,
      Button doneButton, AppCompatImageButton filterNextButton,
      AppCompatImageButton filterPrevButton, ImageView filterView, FrameLayout ivFilter,
      MultiOverlayView multiOverlayView, PlaylistPlayerView playerView,
      RecyclerView recyclerViewFilter, ConstraintLayout segmentControlView,
      AppCompatImageView startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorMessageF = anchorMessageF;
    this.cancelButton = cancelButton;
    this.controlsView = controlsView;
    this.doneButton = doneButton;
    this.filterNextButton = filterNextButton;
    this.filterPrevButton = filterPrevButton;
    this.filterView = filterView;
    this.ivFilter = ivFilter;
    this.multiOverlayView = multiOverlayView;
    this.playerView = playerView;
    this.recyclerViewFilter = recyclerViewFilter;
    this.segmentControlView = segmentControlView;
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
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_filter into root when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the layout root gets no parent layout params and is not attached.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
  }

  public static FragmentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id, so the view must be the root of an inflated
    // fragment_filter layout.
    return (FragmentFilterBinding)bind(component, view, R.layout.fragment_filter);
  }
}
