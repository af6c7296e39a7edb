/*
 * Fills an App instance's injected fields from two providers. Each injectMembers call asks both
 * providers for a value. It hands the dispatching injector to DaggerApplication_MembersInjector,
 * then assigns the repository directly. The static create and injectVideoRepository let callers
 * build the injector or set the field alone.
 */
package com.lorromex.app;

import com.lorromex.app.data.VideoRepository;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    return new App_MembersInjector(androidInjectorProvider, videoRepositoryProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Values are fetched on every call, so repeated injections get whatever each provider returns
    // at that moment.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVideoRepository(instance, videoRepositoryProvider.get());
  }

  public static void injectVideoRepository(App instance, VideoRepository videoRepository) {
    // The field is written directly from this class, so videoRepository in App cannot be private.
    instance.videoRepository = videoRepository;
  }
}
