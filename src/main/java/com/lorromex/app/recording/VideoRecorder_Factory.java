/*
 * Builds VideoRecorder objects for dependency injection. The constructor only stores four
 * providers, and nothing is resolved until get() runs. Each get() asks every provider for a value
 * and passes the values, in order, to newInstance. newInstance calls the VideoRecorder
 * constructor, so every call returns a new recorder.
 */
package com.lorromex.app.recording;

import android.content.Context;
import android.media.projection.MediaProjectionManager;

import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRecorder_Factory implements Factory<VideoRecorder> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaProjectionManager> projectionManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RecordingSession> recordingSessionProvider;

  public VideoRecorder_Factory(Provider<Context> contextProvider,
      Provider<MediaProjectionManager> projectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RecordingSession> recordingSessionProvider) {
    this.contextProvider = contextProvider;
    this.projectionManagerProvider = projectionManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.recordingSessionProvider = recordingSessionProvider;
  }

  @Override
  public VideoRecorder get() {
    // Providers are read left to right: context, projection manager, preference manager, then
    // recording session. An exception from any of them leaves get() before a recorder is created.
    return newInstance(contextProvider.get(), projectionManagerProvider.get(), preferenceManagerProvider.get(), recordingSessionProvider.get());
  }

  public static VideoRecorder_Factory create(Provider<Context> contextProvider,
      Provider<MediaProjectionManager> projectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RecordingSession> recordingSessionProvider) {
    return new VideoRecorder_Factory(contextProvider, projectionManagerProvider, preferenceManagerProvider, recordingSessionProvider);
  }

  /**
   * Takes the dependencies directly and skips the providers; the parameter order must match the
   * VideoRecorder constructor.
   */
  public static VideoRecorder newInstance(Context context,
      MediaProjectionManager projectionManager, PreferenceManager preferenceManager,
      RecordingSession recordingSession) {
    return new VideoRecorder(context, projectionManager, preferenceManager, recordingSession);
  }
}
