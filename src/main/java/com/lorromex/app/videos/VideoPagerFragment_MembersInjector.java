/*
 * Injects a VideoPagerFragment from six providers. Five fill fields inherited from DaggerFragment
 * and the base fragment, and one fills the FileManager field the fragment declares itself. The
 * constructor or create stores the providers, and injectMembers reads each one once and passes the
 * value to the matching injector helper. Unlike the list fragment's injector, it has no recorder,
 * session or second PreferenceManager.
 */
package com.lorromex.app.videos;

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

public final class VideoPagerFragment_MembersInjector implements MembersInjector<VideoPagerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  /**
   * The only provider for a field of VideoPagerFragment itself; the other five serve inherited
   * fields.
   */
  private final Provider<FileManager> fileManagerProvider;

  public VideoPagerFragment_MembersInjector(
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

  /**
   * Forwards its arguments unchanged to the constructor, so the parameter order here and there
   * must agree.
   */
  public static MembersInjector<VideoPagerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new VideoPagerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, fileManagerProvider);
  }

  @Override
  public void injectMembers(VideoPagerFragment instance) {
    // The DaggerFragment field is set first, then the four base fragment fields, then this class's
    // own field in injectFileManager.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
  }

  /**
   * Public and static, so a caller can set the field without building the injector. It writes the
   * field directly, which needs fileManager to be visible within the package.
   */
  public static void injectFileManager(VideoPagerFragment instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }
}
