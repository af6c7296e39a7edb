/*
 * Declares the binding type for the item_visibility data-binding layout and exposes its three
 * views as fields. It delegates inflation and binding to ViewDataBinding. That class picks the
 * concrete binding for R.layout.item_visibility and returns it as this abstract type. The
 * overloads without a component use the default component from DataBindingUtil.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class ItemVisibilityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvVisibility;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observed fields
   * from it.
   */
  protected ItemVisibilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountView, ImageView ivSelected, TextView tvVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountView = accountView;
    this.ivSelected = ivSelected;
    this.tvVisibility = tvVisibility;
  }

  @NonNull
  public static ItemVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_visibility, applies root and attachToRoot, and
    // returns the binding mapped to that layout.
    return ViewDataBinding.<ItemVisibilityBinding>inflateInternal(inflater, R.layout.item_visibility, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent. The caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ItemVisibilityBinding>inflateInternal(inflater, R.layout.item_visibility, null, false, component);
  }

  public static ItemVisibilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisibilityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.item_visibility being mapped to a subclass of this type. Any
    // other mapping would throw ClassCastException.
    return (ItemVisibilityBinding)bind(component, view, R.layout.item_visibility);
  }
}
