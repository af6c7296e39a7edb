/*
 * Builds WebCamRecorder objects from a file manager provider and a preference manager provider.
 * get() resolves both providers at call time and passes them to newInstance, which constructs a
 * new recorder on every call.
 */
package com.lorromex.app.recording.chromeos;

import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebCamRecorder_Factory implements Factory<WebCamRecorder> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public WebCamRecorder_Factory(Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public WebCamRecorder get() {
    return newInstance(fileManagerProvider.get(), preferenceManagerProvider.get());
  }

  public static WebCamRecorder_Factory create(Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new WebCamRecorder_Factory(fileManagerProvider, preferenceManagerProvider);
  }

  /**
   * Skips the providers and passes the arguments to the WebCamRecorder constructor in the same
   * order, file manager first.
   */
  public static WebCamRecorder newInstance(FileManager fileManager,
      PreferenceManager preferenceManager) {
    return new WebCamRecorder(fileManager, preferenceManager);
  }
}
