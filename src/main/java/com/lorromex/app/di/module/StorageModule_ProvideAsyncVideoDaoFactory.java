/*
 * Supplies an RxJava Observable of VideoDao to Dagger by calling
 * StorageModule.provideAsyncVideoDao and passing the DAO as a Lazy, so the module method decides
 * when the DAO is actually fetched.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.local.VideoDao;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class StorageModule_ProvideAsyncVideoDaoFactory implements Factory<Observable<VideoDao>> {
  private final StorageModule module;

  private final Provider<VideoDao> videoDaoProvider;

  public StorageModule_ProvideAsyncVideoDaoFactory(StorageModule module,
      Provider<VideoDao> videoDaoProvider) {
    this.module = module;
    this.videoDaoProvider = videoDaoProvider;
  }

  @Override
  public Observable<VideoDao> get() {
    // Each get wraps the provider in a fresh DoubleCheck Lazy, so the DAO is requested only when
    // that Lazy is first read and is then reused by that same Lazy.
    return provideAsyncVideoDao(module, DoubleCheck.lazy(videoDaoProvider));
  }

  public static StorageModule_ProvideAsyncVideoDaoFactory create(StorageModule module,
      Provider<VideoDao> videoDaoProvider) {
    return new StorageModule_ProvideAsyncVideoDaoFactory(module, videoDaoProvider);
  }

  public static Observable<VideoDao> provideAsyncVideoDao(StorageModule instance,
      Lazy<VideoDao> videoDao) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAsyncVideoDao(videoDao));
  }
}
