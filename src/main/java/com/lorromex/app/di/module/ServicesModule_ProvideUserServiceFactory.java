/*
 * Adapts ServicesModule.provideUserService to Dagger's Factory. get first pulls a Retrofit from
 * retrofitProvider, then hands it to the module, so the service is built on whichever Retrofit
 * binding the graph passed to create. The static method lets a caller that already holds a
 * Retrofit skip the provider.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServicesModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ServicesModule module;

  /**
   * Read on every get, not when the factory is made, so creating the factory does not build a
   * Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideUserServiceFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    return provideUserService(module, retrofitProvider.get());
  }

  public static ServicesModule_ProvideUserServiceFactory create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, since the binding is declared
   * non-null.
   */
  public static UserService provideUserService(ServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(retrofit));
  }
}
