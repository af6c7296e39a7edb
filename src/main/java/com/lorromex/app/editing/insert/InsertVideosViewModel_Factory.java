/*
 * Creates InsertVideosViewModel instances. get() pulls an Editor, a FileManager and a
 * PreferenceManager from the stored providers on each call and hands them to newInstance, which
 * calls the constructor. Each get() returns a new view model.
 */
package com.lorromex.app.editing.insert;

import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.Editor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsertVideosViewModel_Factory implements Factory<InsertVideosViewModel> {
  private final Provider<Editor> editorProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public InsertVideosViewModel_Factory(Provider<Editor> editorProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.editorProvider = editorProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public InsertVideosViewModel get() {
    return newInstance(editorProvider.get(), fileManagerProvider.get(), preferenceManagerProvider.get());
  }

  public static InsertVideosViewModel_Factory create(Provider<Editor> editorProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new InsertVideosViewModel_Factory(editorProvider, fileManagerProvider, preferenceManagerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without providers.
   * The parameter order follows the constructor: editor, fileManager, preferenceManager.
   */
  public static InsertVideosViewModel newInstance(Editor editor, FileManager fileManager,
      PreferenceManager preferenceManager) {
    return new InsertVideosViewModel(editor, fileManager, preferenceManager);
  }
}
