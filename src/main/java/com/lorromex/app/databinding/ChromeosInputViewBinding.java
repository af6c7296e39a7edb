/*
 * Declares the typed view fields of the chromeos_input_view data-binding layout: a LinearLayout,
 * an EditText, an ImageView, two RecyclerViews and a TextView. The class is abstract, and its
 * factories leave instance creation to the data-binding library: inflate through
 * ViewDataBinding.inflateInternal, bind through ViewDataBinding.bind, both keyed by the layout id.
 * The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and call the
 * deprecated ones, so every path ends in the same two library calls.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;

public abstract class ChromeosInputViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout changeChannelView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final RecyclerView privacyView;

  @NonNull
  public final RecyclerView recyclerViewChannel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a subclass can call it; the binding component, root and local field count go to
   * ViewDataBinding, and the six view references are stored once with no checks here.
   */
  protected ChromeosInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout changeChannelView, EditText editText, ImageView ivArrowRight,
      RecyclerView privacyView, RecyclerView recyclerViewChannel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeChannelView = changeChannelView;
    this.editText = editText;
    this.ivArrowRight = ivArrowRight;
    this.privacyView = privacyView;
    this.recyclerViewChannel = recyclerViewChannel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChromeosInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here; a caller wanting another component must use the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot needs a non-null root, as with LayoutInflater.
    return ViewDataBinding.<ChromeosInputViewBinding>inflateInternal(inflater, R.layout.chromeos_input_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChromeosInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached and carries no layout
    // parameters resolved from a parent.
    return ViewDataBinding.<ChromeosInputViewBinding>inflateInternal(inflater, R.layout.chromeos_input_view, null, false, component);
  }

  public static ChromeosInputViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosInputViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast, so this layout id must map to a subclass of this class or the
    // cast fails.
    return (ChromeosInputViewBinding)bind(component, view, R.layout.chromeos_input_view);
  }
}
