/*
 * Builds VideoListViewModel objects for Dagger from Context, SharingRepository and
 * PreferenceManager providers. get pulls one value from each provider and hands them to
 * newInstance, which calls the view model's constructor. create and newInstance are static, so
 * callers can build either the factory or a view model without an instance.
 */
package com.lorromex.app.videos;

import android.content.Context;

import com.lorromex.app.data.SharingRepository;
import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListViewModel_Factory implements Factory<VideoListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SharingRepository> sharingRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public VideoListViewModel_Factory(Provider<Context> contextProvider,
      Provider<SharingRepository> sharingRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharingRepositoryProvider = sharingRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public VideoListViewModel get() {
    // Providers are read in the same order as newInstance's parameters. Each get call constructs a
    // new view model.
    return newInstance(contextProvider.get(), sharingRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static VideoListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SharingRepository> sharingRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new VideoListViewModel_Factory(contextProvider, sharingRepositoryProvider, preferenceManagerProvider);
  }

  public static VideoListViewModel newInstance(Context context, SharingRepository sharingRepository,
      PreferenceManager preferenceManager) {
    return new VideoListViewModel(context, sharingRepository, preferenceManager);
  }
}
