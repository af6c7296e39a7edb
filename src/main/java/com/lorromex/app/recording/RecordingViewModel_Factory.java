/*
 * Produces RecordingViewModel instances by passing a Context and a VideoRecorder, both from
 * providers, to the constructor each time get() is called.
 */
package com.lorromex.app.recording;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingViewModel_Factory implements Factory<RecordingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<VideoRecorder> videoRecorderProvider;

  public RecordingViewModel_Factory(Provider<Context> contextProvider,
      Provider<VideoRecorder> videoRecorderProvider) {
    this.contextProvider = contextProvider;
    this.videoRecorderProvider = videoRecorderProvider;
  }

  /**
   * Both providers are read again on every call, so two view models share a VideoRecorder only if
   * its provider returns the same object.
   */
  @Override
  public RecordingViewModel get() {
    return newInstance(contextProvider.get(), videoRecorderProvider.get());
  }

  public static RecordingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<VideoRecorder> videoRecorderProvider) {
    return new RecordingViewModel_Factory(contextProvider, videoRecorderProvider);
  }

  /**
   * Builds the view model from values already in hand; the argument order matches the
   * constructor's.
   */
  public static RecordingViewModel newInstance(Context context, VideoRecorder videoRecorder) {
    return new RecordingViewModel(context, videoRecorder);
  }
}
