package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

/**
 * Data binding base for R.layout.insert_bottom_sheet. It declares no variables. insertButtons is
 * nullable because the included layout may be absent.
 */
public abstract class InsertBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeOverlayModalButton;

  @Nullable
  public final InsertButtonsBinding insertButtons;

  @NonNull
  public final ConstraintLayout overlayBottomSheet;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleSpace;

  /**
   * The Impl passes 0 for _localFieldCount because no observable fields are tracked.
   */
  protected InsertBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeOverlayModalButton, InsertButtonsBinding insertButtons,
      ConstraintLayout overlayBottomSheet, TextView title, View titleSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOverlayModalButton = closeOverlayModalButton;
    this.insertButtons = insertButtons;
    this.overlayBottomSheet = overlayBottomSheet;
    this.title = title;
    this.titleSpace = titleSpace;
  }

  @NonNull
  public static InsertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. The root View must have one of the data binding tags.
   */
  @Deprecated
  @NonNull
  public static InsertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<InsertBottomSheetBinding>inflateInternal(inflater, R.layout.insert_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static InsertBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. The root View must have one of the data binding tags.
   */
  @Deprecated
  @NonNull
  public static InsertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InsertBottomSheetBinding>inflateInternal(inflater, R.layout.insert_bottom_sheet, null, false, component);
  }

  /**
   * The view must be an inflated insert_bottom_sheet root carrying its data binding tags.
   */
  public static InsertBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. The root View must have one of the data binding tags.
   */
  @Deprecated
  public static InsertBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (InsertBottomSheetBinding)bind(component, view, R.layout.insert_bottom_sheet);
  }
}
