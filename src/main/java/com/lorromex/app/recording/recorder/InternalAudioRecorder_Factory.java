/*
 * Builds InternalAudioRecorder objects from a context provider and a media projection provider.
 * Nothing is resolved until get() runs, so the projection is whatever its provider returns at that
 * time.
 */
package com.lorromex.app.recording.recorder;

import android.content.Context;
import android.media.projection.MediaProjection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalAudioRecorder_Factory implements Factory<InternalAudioRecorder> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaProjection> projectionProvider;

  public InternalAudioRecorder_Factory(Provider<Context> contextProvider,
      Provider<MediaProjection> projectionProvider) {
    this.contextProvider = contextProvider;
    this.projectionProvider = projectionProvider;
  }

  @Override
  public InternalAudioRecorder get() {
    // Each call constructs a new recorder. newInstance accepts the same two values directly when
    // no providers are involved.
    return newInstance(contextProvider.get(), projectionProvider.get());
  }

  public static InternalAudioRecorder_Factory create(Provider<Context> contextProvider,
      Provider<MediaProjection> projectionProvider) {
    return new InternalAudioRecorder_Factory(contextProvider, projectionProvider);
  }

  public static InternalAudioRecorder newInstance(Context context, MediaProjection projection) {
    return new InternalAudioRecorder(context, projection);
  }
}
