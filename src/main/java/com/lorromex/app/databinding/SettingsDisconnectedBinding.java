/*
 * Declares the view fields and factory methods for the disconnected-settings layout and leaves the
 * visibility binding to a subclass. The inflate overloads that take no component pass
 * DataBindingUtil's default component to the overloads that take one. Those call inflateInternal
 * with R.layout.settings_disconnected. bind casts the result of the base class's bind for a view
 * that is already inflated. Callers read the exposed views directly and control visibility through
 * setIsVisible.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class SettingsDisconnectedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout connectButton;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final TextView desktopVideoEditorText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView transferText;

  /**
   * Holds the last value given to setIsVisible; it stays null until set, and getIsVisible returns
   * it unchanged.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * Each view is passed in already located, and since the fields are final they are assigned only
   * here.
   */
  protected SettingsDisconnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout connectButton, TextView connectText, TextView desktopVideoEditorText,
      ImageView imageView, TextView transferText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectButton = connectButton;
    this.connectText = connectText;
    this.desktopVideoEditorText = desktopVideoEditorText;
    this.imageView = imageView;
    this.transferText = transferText;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static SettingsDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsDisconnectedBinding>inflateInternal(inflater, R.layout.settings_disconnected, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view in a
    // hierarchy.
    return ViewDataBinding.<SettingsDisconnectedBinding>inflateInternal(inflater, R.layout.settings_disconnected, null, false, component);
  }

  public static SettingsDisconnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsDisconnectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the base bind returns a binding of another type.
    return (SettingsDisconnectedBinding)bind(component, view, R.layout.settings_disconnected);
  }
}
