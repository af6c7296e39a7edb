/*
 * Creates VideosSelectionViewModel instances by taking a Context and a FileManager from their
 * providers on each get() call. It passes them to newInstance, which calls the constructor, so
 * each get() returns a new view model.
 */
package com.lorromex.app.editing.insert;

import android.content.Context;

import com.lorromex.app.data.local.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideosSelectionViewModel_Factory implements Factory<VideosSelectionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  public VideosSelectionViewModel_Factory(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider) {
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public VideosSelectionViewModel get() {
    return newInstance(contextProvider.get(), fileManagerProvider.get());
  }

  public static VideosSelectionViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider) {
    return new VideosSelectionViewModel_Factory(contextProvider, fileManagerProvider);
  }

  /**
   * Builds the view model directly from a given Context and FileManager, without providers.
   */
  public static VideosSelectionViewModel newInstance(Context context, FileManager fileManager) {
    return new VideosSelectionViewModel(context, fileManager);
  }
}
