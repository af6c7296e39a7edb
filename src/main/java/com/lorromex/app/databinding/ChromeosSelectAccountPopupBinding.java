/*
 * Declares the data-binding type for a layout with an arrow image and a RecyclerView of accounts,
 * both exposed as final fields. ViewDataBinding supplies the root and the binding machinery. Each
 * overload without a component passes DataBindingUtil's default component on to a deprecated
 * overload. That overload calls ViewDataBinding's own inflate or bind with this layout's resource
 * id.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;

public abstract class ChromeosSelectAccountPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final RecyclerView rvAccountList;

  /**
   * The first three arguments go unchanged to ViewDataBinding; _localFieldCount is the number of
   * observable local fields the superclass tracks for this binding.
   */
  protected ChromeosSelectAccountPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrowRight, RecyclerView rvAccountList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.rvAccountList = rvAccountList;
  }

  @NonNull
  public static ChromeosSelectAccountPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosSelectAccountPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The type argument makes inflateInternal return this binding type, built for this layout with
    // the given parent and attach flag.
    return ViewDataBinding.<ChromeosSelectAccountPopupBinding>inflateInternal(inflater, R.layout.chromeos_select_account_popup, parent, attachToParent, component);
  }

  @NonNull
  public static ChromeosSelectAccountPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosSelectAccountPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root gets no parent layout params and stays detached.
    return ViewDataBinding.<ChromeosSelectAccountPopupBinding>inflateInternal(inflater, R.layout.chromeos_select_account_popup, null, false, component);
  }

  public static ChromeosSelectAccountPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosSelectAccountPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout's id lets ViewDataBinding bind the view as this layout; the result is
    // cast to this type.
    return (ChromeosSelectAccountPopupBinding)bind(component, view, R.layout.chromeos_select_account_popup);
  }
}
