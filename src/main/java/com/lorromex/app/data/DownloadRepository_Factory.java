/*
 * Supplies DownloadRepository objects. get() reads the download-service Observable and the
 * FileManager from their providers and hands both to newInstance, which calls the repository
 * constructor; create only wraps the constructor.
 */
package com.lorromex.app.data;

import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.remote.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadRepository_Factory implements Factory<DownloadRepository> {
  /**
   * Holds a provider of an Observable that emits the service, not a provider of the service
   * itself.
   */
  private final Provider<io.reactivex.Observable<DownloadService>> asyncDownloadServiceProvider;

  private final Provider<FileManager> fileManagerProvider;

  public DownloadRepository_Factory(
      Provider<io.reactivex.Observable<DownloadService>> asyncDownloadServiceProvider,
      Provider<FileManager> fileManagerProvider) {
    this.asyncDownloadServiceProvider = asyncDownloadServiceProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public DownloadRepository get() {
    // The Observable is passed on as an object and is not subscribed to here, so no service is
    // resolved by this call.
    return newInstance(asyncDownloadServiceProvider.get(), fileManagerProvider.get());
  }

  public static DownloadRepository_Factory create(
      Provider<io.reactivex.Observable<DownloadService>> asyncDownloadServiceProvider,
      Provider<FileManager> fileManagerProvider) {
    return new DownloadRepository_Factory(asyncDownloadServiceProvider, fileManagerProvider);
  }

  public static DownloadRepository newInstance(
      io.reactivex.Observable<DownloadService> asyncDownloadService, FileManager fileManager) {
    return new DownloadRepository(asyncDownloadService, fileManager);
  }
}
