/*
 * Declares the data-binding contract for the rec_button layout: two views, recButton and
 * stopRecButton, and four bindable inputs for ChromeOS, visibility, disabled and recording state.
 * The setters are abstract, so each subclass decides which inputs refresh views, and the getters
 * just return the stored fields. The static inflate and bind methods delegate to ViewDataBinding
 * and cast its result. The non-deprecated forms supply DataBindingUtil's default component.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class RecButtonBinding extends ViewDataBinding {
  /**
   * Declared as a plain View. RecButtonBindingImpl casts it to Button and
   * RecButtonBindingSw600dpImpl casts it to FrameLayout.
   */
  @NonNull
  public final View recButton;

  /**
   * RecButtonBindingSw600dpImpl passes null for this field, so callers that hold that variant must
   * not dereference it.
   */
  @NonNull
  public final Button stopRecButton;

  /**
   * The subclasses read mVisibility, mIsDisabled and mIsRecording through safeUnbox, so a null
   * value counts as 0 or false. None of the subclasses shown read this field.
   */
  @Bindable
  protected Boolean mIsChromeOS;

  @Bindable
  protected Integer mVisibility;

  @Bindable
  protected Boolean mIsDisabled;

  @Bindable
  protected Boolean mIsRecording;

  protected RecButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View recButton, Button stopRecButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recButton = recButton;
    this.stopRecButton = stopRecButton;
  }

  public abstract void setIsChromeOS(@Nullable Boolean isChromeOS);

  @Nullable
  public Boolean getIsChromeOS() {
    return mIsChromeOS;
  }

  public abstract void setVisibility(@Nullable Integer visibility);

  @Nullable
  public Integer getVisibility() {
    return mVisibility;
  }

  public abstract void setIsDisabled(@Nullable Boolean isDisabled);

  @Nullable
  public Boolean getIsDisabled() {
    return mIsDisabled;
  }

  public abstract void setIsRecording(@Nullable Boolean isRecording);

  @Nullable
  public Boolean getIsRecording() {
    return mIsRecording;
  }

  @NonNull
  public static RecButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload it calls does the inflation through inflateInternal
    // with R.layout.rec_button.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecButtonBinding>inflateInternal(inflater, R.layout.rec_button, root, attachToRoot, component);
  }

  @NonNull
  public static RecButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecButtonBinding>inflateInternal(inflater, R.layout.rec_button, null, false, component);
  }

  public static RecButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the rec_button layout id and casts the result, so
    // view must be the root of that layout.
    return (RecButtonBinding)bind(component, view, R.layout.rec_button);
  }
}
