/*
 * Creates StockViewModel instances from five providers. Each get() call asks every provider for a
 * value and passes the five values to newInstance, which invokes the view model's constructor. No
 * state is kept apart from the providers, so repeated get() calls build separate view models.
 * Whether those view models share dependencies depends on the providers' scopes.
 */
package com.lorromex.app.editing.insert;

import android.content.Context;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StockViewModel_Factory implements Factory<StockViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  public StockViewModel_Factory(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
  }

  @Override
  public StockViewModel get() {
    // The arguments are fetched in constructor order: context, fileManager, preferenceManager,
    // videoRepository, amplitudeLogger. Swapping the two Context-free data classes would not
    // compile, because each has its own type.
    return newInstance(contextProvider.get(), fileManagerProvider.get(), preferenceManagerProvider.get(), videoRepositoryProvider.get(), amplitudeLoggerProvider.get());
  }

  public static StockViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    return new StockViewModel_Factory(contextProvider, fileManagerProvider, preferenceManagerProvider, videoRepositoryProvider, amplitudeLoggerProvider);
  }

  /**
   * Static entry point that builds the view model from values already in hand. It bypasses the
   * providers entirely.
   */
  public static StockViewModel newInstance(Context context, FileManager fileManager,
      PreferenceManager preferenceManager, VideoRepository videoRepository,
      AmplitudeLogger amplitudeLogger) {
    return new StockViewModel(context, fileManager, preferenceManager, videoRepository, amplitudeLogger);
  }
}
