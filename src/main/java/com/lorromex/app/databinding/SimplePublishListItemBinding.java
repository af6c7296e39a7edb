/*
 * Exposes the single TextView of the publish list item layout and builds the binding in one of two
 * ways: by inflating R.layout.simple_publish_list_item, or by binding a view that is already
 * inflated. The overloads that take no component pass DataBindingUtil's default component to the
 * overloads that take one. Those hand off to ViewDataBinding.inflateInternal or to the base bind.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class SimplePublishListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Stores the name view supplied by the caller; the field is final, so it is set only here.
   */
  protected SimplePublishListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static SimplePublishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimplePublishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimplePublishListItemBinding>inflateInternal(inflater, R.layout.simple_publish_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SimplePublishListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimplePublishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, which leaves placement to the caller.
    return ViewDataBinding.<SimplePublishListItemBinding>inflateInternal(inflater, R.layout.simple_publish_list_item, null, false, component);
  }

  public static SimplePublishListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimplePublishListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the base bind yields a binding of another class.
    return (SimplePublishListItemBinding)bind(component, view, R.layout.simple_publish_list_item);
  }
}
