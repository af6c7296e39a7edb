/*
 * Declares the data-binding class for chromeos_options_view, keeping edit and delete
 * LinearLayouts, an arrow view, the optionsView container and the rvOptions RecyclerView as public
 * final fields. Unlike the ViewBinding classes, it is abstract and has no lookup code. Its static
 * inflate and bind methods pass the layout id to ViewDataBinding, which builds the concrete
 * binding and fills these fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;

public abstract class ChromeosOptionsViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnEdit;

  /**
   * Typed as a plain View, so any view class the layout places under this id fits here.
   */
  @NonNull
  public final View ivArrowLeft;

  @NonNull
  public final LinearLayout optionsView;

  @NonNull
  public final RecyclerView rvOptions;

  /**
   * Protected, so instances come from a subclass. The three binding arguments go to
   * ViewDataBinding unchanged, and the views are stored as given.
   */
  protected ChromeosOptionsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnDelete, LinearLayout btnEdit, View ivArrowLeft, LinearLayout optionsView,
      RecyclerView rvOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.ivArrowLeft = ivArrowLeft;
    this.optionsView = optionsView;
    this.rvOptions = rvOptions;
  }

  @NonNull
  public static ChromeosOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChromeosOptionsViewBinding>inflateInternal(inflater, R.layout.chromeos_options_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChromeosOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChromeosOptionsViewBinding>inflateInternal(inflater, R.layout.chromeos_options_view, null, false, component);
  }

  public static ChromeosOptionsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosOptionsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to a subclass of this type; this return carries no
    // @NonNull, unlike the inflate methods.
    return (ChromeosOptionsViewBinding)bind(component, view, R.layout.chromeos_options_view);
  }
}
