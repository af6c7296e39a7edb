/*
 * Produces VideoRepository objects from ten providers. They are a Context, a FileManager and a
 * PreferenceManager; five Observables that emit the video, upload, download and
 * shared-video-upload services and the video DAO; a String token; and an AmplitudeLogger. get()
 * resolves all of them once per call and passes the values to newInstance, which invokes the
 * VideoRepository constructor. create mirrors the constructor, and the Observables are forwarded
 * without being subscribed.
 */
package com.lorromex.app.data;

import android.content.Context;

import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.data.local.VideoDao;
import com.lorromex.app.data.remote.DownloadService;
import com.lorromex.app.data.remote.SharedVideoUploadService;
import com.lorromex.app.data.remote.UploadService;
import com.lorromex.app.data.remote.VideoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRepository_Factory implements Factory<VideoRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<io.reactivex.Observable<VideoService>> asyncVideoServiceProvider;

  private final Provider<io.reactivex.Observable<UploadService>> asyncUploadServiceProvider;

  /**
   * DownloadRepository_Factory takes the same download-service Observable type. Whether both
   * factories receive one shared instance depends on the provider bindings.
   */
  private final Provider<io.reactivex.Observable<DownloadService>> asyncDownloadServiceProvider;

  private final Provider<io.reactivex.Observable<SharedVideoUploadService>> asyncSharedVideoUploadServiceProvider;

  private final Provider<io.reactivex.Observable<VideoDao>> asyncVideoDaoProvider;

  /**
   * The token is a plain String supplied by its own provider. It sits ninth in every argument
   * list, between the video DAO and the logger, so any reordering must keep create, the
   * constructor and newInstance aligned.
   */
  private final Provider<String> stockApiTokenProvider;

  /**
   * SharingRepository receives the same AmplitudeLogger type, and whether one logger instance is
   * shared depends on how this provider is bound.
   */
  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  public VideoRepository_Factory(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<io.reactivex.Observable<VideoService>> asyncVideoServiceProvider,
      Provider<io.reactivex.Observable<UploadService>> asyncUploadServiceProvider,
      Provider<io.reactivex.Observable<DownloadService>> asyncDownloadServiceProvider,
      Provider<io.reactivex.Observable<SharedVideoUploadService>> asyncSharedVideoUploadServiceProvider,
      Provider<io.reactivex.Observable<VideoDao>> asyncVideoDaoProvider,
      Provider<String> stockApiTokenProvider, Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.asyncVideoServiceProvider = asyncVideoServiceProvider;
    this.asyncUploadServiceProvider = asyncUploadServiceProvider;
    this.asyncDownloadServiceProvider = asyncDownloadServiceProvider;
    this.asyncSharedVideoUploadServiceProvider = asyncSharedVideoUploadServiceProvider;
    this.asyncVideoDaoProvider = asyncVideoDaoProvider;
    this.stockApiTokenProvider = stockApiTokenProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
  }

  @Override
  public VideoRepository get() {
    // The ten provider calls run in argument order, and any one that throws aborts the call with
    // no VideoRepository built. For example, if the token provider fails, the context, file,
    // preference and five Observable providers have already been queried.
    return newInstance(contextProvider.get(), fileManagerProvider.get(), preferenceManagerProvider.get(), asyncVideoServiceProvider.get(), asyncUploadServiceProvider.get(), asyncDownloadServiceProvider.get(), asyncSharedVideoUploadServiceProvider.get(), asyncVideoDaoProvider.get(), stockApiTokenProvider.get(), amplitudeLoggerProvider.get());
  }

  public static VideoRepository_Factory create(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<io.reactivex.Observable<VideoService>> asyncVideoServiceProvider,
      Provider<io.reactivex.Observable<UploadService>> asyncUploadServiceProvider,
      Provider<io.reactivex.Observable<DownloadService>> asyncDownloadServiceProvider,
      Provider<io.reactivex.Observable<SharedVideoUploadService>> asyncSharedVideoUploadServiceProvider,
      Provider<io.reactivex.Observable<VideoDao>> asyncVideoDaoProvider,
      Provider<String> stockApiTokenProvider, Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    return new VideoRepository_Factory(contextProvider, fileManagerProvider, preferenceManagerProvider, asyncVideoServiceProvider, asyncUploadServiceProvider, asyncDownloadServiceProvider, asyncSharedVideoUploadServiceProvider, asyncVideoDaoProvider, stockApiTokenProvider, amplitudeLoggerProvider);
  }

  public static VideoRepository newInstance(Context context, FileManager fileManager,
      PreferenceManager preferenceManager,
      io.reactivex.Observable<VideoService> asyncVideoService,
      io.reactivex.Observable<UploadService> asyncUploadService,
      io.reactivex.Observable<DownloadService> asyncDownloadService,
      io.reactivex.Observable<SharedVideoUploadService> asyncSharedVideoUploadService,
      io.reactivex.Observable<VideoDao> asyncVideoDao, String stockApiToken,
      AmplitudeLogger amplitudeLogger) {
    // A fresh VideoRepository is created on every call, and no instance is cached here.
    return new VideoRepository(context, fileManager, preferenceManager, asyncVideoService, asyncUploadService, asyncDownloadService, asyncSharedVideoUploadService, asyncVideoDao, stockApiToken, amplitudeLogger);
  }
}
