/*
 * Binds the settings screen layout: it holds the layout's views and nested bindings, and stores
 * the bindable values (many wrapped in LiveData, some plain) that drive them. Instances are
 * created only through the static inflate and bind methods, which pass R.layout.fragment_settings
 * to ViewDataBinding's inflateInternal or bind. Each setter is abstract, so a subclass decides how
 * a value is stored and pushed to views, while each getter just returns the matching protected
 * field. For the LiveData values to refresh views, the binding needs a lifecycle owner set through
 * ViewDataBinding's setLifecycleOwner.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.model.SharedUser;
import com.lorromex.app.settings.SaveLocationPreference;

/**
 * Getters report only what a subclass setter writes into the protected fields; a field that was
 * never set returns null.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button gotItButton;

  @NonNull
  public final MainBottomNavBinding mainBottomNav;

  @NonNull
  public final RecButtonBinding recButton;

  /**
   * Unlike the neighbouring nested bindings, the tutorial area is held as a plain View, so its
   * children are reached only through this view.
   */
  @NonNull
  public final View recordingTutorial;

  @NonNull
  public final SettingsBinding settings;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected LiveData<SharedUser> mUser;

  @Bindable
  protected String mActiveTab;

  @Bindable
  protected LiveData<Boolean> mIsRecording;

  @Bindable
  protected LiveData<Boolean> mIsRecordMicrophoneEnabled;

  @Bindable
  protected LiveData<Boolean> mIsRecordCameraEnabled;

  @Bindable
  protected LiveData<Boolean> mIsOverlayEnabled;

  @Bindable
  protected LiveData<Boolean> mIsHideOverlayControls;

  @Bindable
  protected LiveData<Boolean> mDisableRec;

  /**
   * These two flags are plain Boolean rather than LiveData, so views only change when the setter
   * is called again with a new value.
   */
  @Bindable
  protected Boolean mIsChromeOS;

  @Bindable
  protected Boolean mIsAndroidQOrAbove;

  @Bindable
  protected LiveData<SaveLocationPreference> mSaveLocationPref;

  @Bindable
  protected LiveData<Boolean> mShouldRecordInternalAudio;

  @Bindable
  protected LiveData<Boolean> mIsPurchased;

  /**
   * Plain Boolean like the platform flags above, so a change in storage state must be pushed by
   * calling the setter again.
   */
  @Bindable
  protected Boolean mShouldWarningStorage;

  @Bindable
  protected String mVersion;

  @Bindable
  protected LiveData<String> mCacheSize;

  @Bindable
  protected LiveData<String> mAvailableStorageSize;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button gotItButton, MainBottomNavBinding mainBottomNav, RecButtonBinding recButton,
      View recordingTutorial, SettingsBinding settings, Toolbar toolbar) {
    // _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
    // observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.gotItButton = gotItButton;
    this.mainBottomNav = mainBottomNav;
    this.recButton = recButton;
    this.recordingTutorial = recordingTutorial;
    this.settings = settings;
    this.toolbar = toolbar;
  }

  public abstract void setUser(@Nullable LiveData<SharedUser> user);

  @Nullable
  public LiveData<SharedUser> getUser() {
    return mUser;
  }

  public abstract void setActiveTab(@Nullable String activeTab);

  @Nullable
  public String getActiveTab() {
    return mActiveTab;
  }

  public abstract void setIsRecording(@Nullable LiveData<Boolean> isRecording);

  @Nullable
  public LiveData<Boolean> getIsRecording() {
    return mIsRecording;
  }

  public abstract void setIsRecordMicrophoneEnabled(@Nullable LiveData<Boolean> isRecordMicrophoneEnabled);

  @Nullable
  public LiveData<Boolean> getIsRecordMicrophoneEnabled() {
    return mIsRecordMicrophoneEnabled;
  }

  public abstract void setIsRecordCameraEnabled(@Nullable LiveData<Boolean> isRecordCameraEnabled);

  @Nullable
  public LiveData<Boolean> getIsRecordCameraEnabled() {
    return mIsRecordCameraEnabled;
  }

  public abstract void setIsOverlayEnabled(@Nullable LiveData<Boolean> isOverlayEnabled);

  @Nullable
  public LiveData<Boolean> getIsOverlayEnabled() {
    return mIsOverlayEnabled;
  }

  public abstract void setIsHideOverlayControls(@Nullable LiveData<Boolean> isHideOverlayControls);

  @Nullable
  public LiveData<Boolean> getIsHideOverlayControls() {
    return mIsHideOverlayControls;
  }

  public abstract void setDisableRec(@Nullable LiveData<Boolean> disableRec);

  @Nullable
  public LiveData<Boolean> getDisableRec() {
    return mDisableRec;
  }

  public abstract void setIsChromeOS(@Nullable Boolean isChromeOS);

  @Nullable
  public Boolean getIsChromeOS() {
    return mIsChromeOS;
  }

  public abstract void setIsAndroidQOrAbove(@Nullable Boolean isAndroidQOrAbove);

  @Nullable
  public Boolean getIsAndroidQOrAbove() {
    return mIsAndroidQOrAbove;
  }

  public abstract void setSaveLocationPref(@Nullable LiveData<SaveLocationPreference> saveLocationPref);

  @Nullable
  public LiveData<SaveLocationPreference> getSaveLocationPref() {
    return mSaveLocationPref;
  }

  public abstract void setShouldRecordInternalAudio(@Nullable LiveData<Boolean> shouldRecordInternalAudio);

  @Nullable
  public LiveData<Boolean> getShouldRecordInternalAudio() {
    return mShouldRecordInternalAudio;
  }

  public abstract void setIsPurchased(@Nullable LiveData<Boolean> isPurchased);

  @Nullable
  public LiveData<Boolean> getIsPurchased() {
    return mIsPurchased;
  }

  public abstract void setShouldWarningStorage(@Nullable Boolean shouldWarningStorage);

  @Nullable
  public Boolean getShouldWarningStorage() {
    return mShouldWarningStorage;
  }

  public abstract void setVersion(@Nullable String version);

  @Nullable
  public String getVersion() {
    return mVersion;
  }

  public abstract void setCacheSize(@Nullable LiveData<String> cacheSize);

  @Nullable
  public LiveData<String> getCacheSize() {
    return mCacheSize;
  }

  public abstract void setAvailableStorageSize(@Nullable LiveData<String> availableStorageSize);

  @Nullable
  public LiveData<String> getAvailableStorageSize() {
    return mAvailableStorageSize;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the shared default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component in place of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no layout parameters from a parent are applied to the
    // inflated root view.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * For a view hierarchy already inflated from fragment_settings, for example one a fragment
   * created itself.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding match the view with this layout's binding; the result is
    // then cast to this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
