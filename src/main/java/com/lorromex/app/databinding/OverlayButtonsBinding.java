/*
 * Binds the overlay_buttons layout, holding its three button containers as public final fields and
 * one bindable Boolean purchase flag behind an abstract setter and a plain getter. The static
 * inflate and bind overloads all resolve through R.layout.overlay_buttons, so the data binding
 * component selects which concrete subclass is built and how the flag reaches the views.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class OverlayButtonsBinding extends ViewDataBinding {
  /**
   * The three fields are filled by the subclass constructor from its own slot layout.
   */
  @NonNull
  public final FrameLayout myImagesButton;

  @NonNull
  public final FrameLayout stickerLibraryButton;

  @NonNull
  public final FrameLayout stockLibraryButton;

  /**
   * Written by subclass setters; the parent bottom sheet binding pushes its own purchase flag
   * here.
   */
  @Bindable
  protected Boolean mIsPurchased;

  protected OverlayButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout myImagesButton, FrameLayout stickerLibraryButton,
      FrameLayout stockLibraryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myImagesButton = myImagesButton;
    this.stickerLibraryButton = stickerLibraryButton;
    this.stockLibraryButton = stockLibraryButton;
  }

  public abstract void setIsPurchased(@Nullable Boolean isPurchased);

  @Nullable
  public Boolean getIsPurchased() {
    return mIsPurchased;
  }

  /**
   * Uses the default component; the deprecated overload accepts an explicit one.
   */
  @NonNull
  public static OverlayButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverlayButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverlayButtonsBinding>inflateInternal(inflater, R.layout.overlay_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static OverlayButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverlayButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverlayButtonsBinding>inflateInternal(inflater, R.layout.overlay_buttons, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from R.layout.overlay_buttons.
   */
  @NonNull
  public static OverlayButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverlayButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverlayButtonsBinding)bind(component, view, R.layout.overlay_buttons);
  }
}
