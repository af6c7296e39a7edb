/*
 * Declares the binding type for the layout_pinch_tooltip data-binding layout, exposing an image, a
 * text view and the tooltip's ConstraintLayout. Calls to inflate and bind go to ViewDataBinding,
 * which creates the concrete binding for R.layout.layout_pinch_tooltip and returns it as this
 * abstract type. The overloads without a component use the default component from DataBindingUtil.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class LayoutPinchTooltipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout pinchTooltipView;

  @NonNull
  public final TextView textView;

  /**
   * The subclass passes the views already located in the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  protected LayoutPinchTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ConstraintLayout pinchTooltipView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.pinchTooltipView = pinchTooltipView;
    this.textView = textView;
  }

  @NonNull
  public static LayoutPinchTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPinchTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the pinch tooltip layout under root, attaching it when attachToRoot
    // is true, and returns the mapped binding.
    return ViewDataBinding.<LayoutPinchTooltipBinding>inflateInternal(inflater, R.layout.layout_pinch_tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPinchTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPinchTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the resulting view stays detached until the
    // caller adds it.
    return ViewDataBinding.<LayoutPinchTooltipBinding>inflateInternal(inflater, R.layout.layout_pinch_tooltip, null, false, component);
  }

  public static LayoutPinchTooltipBinding bind(@NonNull View view) {
    // The result carries no @NonNull, unlike the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPinchTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id resolves to a LayoutPinchTooltipBinding subclass. Any other
    // mapping throws ClassCastException.
    return (LayoutPinchTooltipBinding)bind(component, view, R.layout.layout_pinch_tooltip);
  }
}
