/*
 * Fills a SplashFragment's fields from seven providers. injectMembers sets the inherited fields
 * first: the Android injector through DaggerFragment_MembersInjector, then the view-model factory,
 * preference manager, logger and billing manager through BaseFragment_MembersInjector. Only after
 * that does it set the two fields SplashFragment declares itself, the sync manager and the editor.
 * Every provider's get() is called on each injection, so whether objects are shared depends on how
 * each provider is bound.
 */
package com.lorromex.app.splash;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.sync.SyncManager;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<Editor> editorProvider;

  /**
   * Only stores the providers. No dependency is created until injectMembers runs.
   */
  public SplashFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<Editor> editorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.editorProvider = editorProvider;
  }

  /**
   * Static form of the constructor, taking the same seven providers in the same order.
   */
  public static MembersInjector<SplashFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<Editor> editorProvider) {
    return new SplashFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, syncManagerProvider, editorProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // The order follows the class hierarchy: the base classes' fields are filled, in the listed
    // order, before SplashFragment's own.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    // Fields declared on SplashFragment itself go through this class's own static helpers below.
    injectSyncManager(instance, syncManagerProvider.get());
    injectEditor(instance, editorProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance or a provider. Each
   * call replaces any earlier value.
   */
  public static void injectSyncManager(SplashFragment instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  /**
   * Like injectSyncManager, this writes the field directly, so editor must be visible to this
   * package.
   */
  public static void injectEditor(SplashFragment instance, Editor editor) {
    instance.editor = editor;
  }
}
