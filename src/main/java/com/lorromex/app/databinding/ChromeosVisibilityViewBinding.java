/*
 * Declares the holder for the chromeos_visibility_view layout, exposing an arrow ImageView and a
 * RecyclerView. Every inflate and bind overload resolves through the data binding library with
 * this layout id. Overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class ChromeosVisibilityViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final RecyclerView recyclerViewVisibility;

  /**
   * Called by a subclass with views already taken from the inflated tree. Nothing here checks them
   * for null.
   */
  protected ChromeosVisibilityViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrowRight, RecyclerView recyclerViewVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.recyclerViewVisibility = recyclerViewVisibility;
  }

  @NonNull
  public static ChromeosVisibilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the global default component, which stays null unless the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChromeosVisibilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies the root's layout params, and the root is attached to it only when
    // attachToParent is true.
    return ViewDataBinding.<ChromeosVisibilityViewBinding>inflateInternal(inflater, R.layout.chromeos_visibility_view, parent, attachToParent, component);
  }

  @NonNull
  public static ChromeosVisibilityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChromeosVisibilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ChromeosVisibilityViewBinding>inflateInternal(inflater, R.layout.chromeos_visibility_view, null, false, component);
  }

  public static ChromeosVisibilityViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosVisibilityViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returned a binding for this layout, so the view should be that
    // layout's root.
    return (ChromeosVisibilityViewBinding)bind(component, view, R.layout.chromeos_visibility_view);
  }
}
