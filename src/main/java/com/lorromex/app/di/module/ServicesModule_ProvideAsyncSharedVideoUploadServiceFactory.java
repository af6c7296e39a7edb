/*
 * Supplies an Observable of SharedVideoUploadService. The factory keeps the module and the service
 * provider. On get() it wraps the provider in a Lazy and passes it to
 * ServicesModule.provideAsyncSharedVideoUploadService, whose result must be non-null. The static
 * create and provide methods expose the same construction and call without going through get().
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.SharedVideoUploadService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ServicesModule_ProvideAsyncSharedVideoUploadServiceFactory implements Factory<Observable<SharedVideoUploadService>> {
  private final ServicesModule module;

  private final Provider<SharedVideoUploadService> sharedVideoUploadServiceProvider;

  public ServicesModule_ProvideAsyncSharedVideoUploadServiceFactory(ServicesModule module,
      Provider<SharedVideoUploadService> sharedVideoUploadServiceProvider) {
    this.module = module;
    this.sharedVideoUploadServiceProvider = sharedVideoUploadServiceProvider;
  }

  @Override
  public Observable<SharedVideoUploadService> get() {
    // Nothing is built at this point: DoubleCheck.lazy only defers the provider. The service is
    // created on the first read of this particular Lazy and cached in it afterwards.
    return provideAsyncSharedVideoUploadService(module, DoubleCheck.lazy(sharedVideoUploadServiceProvider));
  }

  public static ServicesModule_ProvideAsyncSharedVideoUploadServiceFactory create(
      ServicesModule module,
      Provider<SharedVideoUploadService> sharedVideoUploadServiceProvider) {
    return new ServicesModule_ProvideAsyncSharedVideoUploadServiceFactory(module, sharedVideoUploadServiceProvider);
  }

  public static Observable<SharedVideoUploadService> provideAsyncSharedVideoUploadService(
      ServicesModule instance, Lazy<SharedVideoUploadService> sharedVideoUploadService) {
    // Throws NullPointerException when the module returns null for the Observable.
    return Preconditions.<Observable<SharedVideoUploadService>>checkNotNullFromProvides(instance.provideAsyncSharedVideoUploadService(sharedVideoUploadService));
  }
}
