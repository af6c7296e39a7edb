/*
 * Exposes the views of the fragment_chromeos_purchase layout as typed public fields and provides
 * static inflate and bind entry points that return this binding. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal; bind attaches to a view that is already
 * inflated. Every overload without a component argument delegates with
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the fields by passing each view
 * to the constructor in the declared order.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class FragmentChromeosPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView bestOffText;

  @NonNull
  public final ConstraintLayout btnDeluxePurchase;

  @NonNull
  public final ConstraintLayout btnPremierPurchase;

  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  @NonNull
  public final ImageView check33;

  @NonNull
  public final ImageView check4;

  @NonNull
  public final ImageView check44;

  @NonNull
  public final ImageView check55;

  @NonNull
  public final ImageView check66;

  @NonNull
  public final TextView deluxeAmountText;

  @NonNull
  public final View deluxeSeparator;

  @NonNull
  public final TextView deluxeTitle;

  @NonNull
  public final TextView desc;

  /**
   * Guideline views position other views in the ConstraintLayout and draw nothing themselves.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView premierAmountText;

  @NonNull
  public final TextView premierMonthText;

  @NonNull
  public final View premierSeparator;

  @NonNull
  public final LinearLayout premierText;

  @NonNull
  public final LinearLayout premierText2;

  @NonNull
  public final TextView premioerTitle;

  @NonNull
  public final TextView restoreAccTextView;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view1;

  @NonNull
  public final ConstraintLayout viewGroupDeluxe;

  @NonNull
  public final ConstraintLayout viewGroupPremier;

  /**
   * The parameters follow the alphabetical order of the field names, and many neighbours share a
   * type; the eight ImageView parameters from check1 to check66 sit in a row, for example.
   * Swapping two of them still compiles but binds the wrong view, so a subclass must keep this
   * order.
   */
  protected FragmentChromeosPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bestOffText, ConstraintLayout btnDeluxePurchase,
      ConstraintLayout btnPremierPurchase, ImageView check1, ImageView check2, ImageView check3,
      ImageView check33, ImageView check4, ImageView check44, ImageView check55, ImageView check66,
      TextView deluxeAmountText, View deluxeSeparator, TextView deluxeTitle, TextView desc,
      Guideline guideline, Guideline guidelineVertical, ImageView iconClose, TextView monthText,
      TextView premierAmountText, TextView premierMonthText, View premierSeparator,
      LinearLayout premierText, LinearLayout premierText2, TextView premioerTitle,
      TextView restoreAccTextView, TextView text2, TextView title, View view1,
      ConstraintLayout viewGroupDeluxe, ConstraintLayout viewGroupPremier) {
    // _localFieldCount goes to the base class, which uses it to size its table of observed fields.
    // The view references are then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bestOffText = bestOffText;
    this.btnDeluxePurchase = btnDeluxePurchase;
    this.btnPremierPurchase = btnPremierPurchase;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check33 = check33;
    this.check4 = check4;
    this.check44 = check44;
    this.check55 = check55;
    this.check66 = check66;
    this.deluxeAmountText = deluxeAmountText;
    this.deluxeSeparator = deluxeSeparator;
    this.deluxeTitle = deluxeTitle;
    this.desc = desc;
    this.guideline = guideline;
    this.guidelineVertical = guidelineVertical;
    this.iconClose = iconClose;
    this.monthText = monthText;
    this.premierAmountText = premierAmountText;
    this.premierMonthText = premierMonthText;
    this.premierSeparator = premierSeparator;
    this.premierText = premierText;
    this.premierText2 = premierText2;
    this.premioerTitle = premioerTitle;
    this.restoreAccTextView = restoreAccTextView;
    this.text2 = text2;
    this.title = title;
    this.view1 = view1;
    this.viewGroupDeluxe = viewGroupDeluxe;
    this.viewGroupPremier = viewGroupPremier;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is returned
   * without being added to it.
   */
  @NonNull
  public static FragmentChromeosPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChromeosPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChromeosPurchaseBinding>inflateInternal(inflater, R.layout.fragment_chromeos_purchase, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a parent view.
   */
  @NonNull
  public static FragmentChromeosPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChromeosPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChromeosPurchaseBinding>inflateInternal(inflater, R.layout.fragment_chromeos_purchase, null, false, component);
  }

  /**
   * view should be the root of an inflated fragment_chromeos_purchase layout; the binding found
   * for it is cast to this type.
   */
  public static FragmentChromeosPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChromeosPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChromeosPurchaseBinding)bind(component, view, R.layout.fragment_chromeos_purchase);
  }
}
