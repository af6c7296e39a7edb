/*
 * Supplies an Observable of UploadService. get() gives ServicesModule.provideAsyncUploadService a
 * Lazy built from the UploadService provider and returns the module's Observable once it is
 * confirmed non-null. The static methods allow construction and provision without calling get().
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.UploadService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ServicesModule_ProvideAsyncUploadServiceFactory implements Factory<Observable<UploadService>> {
  private final ServicesModule module;

  private final Provider<UploadService> uploadServiceProvider;

  public ServicesModule_ProvideAsyncUploadServiceFactory(ServicesModule module,
      Provider<UploadService> uploadServiceProvider) {
    this.module = module;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  @Override
  public Observable<UploadService> get() {
    // A new Lazy per call means the provider may run again for each Observable produced. Within
    // one Lazy it runs at most once.
    return provideAsyncUploadService(module, DoubleCheck.lazy(uploadServiceProvider));
  }

  public static ServicesModule_ProvideAsyncUploadServiceFactory create(ServicesModule module,
      Provider<UploadService> uploadServiceProvider) {
    return new ServicesModule_ProvideAsyncUploadServiceFactory(module, uploadServiceProvider);
  }

  public static Observable<UploadService> provideAsyncUploadService(ServicesModule instance,
      Lazy<UploadService> uploadService) {
    // A null Observable from the module raises NullPointerException here.
    return Preconditions.<Observable<UploadService>>checkNotNullFromProvides(instance.provideAsyncUploadService(uploadService));
  }
}
