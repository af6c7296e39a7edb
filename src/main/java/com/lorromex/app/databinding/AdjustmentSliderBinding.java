/*
 * Declares the binding for the adjustment_slider layout. It has eight public views (a name label,
 * a seek bar and its layout, min and max images, decrease and increase buttons and an extra
 * indicator text) plus one bindable Boolean for landscape. The subclass implements setIsLandscape,
 * which stores into mIsLandscape, and the getter returns that field. The inflate and bind
 * overloads all reach ViewDataBinding with the adjustment_slider layout id. They supply
 * DataBindingUtil's default component when none is given.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

public abstract class AdjustmentSliderBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalIndicatorText;

  @NonNull
  public final IndicatorSeekBar adjustmentSeekBar;

  @NonNull
  public final IndicatorStayLayout adjustmentSeekBarLayout;

  @NonNull
  public final Button decreaseButton;

  @NonNull
  public final Button increaseButton;

  @NonNull
  public final ImageView maxImage;

  @NonNull
  public final ImageView minImage;

  @NonNull
  public final TextView nameText;

  /**
   * Nullable; the implementation treats null as false.
   */
  @Bindable
  protected Boolean mIsLandscape;

  /**
   * The views arrive already resolved from the inflated tree, and this constructor only stores
   * them.
   */
  protected AdjustmentSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalIndicatorText, IndicatorSeekBar adjustmentSeekBar,
      IndicatorStayLayout adjustmentSeekBarLayout, Button decreaseButton, Button increaseButton,
      ImageView maxImage, ImageView minImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalIndicatorText = additionalIndicatorText;
    this.adjustmentSeekBar = adjustmentSeekBar;
    this.adjustmentSeekBarLayout = adjustmentSeekBarLayout;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.maxImage = maxImage;
    this.minImage = minImage;
    this.nameText = nameText;
  }

  public abstract void setIsLandscape(@Nullable Boolean isLandscape);

  @Nullable
  public Boolean getIsLandscape() {
    return mIsLandscape;
  }

  @NonNull
  public static AdjustmentSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdjustmentSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<AdjustmentSliderBinding>inflateInternal(inflater, R.layout.adjustment_slider, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustmentSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdjustmentSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<AdjustmentSliderBinding>inflateInternal(inflater, R.layout.adjustment_slider, null, false, component);
  }

  public static AdjustmentSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustmentSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from adjustment_slider.
    return (AdjustmentSliderBinding)bind(component, view, R.layout.adjustment_slider);
  }
}
