package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.lorromex.app.data.model.ImportResult;

/**
 * Data binding base for R.layout.import_banner. It holds the three bindable variables, and the
 * generated Impl subclass pushes them into the views.
 */
public abstract class ImportBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout importBanner;

  /**
   * This field and the two below are written only through the abstract setters. Assigning them
   * directly skips the dirty flags, so the views would not refresh.
   */
  @Bindable
  protected String mCount;

  @Bindable
  protected String mMessage;

  @Bindable
  protected ImportResult mImportResult;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected ImportBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout importBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importBanner = importBanner;
  }

  public abstract void setCount(@Nullable String count);

  @Nullable
  public String getCount() {
    return mCount;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setImportResult(@Nullable ImportResult importResult);

  @Nullable
  public ImportResult getImportResult() {
    return mImportResult;
  }

  @NonNull
  public static ImportBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the app-wide default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. The root View must have one of the data binding tags.
   */
  @Deprecated
  @NonNull
  public static ImportBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<ImportBannerBinding>inflateInternal(inflater, R.layout.import_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ImportBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. The root View must have one of the data binding tags.
   */
  @Deprecated
  @NonNull
  public static ImportBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImportBannerBinding>inflateInternal(inflater, R.layout.import_banner, null, false, component);
  }

  /**
   * The view must come from import_banner with its data binding tags. If it does not, the bind
   * call cannot produce this type.
   */
  public static ImportBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. The root View must have one of the data binding tags.
   */
  @Deprecated
  public static ImportBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImportBannerBinding)bind(component, view, R.layout.import_banner);
  }
}
