/*
 * Declares the binding for the edit controls layout: three public button references plus four
 * bindable variables that the layout reads, a player state, two nullable Booleans and a primitive
 * flag. Setters are abstract so a subclass decides how a change reaches the views, while getters
 * just return the protected fields it writes. The static inflate and bind overloads all route
 * through ViewDataBinding with R.layout.edit_controls_view, those without a component argument
 * supplying DataBindingUtil's default component.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.lorromex.app.videos.PlayerState;

public abstract class EditControlsViewBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final AppCompatImageButton playButton;

  @Bindable
  protected PlayerState mPlayerState;

  /**
   * Boxed and nullable, unlike the primitive mHidePlayButton, so the subclass must handle a null
   * value.
   */
  @Bindable
  protected Boolean mShowBottomBorder;

  @Bindable
  protected Boolean mCanDone;

  @Bindable
  protected boolean mHidePlayButton;

  /**
   * _localFieldCount is forwarded untouched to ViewDataBinding; the three views are stored as
   * given and must already be resolved by the caller.
   */
  protected EditControlsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button doneButton, AppCompatImageButton playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.playButton = playButton;
  }

  public abstract void setPlayerState(@Nullable PlayerState playerState);

  @Nullable
  public PlayerState getPlayerState() {
    return mPlayerState;
  }

  public abstract void setShowBottomBorder(@Nullable Boolean showBottomBorder);

  @Nullable
  public Boolean getShowBottomBorder() {
    return mShowBottomBorder;
  }

  public abstract void setCanDone(@Nullable Boolean canDone);

  @Nullable
  public Boolean getCanDone() {
    return mCanDone;
  }

  public abstract void setHidePlayButton(boolean hidePlayButton);

  public boolean getHidePlayButton() {
    return mHidePlayButton;
  }

  @NonNull
  public static EditControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the only difference from the deprecated overload
    // below is that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditControlsViewBinding>inflateInternal(inflater, R.layout.edit_controls_view, root, attachToRoot, component);
  }

  @NonNull
  public static EditControlsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditControlsViewBinding>inflateInternal(inflater, R.layout.edit_controls_view, null, false, component);
  }

  public static EditControlsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditControlsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding ViewDataBinding creates for this layout, cast to this type.
    return (EditControlsViewBinding)bind(component, view, R.layout.edit_controls_view);
  }
}
