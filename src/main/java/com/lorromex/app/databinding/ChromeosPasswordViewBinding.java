/*
 * Declares the abstract data-binding class for chromeos_password_view, exposing the edtPassword
 * EditText, an ivArrowRight image and a tvTitle text view. Instances come only from the static
 * inflate and bind methods, which forward the layout id and a binding component to
 * ViewDataBinding. The overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class ChromeosPasswordViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvTitle;

  protected ChromeosPasswordViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtPassword, ImageView ivArrowRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPassword = edtPassword;
    this.ivArrowRight = ivArrowRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChromeosPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, so any change to layout or component
    // handling belongs there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root; the binding is returned either way.
    return ViewDataBinding.<ChromeosPasswordViewBinding>inflateInternal(inflater, R.layout.chromeos_password_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChromeosPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent-derived
    // layout params.
    return ViewDataBinding.<ChromeosPasswordViewBinding>inflateInternal(inflater, R.layout.chromeos_password_view, null, false, component);
  }

  public static ChromeosPasswordViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosPasswordViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChromeosPasswordViewBinding)bind(component, view, R.layout.chromeos_password_view);
  }
}
