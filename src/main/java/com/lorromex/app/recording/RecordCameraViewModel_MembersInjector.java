/*
 * Sets the Editor, FileManager and VideoRepository fields on an existing RecordCameraViewModel.
 * Its static setters are also what RecordCameraViewModel_Factory calls right after construction,
 * so both paths assign these fields the same way.
 */
package com.lorromex.app.recording;

import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.editing.Editor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordCameraViewModel_MembersInjector implements MembersInjector<RecordCameraViewModel> {
  private final Provider<Editor> editorProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public RecordCameraViewModel_MembersInjector(Provider<Editor> editorProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.editorProvider = editorProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  public static MembersInjector<RecordCameraViewModel> create(Provider<Editor> editorProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    return new RecordCameraViewModel_MembersInjector(editorProvider, fileManagerProvider, videoRepositoryProvider);
  }

  /**
   * Reads each of the three providers once per call and assigns in the order editor, file manager,
   * repository. No null check is made.
   */
  @Override
  public void injectMembers(RecordCameraViewModel instance) {
    injectEditor(instance, editorProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    injectVideoRepository(instance, videoRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so the view model's editor field must be visible in this package.
   * The same applies to the two setters below.
   */
  public static void injectEditor(RecordCameraViewModel instance, Editor editor) {
    instance.editor = editor;
  }

  public static void injectFileManager(RecordCameraViewModel instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectVideoRepository(RecordCameraViewModel instance,
      VideoRepository videoRepository) {
    instance.videoRepository = videoRepository;
  }
}
