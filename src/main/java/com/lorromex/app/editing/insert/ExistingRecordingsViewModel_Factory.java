/*
 * Builds ExistingRecordingsViewModel instances for Dagger. The constructor stores three providers,
 * and each get() call draws a Context, a VideoRepository and a FileManager from them and passes
 * them to newInstance, which runs the view model's constructor. Every get() call therefore yields
 * a new view model. Whether the three dependencies are shared between those view models depends on
 * how their providers are scoped.
 */
package com.lorromex.app.editing.insert;

import android.content.Context;

import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExistingRecordingsViewModel_Factory implements Factory<ExistingRecordingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  public ExistingRecordingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<FileManager> fileManagerProvider) {
    this.contextProvider = contextProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ExistingRecordingsViewModel get() {
    return newInstance(contextProvider.get(), videoRepositoryProvider.get(), fileManagerProvider.get());
  }

  public static ExistingRecordingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<FileManager> fileManagerProvider) {
    return new ExistingRecordingsViewModel_Factory(contextProvider, videoRepositoryProvider, fileManagerProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without
   * providers. The argument order must match the view model's constructor.
   */
  public static ExistingRecordingsViewModel newInstance(Context context,
      VideoRepository videoRepository, FileManager fileManager) {
    return new ExistingRecordingsViewModel(context, videoRepository, fileManager);
  }
}
