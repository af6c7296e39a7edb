/*
 * Creates MusicCategoriesViewModel instances in two steps. The constructor receives a
 * PreferenceManager, a StockRepository, the String from stockApiTokenProvider and a
 * VideoRepository. Afterwards the static methods of MusicCategoriesViewModel_MembersInjector set
 * the fileManager, context and amplitudeLogger fields. Each get() call draws fresh values from all
 * seven providers and returns a new, fully populated view model.
 */
package com.lorromex.app.editing.music;

import android.content.Context;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.StockRepository;
import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicCategoriesViewModel_Factory implements Factory<MusicCategoriesViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<StockRepository> stockRepositoryProvider;

  private final Provider<String> stockApiTokenProvider;

  private final Provider<VideoRepository> repositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  public MusicCategoriesViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<StockRepository> stockRepositoryProvider,
      Provider<String> stockApiTokenProvider,
      Provider<VideoRepository> repositoryProvider, Provider<FileManager> fileManagerProvider,
      Provider<Context> contextProvider, Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.stockRepositoryProvider = stockRepositoryProvider;
    this.stockApiTokenProvider = stockApiTokenProvider;
    this.repositoryProvider = repositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.contextProvider = contextProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
  }

  @Override
  public MusicCategoriesViewModel get() {
    // Only four dependencies go through the constructor. While the constructor runs, the three
    // field-injected members below are still unset, so the constructor cannot rely on them.
    MusicCategoriesViewModel instance = newInstance(preferenceManagerProvider.get(), stockRepositoryProvider.get(), stockApiTokenProvider.get(), repositoryProvider.get());
    // The fields are assigned after construction in the same order as injectMembers in the members
    // injector: fileManager, context, amplitudeLogger.
    MusicCategoriesViewModel_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    MusicCategoriesViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    MusicCategoriesViewModel_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    return instance;
  }

  public static MusicCategoriesViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<StockRepository> stockRepositoryProvider,
      Provider<String> stockApiTokenProvider, Provider<VideoRepository> repositoryProvider,
      Provider<FileManager> fileManagerProvider, Provider<Context> contextProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    return new MusicCategoriesViewModel_Factory(preferenceManagerProvider, stockRepositoryProvider, stockApiTokenProvider, repositoryProvider, fileManagerProvider, contextProvider, amplitudeLoggerProvider);
  }

  /**
   * The returned view model still lacks fileManager, context and amplitudeLogger. A direct caller
   * must set them, for example through MusicCategoriesViewModel_MembersInjector, before any code
   * that reads those fields runs.
   */
  public static MusicCategoriesViewModel newInstance(PreferenceManager preferenceManager,
      StockRepository stockRepository, String stockApiToken, VideoRepository repository) {
    return new MusicCategoriesViewModel(preferenceManager, stockRepository, stockApiToken, repository);
  }
}
