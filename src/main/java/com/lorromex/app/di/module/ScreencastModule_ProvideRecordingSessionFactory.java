/*
 * Builds RecordingSession objects for Dagger: the factory holds the module and four providers, and
 * get() resolves a Context, FileManager, PreferenceManager and AmplitudeLogger before handing them
 * to the module's provider method through the static helper. No instance is cached in this class,
 * so each get() calls the module afresh.
 */
package com.lorromex.app.di.module;

import android.content.Context;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.recording.RecordingSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so an instance can be passed wherever a
 * Provider<RecordingSession> is expected.
 */
public final class ScreencastModule_ProvideRecordingSessionFactory implements Factory<RecordingSession> {
  private final ScreencastModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  public ScreencastModule_ProvideRecordingSessionFactory(ScreencastModule module,
      Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
  }

  @Override
  public RecordingSession get() {
    // Java evaluates arguments left to right, so the providers are queried in this order; if one
    // throws, the later ones and the module method are not called.
    return provideRecordingSession(module, contextProvider.get(), fileManagerProvider.get(), preferenceManagerProvider.get(), amplitudeLoggerProvider.get());
  }

  public static ScreencastModule_ProvideRecordingSessionFactory create(ScreencastModule module,
      Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    return new ScreencastModule_ProvideRecordingSessionFactory(module, contextProvider, fileManagerProvider, preferenceManagerProvider, amplitudeLoggerProvider);
  }

  public static RecordingSession provideRecordingSession(ScreencastModule instance, Context context,
      FileManager fileManager, PreferenceManager preferenceManager,
      AmplitudeLogger amplitudeLogger) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of handing null to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideRecordingSession(context, fileManager, preferenceManager, amplitudeLogger));
  }
}
