/*
 * Supplies an Observable of VideoService. get() hands ServicesModule.provideAsyncVideoService a
 * Lazy over the VideoService provider and returns the module's Observable once it passes a null
 * check. The static create and provide methods reproduce this without a factory instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.VideoService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ServicesModule_ProvideAsyncVideoServiceFactory implements Factory<Observable<VideoService>> {
  private final ServicesModule module;

  private final Provider<VideoService> videoServiceProvider;

  public ServicesModule_ProvideAsyncVideoServiceFactory(ServicesModule module,
      Provider<VideoService> videoServiceProvider) {
    this.module = module;
    this.videoServiceProvider = videoServiceProvider;
  }

  @Override
  public Observable<VideoService> get() {
    // DoubleCheck.lazy defers the provider, and the Lazy caches its first result. A new Lazy is
    // built on each get().
    return provideAsyncVideoService(module, DoubleCheck.lazy(videoServiceProvider));
  }

  public static ServicesModule_ProvideAsyncVideoServiceFactory create(ServicesModule module,
      Provider<VideoService> videoServiceProvider) {
    return new ServicesModule_ProvideAsyncVideoServiceFactory(module, videoServiceProvider);
  }

  public static Observable<VideoService> provideAsyncVideoService(ServicesModule instance,
      Lazy<VideoService> videoService) {
    // A null result from the module is rejected with NullPointerException.
    return Preconditions.<Observable<VideoService>>checkNotNullFromProvides(instance.provideAsyncVideoService(videoService));
  }
}
