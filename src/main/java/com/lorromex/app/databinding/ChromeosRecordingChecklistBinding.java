/*
 * Declares the fields and factory methods shared by implementations of the recording checklist
 * layout binding. Every inflate overload ends in inflateInternal with the
 * chromeos_recording_checklist layout, and the non-deprecated ones fill in the default binding
 * component. The bind methods wrap an existing view instead of inflating.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

/**
 * Binding for the Chrome OS recording checklist dialog: a close button, a "do not show again" box
 * and the "Got it" button.
 */
public abstract class ChromeosRecordingChecklistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CheckBox doNotShowAgainCheckBox;

  @NonNull
  public final Button gotItButton;

  protected ChromeosRecordingChecklistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, CheckBox doNotShowAgainCheckBox,
      Button gotItButton) {
    // The base class receives the local field count before the three views are stored, so
    // subclasses pass their cast views through this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.doNotShowAgainCheckBox = doNotShowAgainCheckBox;
    this.gotItButton = gotItButton;
  }

  @NonNull
  public static ChromeosRecordingChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the component registered through DataBindingUtil,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosRecordingChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChromeosRecordingChecklistBinding>inflateInternal(inflater, R.layout.chromeos_recording_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static ChromeosRecordingChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosRecordingChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout parameters in the root's XML
    // are not applied until the caller adds the view to a parent.
    return ViewDataBinding.<ChromeosRecordingChecklistBinding>inflateInternal(inflater, R.layout.chromeos_recording_checklist, null, false, component);
  }

  public static ChromeosRecordingChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosRecordingChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from the checklist layout; the layout id lets
    // the base class pick the matching implementation.
    return (ChromeosRecordingChecklistBinding)bind(component, view, R.layout.chromeos_recording_checklist);
  }
}
