/*
 * Declares the delete-account screen's ten view fields and the static ways to inflate or bind
 * fragment_delete_account. A concrete subclass fills the fields once through the protected
 * constructor, after which they are final. Every inflate or bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

/**
 * Binding for the delete-account screen. The layout has no variables; storeContent gets its HTML
 * text from the Impl.
 */
public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  /**
   * backIcon is the one ImageButton; the other nine fields are TextView, including deleteBtn and
   * noDeleteBtn.
   */
  @NonNull
  public final ImageButton backIcon;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView deleteProcess;

  @NonNull
  public final TextView deleteTitle;

  @NonNull
  public final TextView freeuserInfo;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView noDeleteBtn;

  @NonNull
  public final TextView storeContent;

  @NonNull
  public final TextView storeTitle;

  @NonNull
  public final TextView title;

  /**
   * The view parameters must come in the same order as the fields, since they are assigned one to
   * one; the base class gets only the component, the root and the local field count.
   */
  protected FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backIcon, TextView deleteBtn, TextView deleteProcess, TextView deleteTitle,
      TextView freeuserInfo, TextView header, TextView noDeleteBtn, TextView storeContent,
      TextView storeTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.deleteBtn = deleteBtn;
    this.deleteProcess = deleteProcess;
    this.deleteTitle = deleteTitle;
    this.freeuserInfo = freeuserInfo;
    this.header = header;
    this.noDeleteBtn = noDeleteBtn;
    this.storeContent = storeContent;
    this.storeTitle = storeTitle;
    this.title = title;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, leaving the caller to add the root view.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, null, false, component);
  }

  public static FragmentDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_delete_account; the result is cast to this
    // type.
    return (FragmentDeleteAccountBinding)bind(component, view, R.layout.fragment_delete_account);
  }
}
