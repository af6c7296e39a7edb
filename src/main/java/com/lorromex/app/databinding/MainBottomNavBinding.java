/*
 * Declares the main bottom navigation layout's views, including two tab buttons, delete and share
 * containers, settings images and a guideline. It also holds three bindable values: the active tab
 * name and two Integer visibility settings. A concrete subclass implements their setters, and the
 * getters return the last stored values. Every inflate and bind overload ends in the data binding
 * library with the main_bottom_nav resource, using the default binding component when none is
 * given.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class MainBottomNavBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomNav;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final ImageView settingsQuestion;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final Button videosButton;

  /**
   * Name of the selected tab as a string. It is null until a value is stored.
   */
  @Bindable
  protected String mActiveTab;

  /**
   * Boxed, so it can be null until set. getToolbarVisibility returns it unchanged.
   */
  @Bindable
  protected Integer mToolbarVisibility;

  /**
   * Held apart from mToolbarVisibility, so the two values are set and read independently.
   */
  @Bindable
  protected Integer mSelectingToolbarVisibility;

  protected MainBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomNav, LinearLayout deleteButton, Guideline guideline,
      Button settingsButton, ImageView settingsImage, ImageView settingsQuestion,
      LinearLayout shareButton, Button videosButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.deleteButton = deleteButton;
    this.guideline = guideline;
    this.settingsButton = settingsButton;
    this.settingsImage = settingsImage;
    this.settingsQuestion = settingsQuestion;
    this.shareButton = shareButton;
    this.videosButton = videosButton;
  }

  /**
   * Abstract: updating mActiveTab is left to the implementing subclass, and getActiveTab reads
   * whatever it stores.
   */
  public abstract void setActiveTab(@Nullable String activeTab);

  @Nullable
  public String getActiveTab() {
    return mActiveTab;
  }

  public abstract void setToolbarVisibility(@Nullable Integer toolbarVisibility);

  @Nullable
  public Integer getToolbarVisibility() {
    return mToolbarVisibility;
  }

  public abstract void setSelectingToolbarVisibility(@Nullable Integer selectingToolbarVisibility);

  @Nullable
  public Integer getSelectingToolbarVisibility() {
    return mSelectingToolbarVisibility;
  }

  @NonNull
  public static MainBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainBottomNavBinding>inflateInternal(inflater, R.layout.main_bottom_nav, root, attachToRoot, component);
  }

  @NonNull
  public static MainBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root stays detached.
    return ViewDataBinding.<MainBottomNavBinding>inflateInternal(inflater, R.layout.main_bottom_nav, null, false, component);
  }

  @NonNull
  public static MainBottomNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBottomNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_bottom_nav.
    return (MainBottomNavBinding)bind(component, view, R.layout.main_bottom_nav);
  }
}
