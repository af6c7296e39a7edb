/*
 * Gives typed access to the views of the settings layout and holds the values that layout binds
 * to. Callers get an instance from one of the inflate methods, which build the view tree from
 * R.layout.settings, or from bind, which wraps a view that already exists. They then push state in
 * through the setters and read it back through the getters. This class declares the setters but
 * leaves them unimplemented, so a concrete subclass supplies their bodies, stores each value in
 * the matching protected field and applies it to the views.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorromex.app.R;
import com.lorromex.app.model.SharedUser;
import com.lorromex.app.settings.SaveLocationPreference;

/**
 * Abstract, so every instance comes from a subclass reached through the static factories below.
 * That subclass writes the bindable fields, and the getters here only read them back.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView addAccountText;

  @NonNull
  public final ConstraintLayout addAccountView;

  @NonNull
  public final View allowOverlayBackground;

  @NonNull
  public final Button allowOverlayButton;

  @NonNull
  public final ConstraintLayout avaiableSpaceView;

  @NonNull
  public final ConstraintLayout clearVideoCacheView;

  @NonNull
  public final Button connectDriveButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button disconnectDriveButton;

  @NonNull
  public final TextView driveEmail;

  @NonNull
  public final ImageView driveIcon;

  @NonNull
  public final LinearLayout driveStorageWrapper;

  @NonNull
  public final TextView faqText;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView hideControls;

  @NonNull
  public final View hideControlsBackground;

  @NonNull
  public final SwitchMaterial hideControlsSwitch;

  @NonNull
  public final ImageView ivAccountInfo;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDevice2;

  @NonNull
  public final ImageView ivNavigateToAccountSetting;

  @NonNull
  public final TextView licenseText;

  @NonNull
  public final TextView localStorageName;

  @NonNull
  public final TextView myDeviceTextView;

  @NonNull
  public final TextView overlayControls;

  @NonNull
  public final ImageView overlayControlsIcon;

  @NonNull
  public final ImageView overlayControlsInfoIcon;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView provideFeedbackText;

  @NonNull
  public final TextView rateUsText;

  @NonNull
  public final TextView recordingText;

  @NonNull
  public final ConstraintLayout recordingWrapper;

  @NonNull
  public final TextView requestFeatureText;

  @NonNull
  public final ImageView saveLocationIcon;

  @NonNull
  public final ConstraintLayout saveLocationView;

  @NonNull
  public final TextView sharedText;

  @NonNull
  public final TextView termsText;

  /**
   * A FrameLayout, unlike the other fields, so only the FrameLayout API is reachable through this
   * reference without a cast.
   */
  @NonNull
  public final FrameLayout triggerHiddenUrl;

  @NonNull
  public final TextView tutorialsAndToursText;

  @NonNull
  public final TextView tvAvailableSpace;

  @NonNull
  public final TextView tvCapacityCacheVideo;

  @NonNull
  public final TextView tvCapacityStorage;

  @NonNull
  public final TextView tvClearVideoCache;

  @NonNull
  public final TextView tvSaveLocation;

  @NonNull
  public final TextView upgradeAccountText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView watchTutorialsText;

  /**
   * The NestedScrollView is held alongside the root passed to super; nothing here says whether it
   * is that root.
   */
  @NonNull
  public final NestedScrollView wrapper;

  /**
   * The bindable state starts out null and changes only through the subclass's setters. The
   * Boolean fields are boxed, so null (not yet set) stays distinct from false.
   */
  @Bindable
  protected SharedUser mUser;

  @Bindable
  protected String mActiveTab;

  @Bindable
  protected Boolean mIsRecordMicrophoneEnabled;

  @Bindable
  protected Boolean mIsRecordCameraEnabled;

  @Bindable
  protected Boolean mIsOverlayEnabled;

  @Bindable
  protected Boolean mIsHideOverlayControls;

  @Bindable
  protected Boolean mIsChromeOS;

  @Bindable
  protected Boolean mIsAndroidQOrAbove;

  @Bindable
  protected SaveLocationPreference mSaveLocationPref;

  @Bindable
  protected Boolean mShouldRecordInternalAudio;

  @Bindable
  protected Boolean mShouldWarningStorage;

  @Bindable
  protected Boolean mIsPurchased;

  @Bindable
  protected String mVersion;

  @Bindable
  protected String mCacheSize;

  @Bindable
  protected String mAvailableStorageSize;

  /**
   * The first three arguments go straight to ViewDataBinding, and the remaining views are stored
   * in declaration order. The subclass must pass the views in exactly this parameter order, since
   * several neighbours share a type and a swap would still compile.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutText, TextView addAccountText, ConstraintLayout addAccountView,
      View allowOverlayBackground, Button allowOverlayButton,
      ConstraintLayout avaiableSpaceView, ConstraintLayout clearVideoCacheView,
      Button connectDriveButton, ConstraintLayout container, Button disconnectDriveButton,
      TextView driveEmail, ImageView driveIcon, LinearLayout driveStorageWrapper, TextView faqText,
      TextView feedbackText, TextView hideControls, View hideControlsBackground,
      SwitchMaterial hideControlsSwitch, ImageView ivAccountInfo, ImageView ivDevice,
      ImageView ivDevice2, ImageView ivNavigateToAccountSetting, TextView licenseText,
      TextView localStorageName, TextView myDeviceTextView, TextView overlayControls,
      ImageView overlayControlsIcon, ImageView overlayControlsInfoIcon, TextView policyText,
      TextView provideFeedbackText, TextView rateUsText, TextView recordingText,
      ConstraintLayout recordingWrapper, TextView requestFeatureText, ImageView saveLocationIcon,
      ConstraintLayout saveLocationView, TextView sharedText, TextView termsText,
      FrameLayout triggerHiddenUrl, TextView tutorialsAndToursText, TextView tvAvailableSpace,
      TextView tvCapacityCacheVideo, TextView tvCapacityStorage, TextView tvClearVideoCache,
      TextView tvSaveLocation, TextView upgradeAccountText, TextView versionText,
      TextView watchTutorialsText, NestedScrollView wrapper) {
    // Java requires the super call to run first, so the base binding is set up before any view
    // field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutText = aboutText;
    this.addAccountText = addAccountText;
    this.addAccountView = addAccountView;
    this.allowOverlayBackground = allowOverlayBackground;
    this.allowOverlayButton = allowOverlayButton;
    this.avaiableSpaceView = avaiableSpaceView;
    this.clearVideoCacheView = clearVideoCacheView;
    this.connectDriveButton = connectDriveButton;
    this.container = container;
    this.disconnectDriveButton = disconnectDriveButton;
    this.driveEmail = driveEmail;
    this.driveIcon = driveIcon;
    this.driveStorageWrapper = driveStorageWrapper;
    this.faqText = faqText;
    this.feedbackText = feedbackText;
    this.hideControls = hideControls;
    this.hideControlsBackground = hideControlsBackground;
    this.hideControlsSwitch = hideControlsSwitch;
    this.ivAccountInfo = ivAccountInfo;
    this.ivDevice = ivDevice;
    this.ivDevice2 = ivDevice2;
    this.ivNavigateToAccountSetting = ivNavigateToAccountSetting;
    this.licenseText = licenseText;
    this.localStorageName = localStorageName;
    this.myDeviceTextView = myDeviceTextView;
    this.overlayControls = overlayControls;
    this.overlayControlsIcon = overlayControlsIcon;
    this.overlayControlsInfoIcon = overlayControlsInfoIcon;
    this.policyText = policyText;
    this.provideFeedbackText = provideFeedbackText;
    this.rateUsText = rateUsText;
    this.recordingText = recordingText;
    this.recordingWrapper = recordingWrapper;
    this.requestFeatureText = requestFeatureText;
    this.saveLocationIcon = saveLocationIcon;
    this.saveLocationView = saveLocationView;
    this.sharedText = sharedText;
    this.termsText = termsText;
    this.triggerHiddenUrl = triggerHiddenUrl;
    this.tutorialsAndToursText = tutorialsAndToursText;
    this.tvAvailableSpace = tvAvailableSpace;
    this.tvCapacityCacheVideo = tvCapacityCacheVideo;
    this.tvCapacityStorage = tvCapacityStorage;
    this.tvClearVideoCache = tvClearVideoCache;
    this.tvSaveLocation = tvSaveLocation;
    this.upgradeAccountText = upgradeAccountText;
    this.versionText = versionText;
    this.watchTutorialsText = watchTutorialsText;
    this.wrapper = wrapper;
  }

  /**
   * The setters are abstract, so a getter reflects a new value only if the subclass implementation
   * also writes the protected field.
   */
  public abstract void setUser(@Nullable SharedUser user);

  /**
   * Returns whatever the subclass last stored, or null before the first setUser.
   */
  @Nullable
  public SharedUser getUser() {
    return mUser;
  }

  /**
   * A nullable String, so null is accepted here as well as any text.
   */
  public abstract void setActiveTab(@Nullable String activeTab);

  @Nullable
  public String getActiveTab() {
    return mActiveTab;
  }

  public abstract void setIsRecordMicrophoneEnabled(@Nullable Boolean isRecordMicrophoneEnabled);

  /**
   * A Boolean getter: a caller that unboxes the result into a primitive boolean gets a
   * NullPointerException while the value is still unset.
   */
  @Nullable
  public Boolean getIsRecordMicrophoneEnabled() {
    return mIsRecordMicrophoneEnabled;
  }

  public abstract void setIsRecordCameraEnabled(@Nullable Boolean isRecordCameraEnabled);

  @Nullable
  public Boolean getIsRecordCameraEnabled() {
    return mIsRecordCameraEnabled;
  }

  public abstract void setIsOverlayEnabled(@Nullable Boolean isOverlayEnabled);

  @Nullable
  public Boolean getIsOverlayEnabled() {
    return mIsOverlayEnabled;
  }

  public abstract void setIsHideOverlayControls(@Nullable Boolean isHideOverlayControls);

  @Nullable
  public Boolean getIsHideOverlayControls() {
    return mIsHideOverlayControls;
  }

  public abstract void setIsChromeOS(@Nullable Boolean isChromeOS);

  @Nullable
  public Boolean getIsChromeOS() {
    return mIsChromeOS;
  }

  public abstract void setIsAndroidQOrAbove(@Nullable Boolean isAndroidQOrAbove);

  /**
   * Like the other flags, this one is only stored and returned here; deciding its value is left to
   * the caller of the setter.
   */
  @Nullable
  public Boolean getIsAndroidQOrAbove() {
    return mIsAndroidQOrAbove;
  }

  public abstract void setSaveLocationPref(@Nullable SaveLocationPreference saveLocationPref);

  /**
   * Returns the preference object the subclass last stored, with no copy taken, so changes made
   * through the returned reference are visible to later callers.
   */
  @Nullable
  public SaveLocationPreference getSaveLocationPref() {
    return mSaveLocationPref;
  }

  public abstract void setShouldRecordInternalAudio(@Nullable Boolean shouldRecordInternalAudio);

  @Nullable
  public Boolean getShouldRecordInternalAudio() {
    return mShouldRecordInternalAudio;
  }

  public abstract void setShouldWarningStorage(@Nullable Boolean shouldWarningStorage);

  @Nullable
  public Boolean getShouldWarningStorage() {
    // Returns null until setShouldWarningStorage has been called, so a check such as
    // Boolean.TRUE.equals(value) treats the unset state as false.
    return mShouldWarningStorage;
  }

  public abstract void setIsPurchased(@Nullable Boolean isPurchased);

  @Nullable
  public Boolean getIsPurchased() {
    return mIsPurchased;
  }

  public abstract void setVersion(@Nullable String version);

  /**
   * These String values are held as given, and this class does no formatting or parsing of them.
   */
  @Nullable
  public String getVersion() {
    return mVersion;
  }

  public abstract void setCacheSize(@Nullable String cacheSize);

  @Nullable
  public String getCacheSize() {
    return mCacheSize;
  }

  public abstract void setAvailableStorageSize(@Nullable String availableStorageSize);

  @Nullable
  public String getAvailableStorageSize() {
    return mAvailableStorageSize;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), so callers
   * need not pass a component.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil at each call, not from a value cached in
    // this class.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The one place with a parent ViewGroup that names the layout resource. Every three-argument
   * inflate call ends up here.
   */
  @Deprecated
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, attachToRoot true with a non-null root adds the new views to
    // root. With attachToRoot false, root only provides layout parameters, and a null root
    // provides none.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, root, attachToRoot, component);
  }

  /**
   * For use without a parent: the views are neither attached nor given parent layout parameters.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches the three-argument form called with a null root, so both
    // entry points give the same detached tree.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere, which must be the root of the settings layout, so that it is
   * not inflated a second time.
   */
  public static SettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding is given the settings layout id, and its general binding
    // result is cast to this type so that callers get the typed fields and accessors.
    return (SettingsBinding)bind(component, view, R.layout.settings);
  }
}
