/*
 * Data-binding wrapper for the custom link layout, exposing its tag edit field, right arrow image
 * and title and description texts as final fields. Unlike the plain view bindings beside it, it is
 * abstract and extends ViewDataBinding, so inflate and bind pass the layout id to the data binding
 * library, which builds the concrete instance. Each overload without a component argument passes
 * the default component to its deprecated counterpart.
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

public abstract class ChromeosCustomLinkViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTags;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by subclasses: the three leading arguments go to ViewDataBinding unchanged, and
   * the four views arrive already resolved.
   */
  protected ChromeosCustomLinkViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTags, ImageView ivArrowRight, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTags = editTags;
    this.ivArrowRight = ivArrowRight;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChromeosCustomLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosCustomLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.chromeos_custom_link_view into root and binds the result,
    // attaching it only when attachToRoot is true.
    return ViewDataBinding.<ChromeosCustomLinkViewBinding>inflateInternal(inflater, R.layout.chromeos_custom_link_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChromeosCustomLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosCustomLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChromeosCustomLinkViewBinding>inflateInternal(inflater, R.layout.chromeos_custom_link_view, null, false, component);
  }

  public static ChromeosCustomLinkViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosCustomLinkViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type for this layout id, which
    // is why the cast is needed.
    return (ChromeosCustomLinkViewBinding)bind(component, view, R.layout.chromeos_custom_link_view);
  }
}
