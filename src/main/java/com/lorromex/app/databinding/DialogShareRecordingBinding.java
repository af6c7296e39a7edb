/*
 * Holds the views of the share-recording dialog layout and offers static factories that inflate
 * R.layout.dialog_share_recording or bind an existing view of it. Each factory without a component
 * argument passes DataBindingUtil's default component to its deprecated overload.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class DialogShareRecordingBinding extends ViewDataBinding {
  @NonNull
  public final Button btMoreShareRecording;

  @NonNull
  public final Button btUploadRecording;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShareRecording;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvShareRecording1;

  /**
   * Stores the six view references passed in; with no bindable variables in this class, it only
   * keeps views.
   */
  protected DialogShareRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btMoreShareRecording, Button btUploadRecording, ImageView ivClose,
      ImageView ivShareRecording, TextView textView2, TextView tvShareRecording1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMoreShareRecording = btMoreShareRecording;
    this.btUploadRecording = btUploadRecording;
    this.ivClose = ivClose;
    this.ivShareRecording = ivShareRecording;
    this.textView2 = textView2;
    this.tvShareRecording1 = tvShareRecording1;
  }

  /**
   * The result is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static DialogShareRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating the layout also creates the concrete binding and returns it cast to this type.
    return ViewDataBinding.<DialogShareRecordingBinding>inflateInternal(inflater, R.layout.dialog_share_recording, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogShareRecordingBinding>inflateInternal(inflater, R.layout.dialog_share_recording, null, false, component);
  }

  public static DialogShareRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding found or created for
    // it is of this type.
    return (DialogShareRecordingBinding)bind(component, view, R.layout.dialog_share_recording);
  }
}
