/*
 * Builds a VideoPreviewViewModel for Dagger from seven providers: Context, Editor, FileManager,
 * VideoRepository, SharingRepository, PreferenceManager and Navigator. The constructor and
 * create() only store them. Every get() then asks each provider for a value and passes the seven
 * values to newInstance, which calls the view model's constructor. No state besides the providers
 * is held, so each view model receives whatever the providers hand out at that moment.
 */
package com.lorromex.app.preview;

import android.content.Context;

import com.lorromex.app.data.SharingRepository;
import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.util.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPreviewViewModel_Factory implements Factory<VideoPreviewViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Editor> editorProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<SharingRepository> sharingRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Keeps the providers in the order of the view model's constructor, and get() relies on that
   * order when it calls newInstance.
   */
  public VideoPreviewViewModel_Factory(Provider<Context> contextProvider, Provider<Editor> editorProvider, Provider<FileManager> fileManagerProvider, Provider<VideoRepository> videoRepositoryProvider, Provider<SharingRepository> sharingRepositoryProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.editorProvider = editorProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.sharingRepositoryProvider = sharingRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Calls every provider once per request, left to right. A new view model is built on each call,
   * with the values the providers give at that time, including the Context.
   */
  @Override
  public VideoPreviewViewModel get() {
    return newInstance(contextProvider.get(), editorProvider.get(), fileManagerProvider.get(), videoRepositoryProvider.get(), sharingRepositoryProvider.get(), preferenceManagerProvider.get(), navigatorProvider.get());
  }

  public static VideoPreviewViewModel_Factory create(Provider<Context> contextProvider, Provider<Editor> editorProvider, Provider<FileManager> fileManagerProvider, Provider<VideoRepository> videoRepositoryProvider, Provider<SharingRepository> sharingRepositoryProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<Navigator> navigatorProvider) {
    return new VideoPreviewViewModel_Factory(contextProvider, editorProvider, fileManagerProvider, videoRepositoryProvider, sharingRepositoryProvider, preferenceManagerProvider, navigatorProvider);
  }

  /**
   * Lets a caller that already holds all seven dependencies build the view model without any
   * provider.
   */
  public static VideoPreviewViewModel newInstance(Context context, Editor editor, FileManager fileManager, VideoRepository videoRepository, SharingRepository sharingRepository, PreferenceManager preferenceManager, Navigator navigator) {
    return new VideoPreviewViewModel(context, editor, fileManager, videoRepository, sharingRepository, preferenceManager, navigator);
  }
}
