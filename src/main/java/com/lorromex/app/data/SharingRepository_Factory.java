/*
 * Creates SharingRepository instances from six providers kept in final fields. get() resolves
 * every provider once per call and forwards the values, in constructor order, to newInstance,
 * which calls the SharingRepository constructor. create is equivalent to calling the constructor.
 */
package com.lorromex.app.data;

import android.content.Context;

import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingRepository_Factory implements Factory<SharingRepository> {
  private final Provider<Context> contextProvider;

  /**
   * The video repository also arrives through a provider, so each get() here obtains a
   * VideoRepository from that provider before the sharing repository exists.
   */
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<Editor> editorProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * The AmplitudeLogger type is also passed to VideoRepository. Whether the two repositories share
   * one logger depends on how this provider is bound, not on this class.
   */
  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  public SharingRepository_Factory(Provider<Context> contextProvider,
      Provider<VideoRepository> videoRepositoryProvider, Provider<Editor> editorProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    this.contextProvider = contextProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.editorProvider = editorProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
  }

  @Override
  public SharingRepository get() {
    // The six provider calls run left to right, from context to amplitude logger. If one throws,
    // the later providers are never queried and no SharingRepository is built.
    return newInstance(contextProvider.get(), videoRepositoryProvider.get(), editorProvider.get(), preferenceManagerProvider.get(), fileManagerProvider.get(), amplitudeLoggerProvider.get());
  }

  public static SharingRepository_Factory create(Provider<Context> contextProvider,
      Provider<VideoRepository> videoRepositoryProvider, Provider<Editor> editorProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    return new SharingRepository_Factory(contextProvider, videoRepositoryProvider, editorProvider, preferenceManagerProvider, fileManagerProvider, amplitudeLoggerProvider);
  }

  public static SharingRepository newInstance(Context context, VideoRepository videoRepository,
      Editor editor, PreferenceManager preferenceManager, FileManager fileManager,
      AmplitudeLogger amplitudeLogger) {
    // A new SharingRepository is constructed on every call, and no instance is cached here.
    return new SharingRepository(context, videoRepository, editor, preferenceManager, fileManager, amplitudeLogger);
  }
}
