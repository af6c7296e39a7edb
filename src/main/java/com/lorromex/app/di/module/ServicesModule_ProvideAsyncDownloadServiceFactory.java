/*
 * Supplies an Observable of DownloadService to the dependency graph. get() wraps the
 * DownloadService provider in a Lazy and passes it to ServicesModule.provideAsyncDownloadService,
 * then returns that method's non-null result. The static create and provideAsyncDownloadService
 * methods let a caller build the factory or reach the module method directly.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.DownloadService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ServicesModule_ProvideAsyncDownloadServiceFactory implements Factory<Observable<DownloadService>> {
  private final ServicesModule module;

  private final Provider<DownloadService> downloadServiceProvider;

  public ServicesModule_ProvideAsyncDownloadServiceFactory(ServicesModule module,
      Provider<DownloadService> downloadServiceProvider) {
    this.module = module;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public Observable<DownloadService> get() {
    // DoubleCheck.lazy does not call the provider yet. Each get() makes a new memoizing Lazy, so
    // the provider runs at most once per Lazy, when that Lazy is first read.
    return provideAsyncDownloadService(module, DoubleCheck.lazy(downloadServiceProvider));
  }

  public static ServicesModule_ProvideAsyncDownloadServiceFactory create(ServicesModule module,
      Provider<DownloadService> downloadServiceProvider) {
    return new ServicesModule_ProvideAsyncDownloadServiceFactory(module, downloadServiceProvider);
  }

  public static Observable<DownloadService> provideAsyncDownloadService(ServicesModule instance,
      Lazy<DownloadService> downloadService) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no caller ever receives a null Observable.
    return Preconditions.<Observable<DownloadService>>checkNotNullFromProvides(instance.provideAsyncDownloadService(downloadService));
  }
}
