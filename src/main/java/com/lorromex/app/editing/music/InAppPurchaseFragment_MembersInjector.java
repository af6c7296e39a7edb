/*
 * Fills the injectable fields of an existing InAppPurchaseFragment. Android creates the fragment
 * itself, so dependencies arrive through fields instead of the constructor. Six providers are
 * stored, and injectMembers asks each of them once. It passes the Android injector to the
 * DaggerFragment injector and the next four values to the BaseFragment injector. The last
 * PreferenceManager goes to the fragment's own preferenceManager field.
 */
package com.lorromex.app.editing.music;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class InAppPurchaseFragment_MembersInjector implements MembersInjector<InAppPurchaseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  /**
   * A second PreferenceManager provider, separate from prefManagerProvider. It feeds the subclass
   * field rather than the BaseFragment one.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public InAppPurchaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<InAppPurchaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new InAppPurchaseFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, preferenceManagerProvider);
  }

  /**
   * The two PreferenceManager providers are each called separately. Unless the binding is scoped,
   * the base prefManager field and the subclass preferenceManager field can therefore receive
   * different instances. The order runs from superclass fields to the subclass field. If a
   * provider throws, the fields after it are left unassigned by this call.
   */
  @Override
  public void injectMembers(InAppPurchaseFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Sets the field by direct assignment, which needs preferenceManager to be visible in this
   * package. Being static, it can be called with an existing PreferenceManager without an
   * injector.
   */
  public static void injectPreferenceManager(InAppPurchaseFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
