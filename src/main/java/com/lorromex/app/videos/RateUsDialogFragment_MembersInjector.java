/*
 * Injects a RateUsDialogFragment along its class chain. The Android injector field from
 * DaggerDialogFragment is set first, then the view model factory from BaseDialogFragment, then the
 * fragment's own preferenceManager. The first two steps call the public static setters of the
 * superclasses' injectors, so this class needs only its own setter. All three providers are
 * resolved on each injectMembers call.
 */
package com.lorromex.app.videos;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.ui.base.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class RateUsDialogFragment_MembersInjector implements MembersInjector<RateUsDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public RateUsDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<RateUsDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new RateUsDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(RateUsDialogFragment instance) {
    // These two lines reproduce what BaseDialogFragment_MembersInjector.injectMembers does, so a
    // field that the base injector starts setting must also be set here.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(RateUsDialogFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
