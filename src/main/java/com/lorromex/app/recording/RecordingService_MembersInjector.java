/*
 * Fills the five dependency fields of an existing RecordingService from providers held since
 * construction: PreferenceManager, VideoRepository, RecordingSession, WebCamRecorder and Editor.
 * injectMembers reads each provider once and passes the value to a static setter. The setters
 * assign straight to the service's fields, so they can also be used one at a time.
 */
package com.lorromex.app.recording;

import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.recording.chromeos.WebCamRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only field injection is done here. No constructor arguments are involved, so the service must
 * already exist when injectMembers runs.
 */
public final class RecordingService_MembersInjector implements MembersInjector<RecordingService> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<RecordingSession> recordingSessionProvider;

  /**
   * The WebCamRecorder type comes from the chromeos recording package.
   */
  private final Provider<WebCamRecorder> webCamRecorderProvider;

  private final Provider<Editor> editorProvider;

  public RecordingService_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<RecordingSession> recordingSessionProvider,
      Provider<WebCamRecorder> webCamRecorderProvider, Provider<Editor> editorProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.recordingSessionProvider = recordingSessionProvider;
    this.webCamRecorderProvider = webCamRecorderProvider;
    this.editorProvider = editorProvider;
  }

  public static MembersInjector<RecordingService> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<RecordingSession> recordingSessionProvider,
      Provider<WebCamRecorder> webCamRecorderProvider, Provider<Editor> editorProvider) {
    return new RecordingService_MembersInjector(preferenceManagerProvider, videoRepositoryProvider, recordingSessionProvider, webCamRecorderProvider, editorProvider);
  }

  /**
   * Fields are set in constructor-argument order, ending with editor. A null from any provider is
   * stored without a check.
   */
  @Override
  public void injectMembers(RecordingService instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectVideoRepository(instance, videoRepositoryProvider.get());
    injectRecordingSession(instance, recordingSessionProvider.get());
    injectWebCamRecorder(instance, webCamRecorderProvider.get());
    injectEditor(instance, editorProvider.get());
  }

  public static void injectPreferenceManager(RecordingService instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectVideoRepository(RecordingService instance,
      VideoRepository videoRepository) {
    instance.videoRepository = videoRepository;
  }

  public static void injectRecordingSession(RecordingService instance,
      RecordingSession recordingSession) {
    instance.recordingSession = recordingSession;
  }

  public static void injectWebCamRecorder(RecordingService instance,
      WebCamRecorder webCamRecorder) {
    instance.webCamRecorder = webCamRecorder;
  }

  /**
   * Like the other setters, this only assigns, so the editor field must not be private on
   * RecordingService.
   */
  public static void injectEditor(RecordingService instance, Editor editor) {
    instance.editor = editor;
  }
}
