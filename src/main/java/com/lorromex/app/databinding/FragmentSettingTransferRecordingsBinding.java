/*
 * Declares the views of the transfer-recordings settings layout as final fields and holds its nine
 * bindable inputs: eight LiveData sources (the user, the plan name, five plan and feature flags,
 * and the video list) plus a ManageRecordingViewModel. The setters for these inputs are abstract,
 * and each getter simply returns the field a subclass setter last stored, or null before any. The
 * static inflate factories create a binding from R.layout.fragment_setting_transfer_recordings,
 * while the bind factories attach one to an already inflated view. Overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorromex.app.R;
import com.lorromex.app.model.SharedUser;
import com.lorromex.app.model.Video;
import com.lorromex.app.recording.ManageRecordingViewModel;

import java.util.List;

public abstract class FragmentSettingTransferRecordingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backIcon;

  @NonNull
  public final SwitchMaterial connectToDesktopSwitch;

  @NonNull
  public final TextView connectToDesktopText;

  @NonNull
  public final TextView dataRatesApplyText;

  @NonNull
  public final TextView deleteAccountButton;

  @NonNull
  public final TextView deleteVideosButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView disconnectAccountButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView horizontalLine1;

  @NonNull
  public final TextView horizontalLine2;

  @NonNull
  public final TextView horizontalLine3;

  @NonNull
  public final FragmentContainerView inAppPurchaseFragment;

  @NonNull
  public final ImageView mobileWifiChoiceIcon;

  @NonNull
  public final View mobileWifiChoiceView;

  @NonNull
  public final TextView mobileWifiText;

  @NonNull
  public final TextView planDescriptionText;

  @NonNull
  public final TextView saveSpaceContentText;

  @NonNull
  public final TextView saveSpaceDesctText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView transferToVideoEditorText;

  @NonNull
  public final TextView userPlanText;

  @NonNull
  public final ImageView wifiOnlyChoiceIcon;

  @NonNull
  public final TextView wifiOnlyChoiceText;

  /**
   * Bindable inputs are protected so the concrete subclass can store them in its setters. Each
   * stays null until its setter runs, and the matching getter returns null until then.
   */
  @Bindable
  protected LiveData<SharedUser> mUser;

  @Bindable
  protected LiveData<String> mPlanName;

  @Bindable
  protected LiveData<Boolean> mIsAddedAccountFreePlan;

  @Bindable
  protected LiveData<Boolean> mIsPremierPlan;

  @Bindable
  protected LiveData<Boolean> mIsBusinessPlan;

  @Bindable
  protected LiveData<Boolean> mIsEducationPlan;

  @Bindable
  protected LiveData<Boolean> mIsEnableConnectDesktopEditor;

  @Bindable
  protected LiveData<List<Video>> mVideos;

  /**
   * Unlike the other inputs this is a plain object, not LiveData, so its field holds the view
   * model reference itself.
   */
  @Bindable
  protected ManageRecordingViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observed inputs a
   * subclass may register. Views arrive in a fixed parameter order, so swapping two of the same
   * type would still compile but bind the wrong view.
   */
  protected FragmentSettingTransferRecordingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backIcon, SwitchMaterial connectToDesktopSwitch,
      TextView connectToDesktopText, TextView dataRatesApplyText, TextView deleteAccountButton,
      TextView deleteVideosButton, TextView descriptionText, TextView disconnectAccountButton,
      View divider, TextView emailText, TextView horizontalLine1, TextView horizontalLine2,
      TextView horizontalLine3, FragmentContainerView inAppPurchaseFragment,
      ImageView mobileWifiChoiceIcon, View mobileWifiChoiceView, TextView mobileWifiText,
      TextView planDescriptionText, TextView saveSpaceContentText, TextView saveSpaceDesctText,
      TextView titleText, TextView transferToVideoEditorText, TextView userPlanText,
      ImageView wifiOnlyChoiceIcon, TextView wifiOnlyChoiceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.connectToDesktopSwitch = connectToDesktopSwitch;
    this.connectToDesktopText = connectToDesktopText;
    this.dataRatesApplyText = dataRatesApplyText;
    this.deleteAccountButton = deleteAccountButton;
    this.deleteVideosButton = deleteVideosButton;
    this.descriptionText = descriptionText;
    this.disconnectAccountButton = disconnectAccountButton;
    this.divider = divider;
    this.emailText = emailText;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.inAppPurchaseFragment = inAppPurchaseFragment;
    this.mobileWifiChoiceIcon = mobileWifiChoiceIcon;
    this.mobileWifiChoiceView = mobileWifiChoiceView;
    this.mobileWifiText = mobileWifiText;
    this.planDescriptionText = planDescriptionText;
    this.saveSpaceContentText = saveSpaceContentText;
    this.saveSpaceDesctText = saveSpaceDesctText;
    this.titleText = titleText;
    this.transferToVideoEditorText = transferToVideoEditorText;
    this.userPlanText = userPlanText;
    this.wifiOnlyChoiceIcon = wifiOnlyChoiceIcon;
    this.wifiOnlyChoiceText = wifiOnlyChoiceText;
  }

  /**
   * Each setter is abstract, so the concrete subclass decides how a new value is stored and
   * whether it is observed.
   */
  public abstract void setUser(@Nullable LiveData<SharedUser> User);

  @Nullable
  public LiveData<SharedUser> getUser() {
    return mUser;
  }

  public abstract void setPlanName(@Nullable LiveData<String> PlanName);

  @Nullable
  public LiveData<String> getPlanName() {
    return mPlanName;
  }

  public abstract void setIsAddedAccountFreePlan(@Nullable LiveData<Boolean> IsAddedAccountFreePlan);

  @Nullable
  public LiveData<Boolean> getIsAddedAccountFreePlan() {
    return mIsAddedAccountFreePlan;
  }

  public abstract void setIsPremierPlan(@Nullable LiveData<Boolean> IsPremierPlan);

  @Nullable
  public LiveData<Boolean> getIsPremierPlan() {
    return mIsPremierPlan;
  }

  public abstract void setIsBusinessPlan(@Nullable LiveData<Boolean> IsBusinessPlan);

  @Nullable
  public LiveData<Boolean> getIsBusinessPlan() {
    return mIsBusinessPlan;
  }

  public abstract void setIsEducationPlan(@Nullable LiveData<Boolean> IsEducationPlan);

  @Nullable
  public LiveData<Boolean> getIsEducationPlan() {
    return mIsEducationPlan;
  }

  public abstract void setIsEnableConnectDesktopEditor(
      @Nullable LiveData<Boolean> IsEnableConnectDesktopEditor);

  @Nullable
  public LiveData<Boolean> getIsEnableConnectDesktopEditor() {
    return mIsEnableConnectDesktopEditor;
  }

  public abstract void setVideos(@Nullable LiveData<List<Video>> Videos);

  @Nullable
  public LiveData<List<Video>> getVideos() {
    return mVideos;
  }

  public abstract void setViewModel(@Nullable ManageRecordingViewModel ViewModel);

  @Nullable
  public ManageRecordingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under the given parent and adds the result to it only when attachToRoot is true; it
   * delegates with the default component.
   */
  @NonNull
  public static FragmentSettingTransferRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingTransferRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding typed as this class.
    return ViewDataBinding.<FragmentSettingTransferRecordingsBinding>inflateInternal(inflater, R.layout.fragment_setting_transfer_recordings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingTransferRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingTransferRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the parent's layout parameters are not
    // applied to the inflated root.
    return ViewDataBinding.<FragmentSettingTransferRecordingsBinding>inflateInternal(inflater, R.layout.fragment_setting_transfer_recordings, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; it delegates with the default component.
   */
  @NonNull
  public static FragmentSettingTransferRecordingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingTransferRecordingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding for this layout id, so the result
    // is cast to this class.
    return (FragmentSettingTransferRecordingsBinding)bind(component, view, R.layout.fragment_setting_transfer_recordings);
  }
}
