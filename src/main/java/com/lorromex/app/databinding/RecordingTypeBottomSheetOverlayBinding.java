/*
 * Binds the recording_type_bottom_sheet_overlay layout, whose included dialog_recording_type
 * layout is exposed as bottomSheetView, to four nullable Boolean settings. Callers get an instance
 * through the static inflate or bind overloads, which all end in the data binding library's
 * inflateInternal or bind with this layout id. Values are then pushed through the abstract setters
 * that a concrete subclass implements. The getters only read back the protected fields those
 * setters write, so a value shows here only after its setter has run.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class RecordingTypeBottomSheetOverlayBinding extends ViewDataBinding {
  /**
   * Binding of the included layout; the concrete subclass forwards each of the four settings to it
   * when bindings execute.
   */
  @NonNull
  public final DialogRecordingTypeBinding bottomSheetView;

  /**
   * Null until setIsAndroidQOrAbove runs; the same holds for the other three settings below, and
   * null is an accepted value for each.
   */
  @Bindable
  protected Boolean mIsAndroidQOrAbove;

  @Bindable
  protected Boolean mIsRecordMicrophoneEnabled;

  @Bindable
  protected Boolean mShouldRecordInternalAudio;

  @Bindable
  protected Boolean mShowSystemAudioTooltip;

  /**
   * _localFieldCount is the number of observable slots tracked for this binding; the concrete
   * subclass passes 1, for bottomSheetView.
   */
  protected RecordingTypeBottomSheetOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DialogRecordingTypeBinding bottomSheetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetView = bottomSheetView;
  }

  public abstract void setIsAndroidQOrAbove(@Nullable Boolean IsAndroidQOrAbove);

  @Nullable
  public Boolean getIsAndroidQOrAbove() {
    return mIsAndroidQOrAbove;
  }

  public abstract void setIsRecordMicrophoneEnabled(@Nullable Boolean IsRecordMicrophoneEnabled);

  @Nullable
  public Boolean getIsRecordMicrophoneEnabled() {
    return mIsRecordMicrophoneEnabled;
  }

  public abstract void setShouldRecordInternalAudio(@Nullable Boolean ShouldRecordInternalAudio);

  @Nullable
  public Boolean getShouldRecordInternalAudio() {
    return mShouldRecordInternalAudio;
  }

  public abstract void setShowSystemAudioTooltip(@Nullable Boolean ShowSystemAudioTooltip);

  @Nullable
  public Boolean getShowSystemAudioTooltip() {
    return mShowSystemAudioTooltip;
  }

  /**
   * Uses the library's default binding component, and the returned root is not attached to any
   * parent.
   */
  @NonNull
  public static RecordingTypeBottomSheetOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordingTypeBottomSheetOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordingTypeBottomSheetOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordingTypeBottomSheetOverlayBinding>inflateInternal(inflater, R.layout.recording_type_bottom_sheet_overlay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordingTypeBottomSheetOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordingTypeBottomSheetOverlayBinding>inflateInternal(inflater, R.layout.recording_type_bottom_sheet_overlay, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from recording_type_bottom_sheet_overlay; the default
   * component is used.
   */
  public static RecordingTypeBottomSheetOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordingTypeBottomSheetOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecordingTypeBottomSheetOverlayBinding)bind(component, view, R.layout.recording_type_bottom_sheet_overlay);
  }
}
