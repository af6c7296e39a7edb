/*
 * Abstract data-binding class for the confirm dialog layout, holding its title, message, positive
 * and negative text buttons and close icon as final fields that a subclass constructor sets once.
 * Every static inflate and bind method goes through ViewDataBinding with
 * R.layout.dialog_som_confirm, which supplies the concrete binding; the overloads without a
 * component use the default binding component.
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

public abstract class DialogSomConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btDialogNegative;

  @NonNull
  public final TextView btDialogPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views are stored
   * exactly as passed.
   */
  protected DialogSomConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btDialogNegative, TextView btDialogPositive, ImageView ivClose,
      TextView tvDialogMessage, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDialogNegative = btDialogNegative;
    this.btDialogPositive = btDialogPositive;
    this.ivClose = ivClose;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogSomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot behaves as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSomConfirmBinding>inflateInternal(inflater, R.layout.dialog_som_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached to anything.
    return ViewDataBinding.<DialogSomConfirmBinding>inflateInternal(inflater, R.layout.dialog_som_confirm, null, false, component);
  }

  public static DialogSomConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSomConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes that view was inflated from this layout.
    return (DialogSomConfirmBinding)bind(component, view, R.layout.dialog_som_confirm);
  }
}
