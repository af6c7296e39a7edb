/*
 * Fills the injectable fields of an InsertVideosFragment that already exists, since Android
 * creates fragments itself and they cannot receive dependencies through a constructor. The
 * constructor, or create, keeps six providers. injectMembers then asks each provider once and
 * passes the results on. The inherited fields go through the DaggerFragment and BaseFragment
 * injectors, and the fragment's own fileManager field goes through injectFileManager. Each
 * injectMembers call fetches a fresh set of values.
 */
package com.lorromex.app.editing.insert;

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

public final class InsertVideosFragment_MembersInjector implements MembersInjector<InsertVideosFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  public InsertVideosFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<InsertVideosFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new InsertVideosFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, fileManagerProvider);
  }

  /**
   * Fields of the superclasses are set before the subclass field: first the Android injector, then
   * the four BaseFragment fields, then fileManager. Each provider's get() runs once per call. If
   * one of them throws, the fields after it are not assigned by this call.
   */
  @Override
  public void injectMembers(InsertVideosFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
  }

  /**
   * Assigns the field directly, so fileManager must be visible within this package. It is static
   * so that other code can set the field with a FileManager it already holds, without building an
   * injector.
   */
  public static void injectFileManager(InsertVideosFragment instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }
}
