/*
 * Supplies a VideoService. get() takes a Retrofit from its provider on each call and hands it to
 * ServicesModule.provideVideoService. The static create and provide methods let a caller construct
 * the factory or call the module with a Retrofit it already has.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.VideoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServicesModule_ProvideVideoServiceFactory implements Factory<VideoService> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideVideoServiceFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoService get() {
    // The Retrofit provider runs eagerly on every get(), before the module builds the service.
    return provideVideoService(module, retrofitProvider.get());
  }

  public static ServicesModule_ProvideVideoServiceFactory create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideVideoServiceFactory(module, retrofitProvider);
  }

  public static VideoService provideVideoService(ServicesModule instance, Retrofit retrofit) {
    // A null VideoService from the module fails here with NullPointerException.
    return Preconditions.<VideoService>checkNotNullFromProvides(instance.provideVideoService(retrofit));
  }
}
