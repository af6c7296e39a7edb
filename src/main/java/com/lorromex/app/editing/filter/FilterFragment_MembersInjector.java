/*
 * Fills the injectable fields of a FilterFragment from seven providers kept since construction or
 * create. injectMembers sets the inherited fields first (the Android injector through the
 * DaggerFragment helper, then four through the BaseFragment helper), and after them the fragment's
 * own FileManager and PreferenceManager fields. Every provider is read once per injectMembers
 * call. The two static inject methods can also be called on their own to set a single field.
 */
package com.lorromex.app.editing.filter;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * Distinct from prefManagerProvider, which fills the BaseFragment field of the same type; both
   * are read in each injectMembers call, and whether they return one shared object depends on
   * their bindings.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public FilterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider, Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider, Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new FilterFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, fileManagerProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // Order runs from base classes down to FilterFragment, so inherited fields are in place before
    // its own two are assigned. Repeating the call replaces every field with newly provided
    // values.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * A plain field write, which needs fileManager to be visible from this package. No null check is
   * made, so a null from the provider is stored as is.
   */
  public static void injectFileManager(FilterFragment instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  /**
   * Sets the fragment's own preferenceManager field; the inherited preference field is set
   * separately by BaseFragment_MembersInjector.injectPrefManager.
   */
  public static void injectPreferenceManager(FilterFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
