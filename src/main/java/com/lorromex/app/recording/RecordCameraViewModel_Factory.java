/*
 * Produces RecordCameraViewModel instances in two stages. Context and PreferenceManager are passed
 * to the constructor. Editor, FileManager and VideoRepository are then set as fields through the
 * static setters of RecordCameraViewModel_MembersInjector. Each get() reads all five providers
 * once.
 */
package com.lorromex.app.recording;

import android.content.Context;

import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordCameraViewModel_Factory implements Factory<RecordCameraViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Editor> editorProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public RecordCameraViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Editor> editorProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.editorProvider = editorProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  /**
   * The three field values are set only after construction, so the view model's constructor still
   * sees editor, fileManager and videoRepository unset. The instance is returned fully filled.
   */
  @Override
  public RecordCameraViewModel get() {
    RecordCameraViewModel instance = newInstance(contextProvider.get(), preferenceManagerProvider.get());
    RecordCameraViewModel_MembersInjector.injectEditor(instance, editorProvider.get());
    RecordCameraViewModel_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    RecordCameraViewModel_MembersInjector.injectVideoRepository(instance, videoRepositoryProvider.get());
    return instance;
  }

  public static RecordCameraViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Editor> editorProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    return new RecordCameraViewModel_Factory(contextProvider, preferenceManagerProvider, editorProvider, fileManagerProvider, videoRepositoryProvider);
  }

  /**
   * Runs only the constructor half. An instance built this way has its three field dependencies
   * unset until the injector setters are called.
   */
  public static RecordCameraViewModel newInstance(Context context,
      PreferenceManager preferenceManager) {
    return new RecordCameraViewModel(context, preferenceManager);
  }
}
