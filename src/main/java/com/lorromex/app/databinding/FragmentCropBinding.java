/*
 * Declares the crop screen's fourteen views, its four bindable inputs, and the static ways to
 * inflate or bind fragment_crop. The views arrive through the protected constructor from a
 * concrete subclass, which also implements the four abstract setters. The getters here only read
 * back the protected fields. Each inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the fragment_crop layout id, so all of them yield the same binding
 * type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.kimhuy95.cropperview.CropImageView;
import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.crop.CropViewModel;
import com.lorromex.app.editing.facecam.AspectRatio;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;

/**
 * Binding for the crop screen: the player, the crop overlay, the ratio buttons and the done and
 * cancel controls, bound to the crop view model.
 */
public abstract class FragmentCropBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout anchorMessageC;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout controlsView;

  @NonNull
  public final CropImageView cropOverlayView;

  @NonNull
  public final ConstraintLayout cropSizesView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final PlaylistPlayerView playerView;

  @NonNull
  public final Button ratio16x9Button;

  @NonNull
  public final Button ratio1x1Button;

  @NonNull
  public final Button ratio4x5Button;

  @NonNull
  public final Button ratio9x16Button;

  @NonNull
  public final Button ratioCustomButton;

  @Bindable
  protected LiveData<AspectRatio> mAspectRatio;

  @Bindable
  protected LiveData<PlayerState> mPlayerState;

  @Bindable
  protected LiveData<Editor.Progress> mProgress;

  /**
   * mViewModel is the only input held as a plain object rather than wrapped in LiveData.
   */
  @Bindable
  protected CropViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable inputs the subclass may watch; the
   * view arguments are assigned one to one to the final fields below.
   */
  protected FragmentCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anchorMessageC, Button cancelButton, ConstraintLayout controlsView,
      CropImageView cropOverlayView, ConstraintLayout cropSizesView, Button doneButton,
      TextView messageText, AppCompatImageButton playButton, PlaylistPlayerView playerView,
      Button ratio16x9Button, Button ratio1x1Button, Button ratio4x5Button, Button ratio9x16Button,
      Button ratioCustomButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorMessageC = anchorMessageC;
    this.cancelButton = cancelButton;
    this.controlsView = controlsView;
    this.cropOverlayView = cropOverlayView;
    this.cropSizesView = cropSizesView;
    this.doneButton = doneButton;
    this.messageText = messageText;
    this.playButton = playButton;
    this.playerView = playerView;
    this.ratio16x9Button = ratio16x9Button;
    this.ratio1x1Button = ratio1x1Button;
    this.ratio4x5Button = ratio4x5Button;
    this.ratio9x16Button = ratio9x16Button;
    this.ratioCustomButton = ratioCustomButton;
  }

  /**
   * Implemented by the subclass; getAspectRatio returns the mAspectRatio field, which stays null
   * until assigned.
   */
  public abstract void setAspectRatio(@Nullable LiveData<AspectRatio> aspectRatio);

  @Nullable
  public LiveData<AspectRatio> getAspectRatio() {
    return mAspectRatio;
  }

  public abstract void setPlayerState(@Nullable LiveData<PlayerState> playerState);

  @Nullable
  public LiveData<PlayerState> getPlayerState() {
    return mPlayerState;
  }

  public abstract void setProgress(@Nullable LiveData<Editor.Progress> progress);

  @Nullable
  public LiveData<Editor.Progress> getProgress() {
    return mProgress;
  }

  public abstract void setViewModel(@Nullable CropViewModel viewModel);

  @Nullable
  public CropViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * LiveData inputs are only followed by a binding once a lifecycle owner has been set on it, so
   * callers set one on the returned binding.
   */
  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant that takes the component explicitly, typed as Object; the other inflate
    // overloads that take a root end here.
    return ViewDataBinding.<FragmentCropBinding>inflateInternal(inflater, R.layout.fragment_crop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentCropBinding>inflateInternal(inflater, R.layout.fragment_crop, null, false, component);
  }

  public static FragmentCropBinding bind(@NonNull View view) {
    // Uses the default component, like the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCropBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be the root of an inflated fragment_crop.
    return (FragmentCropBinding)bind(component, view, R.layout.fragment_crop);
  }
}
