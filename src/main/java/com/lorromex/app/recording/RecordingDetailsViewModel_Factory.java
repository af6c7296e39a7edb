/*
 * Produces RecordingDetailsViewModel instances by passing a Context and a FileManager, both taken
 * from providers, to the constructor on each get() call.
 */
package com.lorromex.app.recording;

import android.content.Context;

import com.lorromex.app.data.local.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingDetailsViewModel_Factory implements Factory<RecordingDetailsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  public RecordingDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider) {
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  /**
   * Each call reads both providers again, so the values follow whatever the provider bindings
   * return at that moment.
   */
  @Override
  public RecordingDetailsViewModel get() {
    return newInstance(contextProvider.get(), fileManagerProvider.get());
  }

  public static RecordingDetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider) {
    return new RecordingDetailsViewModel_Factory(contextProvider, fileManagerProvider);
  }

  /**
   * Builds the view model directly from values already in hand; the argument order matches the
   * constructor's.
   */
  public static RecordingDetailsViewModel newInstance(Context context, FileManager fileManager) {
    return new RecordingDetailsViewModel(context, fileManager);
  }
}
