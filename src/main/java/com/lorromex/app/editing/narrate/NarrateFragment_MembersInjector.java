/*
 * Sets every injected field of a NarrateFragment from six stored providers. injectMembers takes
 * one value from each: the android injector goes to the DaggerFragment helper; the view-model
 * factory, preference manager, logger and billing manager go to the BaseFragment helper; and
 * fileManager is written here. Nothing is fetched when the injector is built.
 */
package com.lorromex.app.editing.narrate;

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

public final class NarrateFragment_MembersInjector implements MembersInjector<NarrateFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  public NarrateFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    // Only references are stored here, so a provider that fails is noticed at injection time, not
    // now.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  /**
   * Static form of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<NarrateFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new NarrateFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, fileManagerProvider);
  }

  @Override
  public void injectMembers(NarrateFragment instance) {
    // Inherited fields are set before fileManager; if a provider throws, the fields after it stay
    // unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
  }

  /**
   * A direct field write, so fileManager must be reachable from this package; it works without an
   * injector instance.
   */
  public static void injectFileManager(NarrateFragment instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }
}
