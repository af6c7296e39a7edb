/*
 * Exposes the views of the fragment_chromeos_control_setting layout as typed fields and offers
 * static ways to create that binding. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * must hand the matching views to the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class FragmentChromeosControlSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button allowOverlayButton;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvHeader;

  /**
   * Each view is assigned once here. _localFieldCount goes to the base class, which uses it to
   * size its table of observed fields.
   */
  protected FragmentChromeosControlSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allowOverlayButton, ConstraintLayout headerView,
      ImageView imageView, ImageView logo, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowOverlayButton = allowOverlayButton;
    this.headerView = headerView;
    this.imageView = imageView;
    this.logo = logo;
    this.tvHeader = tvHeader;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is
   * returned unattached.
   */
  @NonNull
  public static FragmentChromeosControlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChromeosControlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChromeosControlSettingBinding>inflateInternal(inflater, R.layout.fragment_chromeos_control_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a parent.
   */
  @NonNull
  public static FragmentChromeosControlSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChromeosControlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChromeosControlSettingBinding>inflateInternal(inflater, R.layout.fragment_chromeos_control_setting, null, false, component);
  }

  /**
   * view should be the root of an inflated fragment_chromeos_control_setting layout; the binding
   * found for it is cast to this type.
   */
  public static FragmentChromeosControlSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChromeosControlSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChromeosControlSettingBinding)bind(component, view, R.layout.fragment_chromeos_control_setting);
  }
}
