/*
 * Supplies a VideoPreviewFragment's injectable fields from eight providers held since
 * construction. injectMembers reads every provider once per call and writes the results in a fixed
 * order: the Android injector, then the four BaseFragment_MembersInjector fields, then the
 * fragment's video repository, file manager and navigator. Each of the three static inject methods
 * writes one of those last fields and can be called on its own. Nothing else is kept, so injecting
 * twice fetches from the providers twice.
 */
package com.lorromex.app.preview;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;
import com.lorromex.app.util.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class VideoPreviewFragment_MembersInjector implements MembersInjector<VideoPreviewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Stores the eight providers without calling any of them, so no dependency is obtained until a
   * fragment is injected.
   */
  public VideoPreviewFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static counterpart of the constructor, returning the instance as the MembersInjector
   * interface.
   */
  public static MembersInjector<VideoPreviewFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<Navigator> navigatorProvider) {
    return new VideoPreviewFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, videoRepositoryProvider, fileManagerProvider, navigatorProvider);
  }

  /**
   * The fields declared by the base fragments are filled before the three fields of this fragment.
   * Each value is whatever its provider yields at this moment, so whether two fragments share an
   * object depends on how that provider is bound.
   */
  @Override
  public void injectMembers(VideoPreviewFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    injectVideoRepository(instance, videoRepositoryProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Direct field write from this package, so videoRepository must not be private on
   * VideoPreviewFragment.
   */
  public static void injectVideoRepository(VideoPreviewFragment instance, VideoRepository videoRepository) {
    instance.videoRepository = videoRepository;
  }

  /**
   * Needs fileManager to be visible to this package for the same reason: it is set directly, not
   * through a setter.
   */
  public static void injectFileManager(VideoPreviewFragment instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  /**
   * Sets navigator directly, so that field must also stay non-private for this injector to
   * compile.
   */
  public static void injectNavigator(VideoPreviewFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
