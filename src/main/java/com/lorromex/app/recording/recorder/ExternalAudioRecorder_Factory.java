/*
 * Supplies ExternalAudioRecorder, which needs no dependencies, so get() just constructs a new one.
 */
package com.lorromex.app.recording.recorder;

import dagger.internal.Factory;

public final class ExternalAudioRecorder_Factory implements Factory<ExternalAudioRecorder> {
  @Override
  public ExternalAudioRecorder get() {
    return newInstance();
  }

  public static ExternalAudioRecorder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalAudioRecorder newInstance() {
    return new ExternalAudioRecorder();
  }

  /**
   * This holder class puts off creating the one shared factory until create() first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ExternalAudioRecorder_Factory INSTANCE = new ExternalAudioRecorder_Factory();
  }
}
