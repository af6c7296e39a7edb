/*
 * Supplies a SharedVideoUploadService from a Retrofit instance. On each get(), the factory pulls a
 * Retrofit from its provider and hands it to ServicesModule.provideSharedVideoUploadService, which
 * returns the service. create builds the factory, and the static provide method calls the module
 * directly with a Retrofit the caller already holds.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.SharedVideoUploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServicesModule_ProvideSharedVideoUploadServiceFactory implements Factory<SharedVideoUploadService> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideSharedVideoUploadServiceFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SharedVideoUploadService get() {
    // The Retrofit is fetched on every call. This class keeps no service instance, so repeated
    // calls reach the module each time.
    return provideSharedVideoUploadService(module, retrofitProvider.get());
  }

  public static ServicesModule_ProvideSharedVideoUploadServiceFactory create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideSharedVideoUploadServiceFactory(module, retrofitProvider);
  }

  public static SharedVideoUploadService provideSharedVideoUploadService(ServicesModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.<SharedVideoUploadService>checkNotNullFromProvides(instance.provideSharedVideoUploadService(retrofit));
  }
}
