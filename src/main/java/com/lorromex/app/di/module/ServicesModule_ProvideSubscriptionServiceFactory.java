/*
 * Supplies a SubscriptionService from a Retrofit instance. Every get() call fetches Retrofit from
 * the provider, then calls ServicesModule.provideSubscriptionService with it and returns the
 * non-null service. The static methods give the same construction without a factory instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.SubscriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServicesModule_ProvideSubscriptionServiceFactory implements Factory<SubscriptionService> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideSubscriptionServiceFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionService get() {
    // No caching happens in this class. Each call asks the provider for Retrofit and the module
    // for a service.
    return provideSubscriptionService(module, retrofitProvider.get());
  }

  public static ServicesModule_ProvideSubscriptionServiceFactory create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideSubscriptionServiceFactory(module, retrofitProvider);
  }

  public static SubscriptionService provideSubscriptionService(ServicesModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null result from the module with NullPointerException.
    return Preconditions.<SubscriptionService>checkNotNullFromProvides(instance.provideSubscriptionService(retrofit));
  }
}
