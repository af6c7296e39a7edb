/*
 * Populates a BaseFragment of any Binding type with five dependencies. The first is the
 * dispatching Android injector inherited from DaggerFragment; the other four are a view model
 * factory, PreferenceManager, AmplitudeLogger and BillingManager held on BaseFragment. The five
 * providers come in through create or the constructor and are resolved one after another inside
 * injectMembers, superclass field first. None of the injection steps depend on Binding, so the
 * same logic serves every subclass.
 */
package com.lorromex.app.ui.base;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.music.model.BillingManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<Binding> implements MembersInjector<BaseFragment<Binding>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  /**
   * This static generic factory lets the caller fix Binding by inference. Each call returns a new
   * injector over the given providers.
   */
  public static <Binding> MembersInjector<BaseFragment<Binding>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new BaseFragment_MembersInjector<Binding>(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<Binding> instance) {
    // Each line resolves its provider and then writes the field. If a provider throws, the fields
    // after it stay unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
  }

  /**
   * This setter is public and static so that subclass injectors can set the inherited field
   * directly. The type parameter is not used in the body.
   */
  public static <Binding> void injectViewModelFactory(BaseFragment<Binding> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <Binding> void injectPrefManager(BaseFragment<Binding> instance,
      PreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static <Binding> void injectAmplitudeLogger(BaseFragment<Binding> instance,
      AmplitudeLogger amplitudeLogger) {
    instance.amplitudeLogger = amplitudeLogger;
  }

  public static <Binding> void injectBillingManager(BaseFragment<Binding> instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }
}
