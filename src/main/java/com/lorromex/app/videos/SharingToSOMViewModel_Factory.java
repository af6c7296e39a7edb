/*
 * Constructs SharingToSOMViewModel for Dagger from six dependencies: Application, UserRepository,
 * VideoRepository, FileManager, AmplitudeLogger and PreferenceManager. The constructor or create
 * stores one provider per dependency. get resolves them all and hands them to newInstance, which
 * calls the view model constructor in the same order. No instance is kept, so each get produces a
 * separate view model.
 */
package com.lorromex.app.videos;

import android.app.Application;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.UserRepository;
import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingToSOMViewModel_Factory implements Factory<SharingToSOMViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  public SharingToSOMViewModel_Factory(Provider<Application> appProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<PreferenceManager> prefManagerProvider) {
    this.appProvider = appProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public SharingToSOMViewModel get() {
    // All six providers are called on every get, left to right. The argument order matches
    // newInstance's parameter list exactly.
    return newInstance(appProvider.get(), userRepositoryProvider.get(), videoRepositoryProvider.get(), fileManagerProvider.get(), amplitudeLoggerProvider.get(), prefManagerProvider.get());
  }

  public static SharingToSOMViewModel_Factory create(Provider<Application> appProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<PreferenceManager> prefManagerProvider) {
    return new SharingToSOMViewModel_Factory(appProvider, userRepositoryProvider, videoRepositoryProvider, fileManagerProvider, amplitudeLoggerProvider, prefManagerProvider);
  }

  /**
   * Callers that already hold the dependencies can skip the providers. The parameter list mirrors
   * SharingToSOMViewModel's constructor one to one.
   */
  public static SharingToSOMViewModel newInstance(Application app, UserRepository userRepository,
      VideoRepository videoRepository, FileManager fileManager,
      AmplitudeLogger amplitudeLogger, PreferenceManager prefManager) {
    return new SharingToSOMViewModel(app, userRepository, videoRepository, fileManager, amplitudeLogger, prefManager);
  }
}
