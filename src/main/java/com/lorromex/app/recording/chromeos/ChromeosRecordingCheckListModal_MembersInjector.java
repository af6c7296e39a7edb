/*
 * Fills the injectable fields of a ChromeosRecordingCheckListModal, which sit on three levels of
 * its class hierarchy. injectMembers first hands the Android injector to the Dagger dialog
 * fragment base. It then gives the view model factory to BaseDialogFragment and, last, the
 * preference manager to the modal itself. Each provider is queried once per call, at injection
 * time rather than when the injector is built.
 */
package com.lorromex.app.recording.chromeos;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.ui.base.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class ChromeosRecordingCheckListModal_MembersInjector implements MembersInjector<ChromeosRecordingCheckListModal> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ChromeosRecordingCheckListModal_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<ChromeosRecordingCheckListModal> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    // Static shortcut for the constructor that returns the MembersInjector interface type.
    return new ChromeosRecordingCheckListModal_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(ChromeosRecordingCheckListModal instance) {
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The view model factory field lives on BaseDialogFragment, so that class's own injector
    // helper writes it.
    BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(ChromeosRecordingCheckListModal instance,
      PreferenceManager preferenceManager) {
    // This direct assignment needs preferenceManager to be reachable from this package, so the
    // field cannot be private.
    instance.preferenceManager = preferenceManager;
  }
}
