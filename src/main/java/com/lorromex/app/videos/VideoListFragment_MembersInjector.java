/*
 * Fills the dependency fields of a VideoListFragment from nine providers, following the Dagger
 * MembersInjector contract. The constructor or create stores the providers. injectMembers then
 * asks each provider for a value and writes it into the fragment. Inherited fields are set first,
 * through the DaggerFragment and BaseFragment injector helpers. The four fields the fragment
 * declares itself are set next, through this class's static helpers, which can also be called
 * alone to set a single field.
 */
package com.lorromex.app.videos;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.recording.RecordingSession;
import com.lorromex.app.recording.VideoRecorder;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class VideoListFragment_MembersInjector implements MembersInjector<VideoListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Feeds the base fragment's PreferenceManager field. preferenceManagerProvider below feeds the
   * fragment's own field of the same type, so the two fields get values from separate providers
   * and may or may not hold one object, depending on how those providers are bound.
   */
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<VideoRecorder> videoRecorderProvider;

  private final Provider<RecordingSession> recordingSessionProvider;

  public VideoListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<VideoRecorder> videoRecorderProvider,
      Provider<RecordingSession> recordingSessionProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.videoRecorderProvider = videoRecorderProvider;
    this.recordingSessionProvider = recordingSessionProvider;
  }

  /**
   * Only forwards to the constructor, so the argument order must match it. Because
   * prefManagerProvider and preferenceManagerProvider share a type, swapping them would still
   * compile.
   */
  public static MembersInjector<VideoListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<VideoRecorder> videoRecorderProvider,
      Provider<RecordingSession> recordingSessionProvider) {
    return new VideoListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, fileManagerProvider, preferenceManagerProvider, videoRecorderProvider, recordingSessionProvider);
  }

  @Override
  public void injectMembers(VideoListFragment instance) {
    // Inherited fields are set before the fragment's own ones, going from the outermost base type
    // down. Each provider is asked once per injectMembers call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    // The static helpers below write straight into fields, so those fields of VideoListFragment
    // cannot be private.
    injectFileManager(instance, fileManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectVideoRecorder(instance, videoRecorderProvider.get());
    injectRecordingSession(instance, recordingSessionProvider.get());
  }

  /**
   * Writes the field directly. A null instance throws NullPointerException, while a null
   * fileManager is stored as given.
   */
  public static void injectFileManager(VideoListFragment instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectPreferenceManager(VideoListFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectVideoRecorder(VideoListFragment instance, VideoRecorder videoRecorder) {
    instance.videoRecorder = videoRecorder;
  }

  public static void injectRecordingSession(VideoListFragment instance,
      RecordingSession recordingSession) {
    instance.recordingSession = recordingSession;
  }
}
