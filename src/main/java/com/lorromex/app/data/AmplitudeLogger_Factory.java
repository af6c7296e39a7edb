/*
 * Builds AmplitudeLogger instances for Dagger's Factory contract. The four providers given to the
 * constructor are stored, and each get() pulls one value from every provider and passes them to
 * newInstance, which calls the AmplitudeLogger constructor. create is a static shortcut for the
 * constructor, and newInstance can be called directly when the four dependencies are already at
 * hand.
 */
package com.lorromex.app.data;

import android.app.Application;
import android.content.Context;

import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplitudeLogger_Factory implements Factory<AmplitudeLogger> {
  /**
   * Providers are stored unresolved, and nothing is fetched from them until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Application> applicationProvider;

  public AmplitudeLogger_Factory(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AmplitudeLogger get() {
    // Java evaluates arguments left to right, so the context provider is queried first and the
    // application provider last. A provider that throws stops the call before any logger is built.
    return newInstance(contextProvider.get(), fileManagerProvider.get(), preferenceManagerProvider.get(), applicationProvider.get());
  }

  public static AmplitudeLogger_Factory create(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Application> applicationProvider) {
    return new AmplitudeLogger_Factory(contextProvider, fileManagerProvider, preferenceManagerProvider, applicationProvider);
  }

  public static AmplitudeLogger newInstance(Context context, FileManager fileManager,
      PreferenceManager preferenceManager, Application application) {
    return new AmplitudeLogger(context, fileManager, preferenceManager, application);
  }
}
