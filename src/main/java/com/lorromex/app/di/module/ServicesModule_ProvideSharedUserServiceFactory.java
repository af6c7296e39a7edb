/*
 * Supplies a SharedUserService from a Retrofit instance. Unlike the Observable variant, get()
 * resolves the Retrofit provider eagerly on every call and passes the instance to
 * ServicesModule.provideSharedUserService. The static methods repeat this wiring for callers
 * without a factory.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.SharedUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServicesModule_ProvideSharedUserServiceFactory implements Factory<SharedUserService> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideSharedUserServiceFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SharedUserService get() {
    // retrofitProvider.get() runs before the module method, so an error while building Retrofit
    // surfaces at this call.
    return provideSharedUserService(module, retrofitProvider.get());
  }

  public static ServicesModule_ProvideSharedUserServiceFactory create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideSharedUserServiceFactory(module, retrofitProvider);
  }

  public static SharedUserService provideSharedUserService(ServicesModule instance,
      Retrofit retrofit) {
    // A null SharedUserService from the module raises NullPointerException here.
    return Preconditions.<SharedUserService>checkNotNullFromProvides(instance.provideSharedUserService(retrofit));
  }
}
