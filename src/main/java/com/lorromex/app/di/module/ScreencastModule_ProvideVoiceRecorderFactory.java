/*
 * Supplies VoiceRecorder to Dagger from the module's no-argument provider method; get() delegates
 * to the static helper, which throws NullPointerException if the module returns null.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.editing.narrate.VoiceRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreencastModule_ProvideVoiceRecorderFactory implements Factory<VoiceRecorder> {
  private final ScreencastModule module;

  public ScreencastModule_ProvideVoiceRecorderFactory(ScreencastModule module) {
    this.module = module;
  }

  @Override
  public VoiceRecorder get() {
    // Nothing is cached here, so every get() calls the module method again.
    return provideVoiceRecorder(module);
  }

  public static ScreencastModule_ProvideVoiceRecorderFactory create(ScreencastModule module) {
    return new ScreencastModule_ProvideVoiceRecorderFactory(module);
  }

  public static VoiceRecorder provideVoiceRecorder(ScreencastModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVoiceRecorder());
  }
}
