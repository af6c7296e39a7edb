/*
 * Factory for the Chromebook downloading modal's view model. It keeps providers for the file
 * manager and the video repository. On each get() it asks both providers for an instance and
 * builds a new view model from them. create wraps a pair of providers, and newInstance builds from
 * objects the caller already holds.
 */
package com.lorromex.app.videos.chromeos;

import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromeosDownloadingVideoModalViewModel_Factory implements Factory<ChromeosDownloadingVideoModalViewModel> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public ChromeosDownloadingVideoModalViewModel_Factory(Provider<FileManager> fileManagerProvider, Provider<VideoRepository> videoRepositoryProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public ChromeosDownloadingVideoModalViewModel get() {
    // The providers are read here, not in the constructor, so their scopes decide whether view
    // models share a file manager or repository.
    return newInstance(fileManagerProvider.get(), videoRepositoryProvider.get());
  }

  public static ChromeosDownloadingVideoModalViewModel_Factory create(Provider<FileManager> fileManagerProvider, Provider<VideoRepository> videoRepositoryProvider) {
    return new ChromeosDownloadingVideoModalViewModel_Factory(fileManagerProvider, videoRepositoryProvider);
  }

  public static ChromeosDownloadingVideoModalViewModel newInstance(FileManager fileManager, VideoRepository videoRepository) {
    return new ChromeosDownloadingVideoModalViewModel(fileManager, videoRepository);
  }
}
