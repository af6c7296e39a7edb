/*
 * Fills a MusicSelectionFragment's injected fields from seven providers, asking each one once per
 * injectMembers call, in the written order. The android injector and the four inherited values go
 * through the DaggerFragment and BaseFragment static setters. The two fields declared on this
 * fragment, preferenceManager and fileManager, are written by this class.
 */
package com.lorromex.app.editing.music;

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

public final class MusicSelectionFragment_MembersInjector implements MembersInjector<MusicSelectionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  /**
   * A second PreferenceManager provider, separate from prefManagerProvider. It fills the
   * fragment's own preferenceManager field while prefManagerProvider fills the inherited
   * prefManager, so the two fields hold one object only if both providers return the same
   * instance.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * Arguments are positional, and the third and sixth share a type, so swapping them still
   * compiles but crosses the two preference fields.
   */
  public MusicSelectionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<MusicSelectionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new MusicSelectionFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, preferenceManagerProvider, fileManagerProvider);
  }

  @Override
  public void injectMembers(MusicSelectionFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    // The fragment's own fields are set last, after every inherited one.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
  }

  /**
   * Both setters write the field directly, so preferenceManager and fileManager must be reachable
   * from this package; each can be called on its own without an injector instance.
   */
  public static void injectPreferenceManager(MusicSelectionFragment instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectFileManager(MusicSelectionFragment instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }
}
