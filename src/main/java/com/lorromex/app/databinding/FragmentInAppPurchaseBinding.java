/*
 * Holds typed references to the views of the in-app purchase layout together with the LiveData
 * values that layout binds to: loading state, the deluxe and premier plans in both their default
 * and monthly variants, the upsell plan and type, and whether the screen sits inside a dialog.
 * Callers get an instance through the static inflate or bind factories, which resolve
 * R.layout.fragment_in_app_purchase and hand off to ViewDataBinding. They then supply data through
 * the abstract setters, which a concrete subclass implements to update the bound views. The
 * getters only read back the protected fields that subclass is meant to fill.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorromex.app.R;
import com.lorromex.app.editing.music.PlanType;
import com.lorromex.app.editing.music.UpSellType;
import com.lorromex.app.user.SubscriptionPlan;

/**
 * Abstract so that a concrete subclass supplies the setter bodies. The view fields are public
 * final and assigned once in the constructor, so they never change for the lifetime of the
 * binding.
 */
public abstract class FragmentInAppPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final NestedScrollView container1;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout deluxeButton;

  @NonNull
  public final LinearLayout deluxeMonthlyButton;

  @NonNull
  public final FloatingActionButton ivBack;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final TextView loginLink;

  @NonNull
  public final LinearLayout loginWrapper;

  @NonNull
  public final Barrier middleBarrier;

  @NonNull
  public final Group onePlanMiddleGroup;

  @NonNull
  public final LinearLayout premierButton;

  @NonNull
  public final LinearLayout premierMonthlyButton;

  @NonNull
  public final LinearLayout pricingWrapper;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final TextView restoreLink;

  @NonNull
  public final LinearLayout restoreWrapper;

  @NonNull
  public final Button startNowButton;

  @NonNull
  public final Button startNowMonthlyButton;

  @NonNull
  public final LinearLayout termsAndPrivacy;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final TextView tvPricePayment;

  @NonNull
  public final TextView tvTimePayment;

  @NonNull
  public final Group twoPlansMiddleGroup;

  @NonNull
  public final WebView upsellWebView;

  @NonNull
  public final CardView webViewWrapper;

  /**
   * Bindable variables are protected so the subclass can assign them. Each starts as null, the
   * Java field default, until the subclass stores a value, and each getter below returns its field
   * unchanged.
   */
  @Bindable
  protected LiveData<Boolean> mIsLoading;

  @Bindable
  protected LiveData<SubscriptionPlan> mDeluxeSubscriptionPlan;

  @Bindable
  protected LiveData<SubscriptionPlan> mPremierSubscriptionPlan;

  @Bindable
  protected LiveData<SubscriptionPlan> mDeluxeSubscriptionMonthlyPlan;

  @Bindable
  protected LiveData<SubscriptionPlan> mPremierSubscriptionMonthlyPlan;

  @Bindable
  protected LiveData<PlanType> mUpsellPlan;

  @Bindable
  protected LiveData<UpSellType> mUpsellType;

  @Bindable
  protected LiveData<Boolean> mEmbeddedInDialog;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable local fields the
   * binding tracks. Each view argument is stored directly in its final field, so the caller must
   * pass the matching view found in the inflated layout.
   */
  protected FragmentInAppPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group bottomGroup, NestedScrollView container1, ConstraintLayout content,
      LinearLayout deluxeButton, LinearLayout deluxeMonthlyButton, FloatingActionButton ivBack,
      ImageView loadingView, TextView loginLink, LinearLayout loginWrapper,
      Barrier middleBarrier, Group onePlanMiddleGroup, LinearLayout premierButton,
      LinearLayout premierMonthlyButton, LinearLayout pricingWrapper, TextView privacyLink,
      TextView restoreLink, LinearLayout restoreWrapper, Button startNowButton,
      Button startNowMonthlyButton, LinearLayout termsAndPrivacy, TextView termsLink,
      TextView tvPricePayment, TextView tvTimePayment, Group twoPlansMiddleGroup,
      WebView upsellWebView, CardView webViewWrapper) {
    // A Java constructor must call super first, so the root view and binding component are
    // registered with ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
    this.container1 = container1;
    this.content = content;
    this.deluxeButton = deluxeButton;
    this.deluxeMonthlyButton = deluxeMonthlyButton;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.loginLink = loginLink;
    this.loginWrapper = loginWrapper;
    this.middleBarrier = middleBarrier;
    this.onePlanMiddleGroup = onePlanMiddleGroup;
    this.premierButton = premierButton;
    this.premierMonthlyButton = premierMonthlyButton;
    this.pricingWrapper = pricingWrapper;
    this.privacyLink = privacyLink;
    this.restoreLink = restoreLink;
    this.restoreWrapper = restoreWrapper;
    this.startNowButton = startNowButton;
    this.startNowMonthlyButton = startNowMonthlyButton;
    this.termsAndPrivacy = termsAndPrivacy;
    this.termsLink = termsLink;
    this.tvPricePayment = tvPricePayment;
    this.tvTimePayment = tvTimePayment;
    this.twoPlansMiddleGroup = twoPlansMiddleGroup;
    this.upsellWebView = upsellWebView;
    this.webViewWrapper = webViewWrapper;
  }

  /**
   * Abstract: the concrete binding decides how the new LiveData is observed and pushed to the
   * views. The annotation allows null to be passed.
   */
  public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

  @Nullable
  public LiveData<Boolean> getIsLoading() {
    return mIsLoading;
  }

  /**
   * The deluxe and premier plans, and their monthly variants in the setters below, each take their
   * own LiveData, so any one plan can be supplied or replaced without touching the others.
   */
  public abstract void setDeluxeSubscriptionPlan(@Nullable LiveData<SubscriptionPlan> deluxeSubscriptionPlan);

  @Nullable
  public LiveData<SubscriptionPlan> getDeluxeSubscriptionPlan() {
    return mDeluxeSubscriptionPlan;
  }

  public abstract void setPremierSubscriptionPlan(@Nullable LiveData<SubscriptionPlan> premierSubscriptionPlan);

  @Nullable
  public LiveData<SubscriptionPlan> getPremierSubscriptionPlan() {
    return mPremierSubscriptionPlan;
  }

  public abstract void setDeluxeSubscriptionMonthlyPlan(@Nullable LiveData<SubscriptionPlan> deluxeSubscriptionMonthlyPlan);

  @Nullable
  public LiveData<SubscriptionPlan> getDeluxeSubscriptionMonthlyPlan() {
    return mDeluxeSubscriptionMonthlyPlan;
  }

  public abstract void setPremierSubscriptionMonthlyPlan(
      @Nullable LiveData<SubscriptionPlan> premierSubscriptionMonthlyPlan);

  @Nullable
  public LiveData<SubscriptionPlan> getPremierSubscriptionMonthlyPlan() {
    return mPremierSubscriptionMonthlyPlan;
  }

  /**
   * The upsell plan is a PlanType and the upsell kind an UpSellType, each bound independently of
   * the four subscription plans.
   */
  public abstract void setUpsellPlan(@Nullable LiveData<PlanType> upsellPlan);

  @Nullable
  public LiveData<PlanType> getUpsellPlan() {
    return mUpsellPlan;
  }

  public abstract void setUpsellType(@Nullable LiveData<UpSellType> upsellType);

  @Nullable
  public LiveData<UpSellType> getUpsellType() {
    return mUpsellType;
  }

  /**
   * Like the other variables, this is bound as LiveData rather than a plain boolean, so later
   * changes to its value can reach the views without calling the setter again.
   */
  public abstract void setEmbeddedInDialog(@Nullable LiveData<Boolean> embeddedInDialog);

  @Nullable
  public LiveData<Boolean> getEmbeddedInDialog() {
    return mEmbeddedInDialog;
  }

  /**
   * Passes the process-wide default component from DataBindingUtil, so this gives the same result
   * as calling the deprecated overload below with that component.
   */
  @NonNull
  public static FragmentInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaching only when attachToParent is true,
    // and returns the binding for the root. The explicit type argument lets the result come back
    // without a cast.
    return ViewDataBinding.<FragmentInAppPurchaseBinding>inflateInternal(inflater, R.layout.fragment_in_app_purchase, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root is never attached and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach set to false, for callers that attach the root themselves
    // later.
    return ViewDataBinding.<FragmentInAppPurchaseBinding>inflateInternal(inflater, R.layout.fragment_in_app_purchase, null, false, component);
  }

  /**
   * Binds a view that has already been inflated, using the default component, instead of inflating
   * a new one.
   */
  @NonNull
  public static FragmentInAppPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout id and returns a general ViewDataBinding, hence
    // the cast. The view is expected to be the root of a fragment_in_app_purchase layout.
    return (FragmentInAppPurchaseBinding)bind(component, view, R.layout.fragment_in_app_purchase);
  }
}
