/*
 * Creates BillingManager objects from a Context provider and an AmplitudeLogger provider. get
 * fetches both and calls newInstance, which runs the constructor, so the factory keeps no instance
 * and each get returns a new object.
 */
package com.lorromex.app.editing.music.model;

import android.content.Context;

import com.lorromex.app.data.AmplitudeLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingManager_Factory implements Factory<BillingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  public BillingManager_Factory(Provider<Context> contextProvider, Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    this.contextProvider = contextProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
  }

  @Override
  public BillingManager get() {
    return newInstance(contextProvider.get(), amplitudeLoggerProvider.get());
  }

  public static BillingManager_Factory create(Provider<Context> contextProvider, Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    return new BillingManager_Factory(contextProvider, amplitudeLoggerProvider);
  }

  /**
   * Lets a caller pass the two values directly, with no providers involved.
   */
  public static BillingManager newInstance(Context context, AmplitudeLogger amplitudeLogger) {
    return new BillingManager(context, amplitudeLogger);
  }
}
