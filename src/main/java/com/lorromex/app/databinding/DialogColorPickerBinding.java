/*
 * Declares typed handles to the six views of the color picker dialog layout: a color picker, a
 * brightness slider, a close image, a rounded swatch, an editable hex field and a text view.
 * Static inflate and bind methods either build that layout or attach to one that already exists.
 * The overloads without a component look up DataBindingUtil's default and delegate to the
 * deprecated overloads that take one. DialogColorPickerBindingImpl finds the views and passes them
 * to the protected constructor.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorromex.app.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public abstract class DialogColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final BrightnessSlideBar brightnessSlide;

  @NonNull
  public final ColorPickerView cpvSelectColor;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView rivColorSelected;

  /**
   * Typed as EditText, so the hex value shown here can also be edited and read back with getText.
   */
  @NonNull
  public final EditText tvColorHexSelected;

  @NonNull
  public final TextView tvShareRecording1;

  /**
   * Parameters follow the fields in alphabetical order, not layout order;
   * DialogColorPickerBindingImpl passes its mapped views in this same order.
   */
  protected DialogColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrightnessSlideBar brightnessSlide, ColorPickerView cpvSelectColor, ImageView ivClose,
      RoundedImageView rivColorSelected, EditText tvColorHexSelected, TextView tvShareRecording1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessSlide = brightnessSlide;
    this.cpvSelectColor = cpvSelectColor;
    this.ivClose = ivClose;
    this.rivColorSelected = rivColorSelected;
    this.tvColorHexSelected = tvColorHexSelected;
    this.tvShareRecording1 = tvShareRecording1;
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library creates for the dialog layout, cast to this abstract type.
    return ViewDataBinding.<DialogColorPickerBinding>inflateInternal(inflater, R.layout.dialog_color_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the dialog root gets no layout parameters from a container during inflation.
    return ViewDataBinding.<DialogColorPickerBinding>inflateInternal(inflater, R.layout.dialog_color_picker, null, false, component);
  }

  public static DialogColorPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColorPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from the dialog layout; the layout id tells the library which
    // binding to create for it.
    return (DialogColorPickerBinding)bind(component, view, R.layout.dialog_color_picker);
  }
}
