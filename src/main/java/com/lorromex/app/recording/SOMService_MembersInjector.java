/*
 * Fills the seven dependency fields of an existing SOMService, each from its own provider held
 * since construction. injectMembers reads each provider once and hands the value to a static
 * setter. The setter assigns it straight to the matching field, so each one can also be called
 * alone. The set covers preferences, the recording session, the video repository, a VideoRecorder,
 * file management, logging and a WebCamRecorder.
 */
package com.lorromex.app.recording;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.recording.chromeos.WebCamRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SOMService_MembersInjector implements MembersInjector<SOMService> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RecordingSession> recordingSessionProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  /**
   * This provider's value is stored in the service's field named recorder, not videoRecorder,
   * through injectRecorder.
   */
  private final Provider<VideoRecorder> recorderProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<WebCamRecorder> webCamRecorderProvider;

  /**
   * The arguments are matched by position. Each has a distinct type here, so a wrong order fails
   * to compile rather than cross-wiring fields.
   */
  public SOMService_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RecordingSession> recordingSessionProvider,
      Provider<VideoRepository> videoRepositoryProvider, Provider<VideoRecorder> recorderProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<WebCamRecorder> webCamRecorderProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.recordingSessionProvider = recordingSessionProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.recorderProvider = recorderProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.webCamRecorderProvider = webCamRecorderProvider;
  }

  public static MembersInjector<SOMService> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RecordingSession> recordingSessionProvider,
      Provider<VideoRepository> videoRepositoryProvider, Provider<VideoRecorder> recorderProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<WebCamRecorder> webCamRecorderProvider) {
    return new SOMService_MembersInjector(preferenceManagerProvider, recordingSessionProvider, videoRepositoryProvider, recorderProvider, fileManagerProvider, amplitudeLoggerProvider, webCamRecorderProvider);
  }

  /**
   * Assigns in constructor-argument order, ending with webCamRecorder. A null from any provider is
   * stored as is, with no check.
   */
  @Override
  public void injectMembers(SOMService instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectRecordingSession(instance, recordingSessionProvider.get());
    injectVideoRepository(instance, videoRepositoryProvider.get());
    injectRecorder(instance, recorderProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    injectWebCamRecorder(instance, webCamRecorderProvider.get());
  }

  public static void injectPreferenceManager(SOMService instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectRecordingSession(SOMService instance,
      RecordingSession recordingSession) {
    instance.recordingSession = recordingSession;
  }

  public static void injectVideoRepository(SOMService instance,
      VideoRepository videoRepository) {
    instance.videoRepository = videoRepository;
  }

  /**
   * Writes to the field named recorder, so a rename on SOMService must be matched here.
   */
  public static void injectRecorder(SOMService instance, VideoRecorder recorder) {
    instance.recorder = recorder;
  }

  public static void injectFileManager(SOMService instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectAmplitudeLogger(SOMService instance,
      AmplitudeLogger amplitudeLogger) {
    instance.amplitudeLogger = amplitudeLogger;
  }

  /**
   * Assigns the field directly, so webCamRecorder must be visible in this package.
   */
  public static void injectWebCamRecorder(SOMService instance, WebCamRecorder webCamRecorder) {
    instance.webCamRecorder = webCamRecorder;
  }
}
