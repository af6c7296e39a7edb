/*
 * Builds VideoViewModel objects for Dagger from eight providers: a Context, video and sync
 * services, an editor, an OpenH264Loader, file and preference storage, and an AmplitudeLogger. The
 * factory keeps only providers, not values. Each get reads every provider once and passes the
 * results to newInstance, which calls the view model's constructor, so each get returns a new view
 * model. create and newInstance let callers build the factory or the view model without the other.
 */
package com.lorromex.app.videos;

import android.content.Context;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.sync.SyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<Editor> editorProvider;

  /**
   * OpenH264Loader is used without an import, so it belongs to this same package.
   */
  private final Provider<OpenH264Loader> openH264LoaderProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  public VideoViewModel_Factory(Provider<Context> contextProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<SyncManager> syncManagerProvider, Provider<Editor> editorProvider,
      Provider<OpenH264Loader> openH264LoaderProvider, Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    this.contextProvider = contextProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.editorProvider = editorProvider;
    this.openH264LoaderProvider = openH264LoaderProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
  }

  @Override
  public VideoViewModel get() {
    // Arguments follow newInstance's parameter order. Since the eight types are distinct, a
    // misordered argument would not compile.
    return newInstance(contextProvider.get(), videoRepositoryProvider.get(), syncManagerProvider.get(), editorProvider.get(), openH264LoaderProvider.get(), fileManagerProvider.get(), preferenceManagerProvider.get(), amplitudeLoggerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static VideoViewModel_Factory create(Provider<Context> contextProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<SyncManager> syncManagerProvider, Provider<Editor> editorProvider,
      Provider<OpenH264Loader> openH264LoaderProvider, Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    return new VideoViewModel_Factory(contextProvider, videoRepositoryProvider, syncManagerProvider, editorProvider, openH264LoaderProvider, fileManagerProvider, preferenceManagerProvider, amplitudeLoggerProvider);
  }

  /**
   * The Editor arrives under the parameter name cloudEditor and goes to the constructor in fourth
   * place, after the SyncManager.
   */
  public static VideoViewModel newInstance(Context context, VideoRepository videoRepository,
      SyncManager syncManager, Editor cloudEditor, OpenH264Loader openH264Loader,
      FileManager fileManager, PreferenceManager preferenceManager,
      AmplitudeLogger amplitudeLogger) {
    return new VideoViewModel(context, videoRepository, syncManager, cloudEditor, openH264Loader, fileManager, preferenceManager, amplitudeLogger);
  }
}
