/*
 * Gives typed access to the four views of the item_publish_options layout through the data binding
 * library. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads not marked deprecated supply
 * DataBindingUtil.getDefaultComponent() as the binding component. The class is abstract, so
 * callers receive whatever concrete subclass the library maps to this layout.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class ItemPublishOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView horizontalLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stores child views already resolved by the caller; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected ItemPublishOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView horizontalLine, ImageView icon, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalLine = horizontalLine;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ItemPublishOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent are handed on to the library, so with true the new root ends up
    // inside parent.
    return ViewDataBinding.<ItemPublishOptionsBinding>inflateInternal(inflater, R.layout.item_publish_options, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPublishOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the root in the XML have no parent to build them.
    return ViewDataBinding.<ItemPublishOptionsBinding>inflateInternal(inflater, R.layout.item_publish_options, null, false, component);
  }

  public static ItemPublishOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result to this type, so the view is expected to come from
    // item_publish_options.
    return (ItemPublishOptionsBinding)bind(component, view, R.layout.item_publish_options);
  }
}
