/*
 * Declares the data-binding contract for the activity_som layout: two public views plus two
 * bindable variables, a LiveData of saving progress and a navigation-bar height. Subclasses
 * implement the setters, which store into the protected fields that the getters read back. Each
 * inflate and bind overload ends in ViewDataBinding with the activity_som layout id. Overloads
 * that take no component use DataBindingUtil's default component.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.LoadingView;

public abstract class ActivitySomBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView savingRecordingProgressView;

  @NonNull
  public final CoordinatorLayout snackcontainer;

  /**
   * Holds the last LiveData passed to setSavingRecordingProgress and is null until one is set. The
   * getter returns it unchanged.
   */
  @Bindable
  protected LiveData<Editor.Progress> mSavingRecordingProgress;

  /**
   * Boxed and nullable; the implementation treats null as 0 when it applies padding.
   */
  @Bindable
  protected Integer mNavigationBarHeight;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The implementation
   * passes 1, for the progress LiveData.
   */
  protected ActivitySomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView savingRecordingProgressView, CoordinatorLayout snackcontainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.savingRecordingProgressView = savingRecordingProgressView;
    this.snackcontainer = snackcontainer;
  }

  public abstract void setSavingRecordingProgress(@Nullable LiveData<Editor.Progress> savingRecordingProgress);

  @Nullable
  public LiveData<Editor.Progress> getSavingRecordingProgress() {
    return mSavingRecordingProgress;
  }

  public abstract void setNavigationBarHeight(@Nullable Integer navigationBarHeight);

  @Nullable
  public Integer getNavigationBarHeight() {
    return mNavigationBarHeight;
  }

  @NonNull
  public static ActivitySomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<ActivitySomBinding>inflateInternal(inflater, R.layout.activity_som, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivitySomBinding>inflateInternal(inflater, R.layout.activity_som, null, false, component);
  }

  public static ActivitySomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_som, so that bind returns this binding
    // type for that layout.
    return (ActivitySomBinding)bind(component, view, R.layout.activity_som);
  }
}
