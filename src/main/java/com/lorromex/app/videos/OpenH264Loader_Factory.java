/*
 * Supplies OpenH264Loader objects to Dagger. get resolves a Context, FileManager and
 * DownloadRepository from its providers and constructs a fresh loader through newInstance. create
 * and the constructor only store the providers, so nothing is resolved until get runs.
 */
package com.lorromex.app.videos;

import android.content.Context;

import com.lorromex.app.data.DownloadRepository;
import com.lorromex.app.data.local.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenH264Loader_Factory implements Factory<OpenH264Loader> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  public OpenH264Loader_Factory(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public OpenH264Loader get() {
    // Providers are resolved in constructor-argument order. A failure in any get stops the call
    // before the loader is built.
    return newInstance(contextProvider.get(), fileManagerProvider.get(), downloadRepositoryProvider.get());
  }

  public static OpenH264Loader_Factory create(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    return new OpenH264Loader_Factory(contextProvider, fileManagerProvider, downloadRepositoryProvider);
  }

  public static OpenH264Loader newInstance(Context context, FileManager fileManager,
      DownloadRepository downloadRepository) {
    return new OpenH264Loader(context, fileManager, downloadRepository);
  }
}
