/*
 * Typed handle for the fragment_record_camera layout. It holds the seven views the layout exposes,
 * including the CameraView and the start, stop and switch controls, plus four bindable LiveData
 * variables: timer text, count-down flag, recording flag and record-button text. The setters are
 * abstract, so a subclass decides how each value is observed and when the views are rewritten,
 * while the getters here only return what was last stored. The static inflate overloads build the
 * layout, and bind wraps a view already inflated from it.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.otaliastudios.cameraview.CameraView;
import com.lorromex.app.R;

public abstract class FragmentRecordCameraBinding extends ViewDataBinding {
  @NonNull
  public final TextView btStartRecCamera;

  @NonNull
  public final ImageView btStopRecCamera;

  @NonNull
  public final ImageView btSwitchCamera;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView tvRecordCamTimeLeft;

  @NonNull
  public final TextView tvRecordCamTimeRight;

  @NonNull
  public final TextView tvRecordCamTimeTop;

  /**
   * The four bindable fields hold whatever LiveData was last passed to the matching setter, or
   * null. The getters return the holder itself, not the String or Boolean inside it.
   */
  @Bindable
  protected LiveData<String> mTimerText;

  @Bindable
  protected LiveData<Boolean> mIsCountDown;

  @Bindable
  protected LiveData<Boolean> mIsRecording;

  @Bindable
  protected LiveData<String> mRecButtonText;

  /**
   * Only stores the view references. _localFieldCount tells the base class how many observable
   * slots to track, and the subclass passes one per LiveData variable.
   */
  protected FragmentRecordCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btStartRecCamera, ImageView btStopRecCamera, ImageView btSwitchCamera,
      CameraView cameraView, TextView tvRecordCamTimeLeft, TextView tvRecordCamTimeRight,
      TextView tvRecordCamTimeTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btStartRecCamera = btStartRecCamera;
    this.btStopRecCamera = btStopRecCamera;
    this.btSwitchCamera = btSwitchCamera;
    this.cameraView = cameraView;
    this.tvRecordCamTimeLeft = tvRecordCamTimeLeft;
    this.tvRecordCamTimeRight = tvRecordCamTimeRight;
    this.tvRecordCamTimeTop = tvRecordCamTimeTop;
  }

  /**
   * Abstract so the implementing subclass can register the LiveData and request a rebind as well
   * as storing the field.
   */
  public abstract void setTimerText(@Nullable LiveData<String> timerText);

  @Nullable
  public LiveData<String> getTimerText() {
    return mTimerText;
  }

  public abstract void setIsCountDown(@Nullable LiveData<Boolean> isCountDown);

  @Nullable
  public LiveData<Boolean> getIsCountDown() {
    return mIsCountDown;
  }

  public abstract void setIsRecording(@Nullable LiveData<Boolean> isRecording);

  @Nullable
  public LiveData<Boolean> getIsRecording() {
    return mIsRecording;
  }

  public abstract void setRecButtonText(@Nullable LiveData<String> recButtonText);

  @Nullable
  public LiveData<String> getRecButtonText() {
    return mRecButtonText;
  }

  /**
   * Both short inflate overloads use DataBindingUtil.getDefaultComponent(). With attachToRoot
   * false, the root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentRecordCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecordCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordCameraBinding>inflateInternal(inflater, R.layout.fragment_record_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecordCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordCameraBinding>inflateInternal(inflater, R.layout.fragment_record_camera, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating one. The cast in the deprecated overload
   * assumes the view came from fragment_record_camera.
   */
  public static FragmentRecordCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecordCameraBinding)bind(component, view, R.layout.fragment_record_camera);
  }
}
