/*
 * Builds SubscriptionViewModel instances for Dagger. get pulls an Application, BillingManager and
 * AmplitudeLogger from the stored providers and passes them, in that order, to newInstance, which
 * calls the view model's constructor. Nothing is cached here, so every get yields a new view
 * model.
 */
package com.lorromex.app.user;

import android.app.Application;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.editing.music.model.BillingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  public SubscriptionViewModel_Factory(Provider<Application> appProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    this.appProvider = appProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    return newInstance(appProvider.get(), billingManagerProvider.get(), amplitudeLoggerProvider.get());
  }

  public static SubscriptionViewModel_Factory create(Provider<Application> appProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    return new SubscriptionViewModel_Factory(appProvider, billingManagerProvider, amplitudeLoggerProvider);
  }

  /**
   * Usable without providers when the caller already holds the three dependencies. The argument
   * order follows the SubscriptionViewModel constructor.
   */
  public static SubscriptionViewModel newInstance(Application app, BillingManager billingManager,
      AmplitudeLogger amplitudeLogger) {
    return new SubscriptionViewModel(app, billingManager, amplitudeLogger);
  }
}
