/*
 * Supplies a DownloadService built from a Retrofit instance. get() asks the Retrofit provider for
 * an instance on every call and passes it to ServicesModule.provideDownloadService. Any reuse of
 * the Retrofit or of the service depends on that provider and on the module, not on this class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.DownloadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServicesModule_ProvideDownloadServiceFactory implements Factory<DownloadService> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideDownloadServiceFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DownloadService get() {
    return provideDownloadService(module, retrofitProvider.get());
  }

  public static ServicesModule_ProvideDownloadServiceFactory create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideDownloadServiceFactory(module, retrofitProvider);
  }

  public static DownloadService provideDownloadService(ServicesModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing service fails here and not at its later use.
    return Preconditions.<DownloadService>checkNotNullFromProvides(instance.provideDownloadService(retrofit));
  }
}
