/*
 * Sets the fields of an SOMActivity from ten providers. injectMembers first gives the Android
 * injector to the DaggerAppCompatActivity base through that base's own injector. It then sets the
 * nine fields SOMActivity declares, in the order the constructor takes their providers. Each of
 * those is a plain field write in a public static helper, so the fields must be reachable from
 * this package. Each provider's get() runs once per injection.
 */
package com.lorromex.app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.SharingRepository;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.recording.RecordingSession;
import com.lorromex.app.recording.VideoRecorder;
import com.lorromex.app.sync.SyncManager;
import com.lorromex.app.util.UpdateManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected dependency. None is checked for null here; each is read only
 * inside injectMembers.
 */
public final class SOMActivity_MembersInjector implements MembersInjector<SOMActivity> {
  /**
   * Feeds the base class's Android injector field, not a field declared on SOMActivity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the ViewModelProvider.Factory written into viewModelFactory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<RecordingSession> recordingSessionProvider;

  private final Provider<VideoRecorder> videoRecorderProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SharingRepository> sharingRepositoryProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  /**
   * Only stores the providers. No dependency is created until injectMembers runs.
   */
  public SOMActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<RecordingSession> recordingSessionProvider,
      Provider<VideoRecorder> videoRecorderProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SharingRepository> sharingRepositoryProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<UpdateManager> updateManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.recordingSessionProvider = recordingSessionProvider;
    this.videoRecorderProvider = videoRecorderProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sharingRepositoryProvider = sharingRepositoryProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  /**
   * Static factory taking the same ten providers in the same order as the constructor.
   */
  public static MembersInjector<SOMActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<RecordingSession> recordingSessionProvider,
      Provider<VideoRecorder> videoRecorderProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SharingRepository> sharingRepositoryProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<UpdateManager> updateManagerProvider) {
    return new SOMActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, syncManagerProvider, recordingSessionProvider, videoRecorderProvider, fileManagerProvider, preferenceManagerProvider, sharingRepositoryProvider, amplitudeLoggerProvider, updateManagerProvider);
  }

  @Override
  public void injectMembers(SOMActivity instance) {
    // The inherited field is set first, through the base class's injector, because this class has
    // no helper for it.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The remaining nine fields go through the helpers below. Each get() may build a new object or
    // return a shared one, depending on how its provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
    injectRecordingSession(instance, recordingSessionProvider.get());
    injectVideoRecorder(instance, videoRecorderProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSharingRepository(instance, sharingRepositoryProvider.get());
    injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    injectUpdateManager(instance, updateManagerProvider.get());
  }

  /**
   * Each helper below writes one field directly. It can be called without an injector instance,
   * with a value obtained anywhere.
   */
  public static void injectViewModelFactory(SOMActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSyncManager(SOMActivity instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  /**
   * Like the others, this replaces any earlier value. Calling injectMembers twice swaps in
   * whatever the providers return the second time.
   */
  public static void injectRecordingSession(SOMActivity instance, RecordingSession recordingSession) {
    instance.recordingSession = recordingSession;
  }

  public static void injectVideoRecorder(SOMActivity instance, VideoRecorder videoRecorder) {
    instance.videoRecorder = videoRecorder;
  }

  public static void injectFileManager(SOMActivity instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectPreferenceManager(SOMActivity instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectSharingRepository(SOMActivity instance, SharingRepository sharingRepository) {
    instance.sharingRepository = sharingRepository;
  }

  public static void injectAmplitudeLogger(SOMActivity instance, AmplitudeLogger amplitudeLogger) {
    instance.amplitudeLogger = amplitudeLogger;
  }

  public static void injectUpdateManager(SOMActivity instance, UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }
}
