/*
 * Supplies an UploadService. get() requests a Retrofit from its provider and passes it to
 * ServicesModule.provideUploadService, returning the service after a null check. create and the
 * static provide method expose the same steps to callers that hold no instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.UploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServicesModule_ProvideUploadServiceFactory implements Factory<UploadService> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideUploadServiceFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadService get() {
    // Retrofit is resolved on every call, so the provider alone decides whether one instance is
    // reused.
    return provideUploadService(module, retrofitProvider.get());
  }

  public static ServicesModule_ProvideUploadServiceFactory create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideUploadServiceFactory(module, retrofitProvider);
  }

  public static UploadService provideUploadService(ServicesModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.<UploadService>checkNotNullFromProvides(instance.provideUploadService(retrofit));
  }
}
