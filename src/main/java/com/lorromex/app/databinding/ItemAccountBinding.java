package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

/**
 * Data binding base for R.layout.item_account. It has no bindable variables, only the three view
 * references.
 */
public abstract class ItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final TextView tvAccountName;

  /**
   * _localFieldCount counts the observable fields tracked by the generated subclass.
   */
  protected ItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountView, AppCompatImageView ivDelete, TextView tvAccountName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountView = accountView;
    this.ivDelete = ivDelete;
    this.tvAccountName = tvAccountName;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. The root View must have one of the data binding tags.
   */
  @Deprecated
  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. The root View must have one of the data binding tags.
   */
  @Deprecated
  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so layout params from the parent are not applied.
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, null, false, component);
  }

  /**
   * The view must be an inflated item_account root with its data binding tags.
   */
  public static ItemAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. The root View must have one of the data binding tags.
   */
  @Deprecated
  public static ItemAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAccountBinding)bind(component, view, R.layout.item_account);
  }
}
