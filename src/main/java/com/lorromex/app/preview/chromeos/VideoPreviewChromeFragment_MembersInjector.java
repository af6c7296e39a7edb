/*
 * Fills the dependency fields of a VideoPreviewChromeFragment that already exists, reading one
 * value from each of ten Providers held since construction. The inherited fields come first: the
 * Android injector through DaggerFragment_MembersInjector, then the four base-fragment fields
 * through BaseFragment_MembersInjector. The fragment's own five fields come last. The static
 * inject methods can also be called alone, so other code can set a single field without building
 * the whole injector.
 */
package com.lorromex.app.preview.chromeos;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.recording.VideoRecorder;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;
import com.lorromex.app.util.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Each field is assigned directly on the instance, so every target field must be visible from this
 * package. A private field would not compile here.
 */
public final class VideoPreviewChromeFragment_MembersInjector implements MembersInjector<VideoPreviewChromeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  /**
   * This is a second PreferenceManager provider, separate from prefManagerProvider.
   * prefManagerProvider feeds the base fragment's prefManager field, and this one feeds the
   * fragment's own preferenceManager field. Whether the two yield the same object depends on how
   * each provider was bound.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<VideoRecorder> videoRecorderProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  /**
   * The arguments are matched by position. Two of them share the PreferenceManager type, so
   * swapping them would still compile but would send each value to the other field.
   */
  public VideoPreviewChromeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FileManager> fileManagerProvider, Provider<VideoRecorder> videoRecorderProvider,
      Provider<Navigator> navigatorProvider, Provider<VideoRepository> videoRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.videoRecorderProvider = videoRecorderProvider;
    this.navigatorProvider = navigatorProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  /**
   * Passes the same ten providers, in the same order, straight to the constructor.
   */
  public static MembersInjector<VideoPreviewChromeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FileManager> fileManagerProvider, Provider<VideoRecorder> videoRecorderProvider,
      Provider<Navigator> navigatorProvider, Provider<VideoRepository> videoRepositoryProvider) {
    return new VideoPreviewChromeFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, preferenceManagerProvider, fileManagerProvider, videoRecorderProvider, navigatorProvider, videoRepositoryProvider);
  }

  /**
   * Calls get() once per provider on every call, so injecting twice fetches fresh values. Whether
   * those values are new objects or shared ones depends on the provider bindings. No null check is
   * made, so a null from a provider is stored as is.
   */
  @Override
  public void injectMembers(VideoPreviewChromeFragment instance) {
    // The Android injector is set first so the DaggerFragment part of the instance is filled
    // before the base-fragment and subclass fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    // From here on the fields are declared on VideoPreviewChromeFragment itself, not on a
    // superclass.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    injectVideoRecorder(instance, videoRecorderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectVideoRepository(instance, videoRepositoryProvider.get());
  }

  /**
   * Each static setter only assigns, with no check, so a null argument leaves the field null.
   */
  public static void injectPreferenceManager(VideoPreviewChromeFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectFileManager(VideoPreviewChromeFragment instance,
      FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectVideoRecorder(VideoPreviewChromeFragment instance,
      VideoRecorder videoRecorder) {
    instance.videoRecorder = videoRecorder;
  }

  public static void injectNavigator(VideoPreviewChromeFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectVideoRepository(VideoPreviewChromeFragment instance,
      VideoRepository videoRepository) {
    instance.videoRepository = videoRepository;
  }
}
