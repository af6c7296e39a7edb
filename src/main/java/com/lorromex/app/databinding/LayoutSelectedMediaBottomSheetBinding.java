/*
 * Declares the views of the selected-media bottom sheet as fields and holds one bindable string
 * that a concrete subclass writes into the count text. Callers get an instance from inflate or
 * bind. Every overload ends in the data binding library's inflateInternal or bind with the
 * layout_selected_media_bottom_sheet resource, and the library creates the subclass. The view
 * fields are set once in the constructor, and the string changes only through the abstract setter.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;

public abstract class LayoutSelectedMediaBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addMediaButton;

  @NonNull
  public final TextView selectedCountText;

  @NonNull
  public final ConstraintLayout selectedMediaBottomSheet;

  @NonNull
  public final RecyclerView selectedMediaRecyclerView;

  /**
   * Backing value of the bindable count string, read by the getter below and written by the
   * subclass's setter. It may be null.
   */
  @Bindable
  protected String mSelectedFileCountStr;

  protected LayoutSelectedMediaBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout addMediaButton, TextView selectedCountText,
      ConstraintLayout selectedMediaBottomSheet, RecyclerView selectedMediaRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMediaButton = addMediaButton;
    this.selectedCountText = selectedCountText;
    this.selectedMediaBottomSheet = selectedMediaBottomSheet;
    this.selectedMediaRecyclerView = selectedMediaRecyclerView;
  }

  /**
   * Abstract: the subclass decides how storing the value leads to a rebind, so assigning the field
   * directly skips that step.
   */
  public abstract void setSelectedFileCountStr(@Nullable String selectedFileCountStr);

  @Nullable
  public String getSelectedFileCountStr() {
    return mSelectedFileCountStr;
  }

  @NonNull
  public static LayoutSelectedMediaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload, so the result is the
    // same as calling that overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectedMediaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectedMediaBottomSheetBinding>inflateInternal(inflater, R.layout.layout_selected_media_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectedMediaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectedMediaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached, so LayoutInflater creates no layout params
    // for it from a parent.
    return ViewDataBinding.<LayoutSelectedMediaBottomSheetBinding>inflateInternal(inflater, R.layout.layout_selected_media_bottom_sheet, null, false, component);
  }

  @NonNull
  public static LayoutSelectedMediaBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectedMediaBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_selected_media_bottom_sheet, the resource
    // passed with it.
    return (LayoutSelectedMediaBottomSheetBinding)bind(component, view, R.layout.layout_selected_media_bottom_sheet);
  }
}
