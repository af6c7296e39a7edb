/*
 * Declares the view fields and static entry points for fragment_control_settings. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with that layout id. The
 * concrete subclass fills the three view fields through the protected constructor.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

/**
 * Binding for the control settings screen: overlay controls or the notification bar, and a "do not
 * ask again" box.
 */
public abstract class FragmentControlSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button allowOverlayButton;

  @NonNull
  public final CheckBox doNotAskAgain;

  @NonNull
  public final Button useNotificationBarButton;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch; the view
   * arguments arrive in the slot order set by the subclass's id map.
   */
  protected FragmentControlSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allowOverlayButton, CheckBox doNotAskAgain,
      Button useNotificationBarButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowOverlayButton = allowOverlayButton;
    this.doNotAskAgain = doNotAskAgain;
    this.useNotificationBarButton = useNotificationBarButton;
  }

  @NonNull
  public static FragmentControlSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, which is null unless the
    // app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentControlSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentControlSettingsBinding>inflateInternal(inflater, R.layout.fragment_control_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentControlSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentControlSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentControlSettingsBinding>inflateInternal(inflater, R.layout.fragment_control_settings, null, false, component);
  }

  public static FragmentControlSettingsBinding bind(@NonNull View view) {
    // Goes through the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentControlSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_control_settings.
    return (FragmentControlSettingsBinding)bind(component, view, R.layout.fragment_control_settings);
  }
}
