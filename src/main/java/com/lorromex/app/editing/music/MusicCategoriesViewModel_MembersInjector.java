/*
 * Sets the three field-injected members of a MusicCategoriesViewModel after it has been
 * constructed. The instance method injectMembers pulls values from the stored providers. The
 * static inject methods assign single fields and are also called directly by
 * MusicCategoriesViewModel_Factory.get().
 */
package com.lorromex.app.editing.music;

import android.content.Context;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.FileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicCategoriesViewModel_MembersInjector implements MembersInjector<MusicCategoriesViewModel> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  public MusicCategoriesViewModel_MembersInjector(Provider<FileManager> fileManagerProvider,
      Provider<Context> contextProvider, Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.contextProvider = contextProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
  }

  public static MembersInjector<MusicCategoriesViewModel> create(
      Provider<FileManager> fileManagerProvider, Provider<Context> contextProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    return new MusicCategoriesViewModel_MembersInjector(fileManagerProvider, contextProvider, amplitudeLoggerProvider);
  }

  /**
   * Calls each provider once and assigns fileManager, context and amplitudeLogger in that order. A
   * provider that throws leaves the later fields unassigned by this call.
   */
  @Override
  public void injectMembers(MusicCategoriesViewModel instance) {
    injectFileManager(instance, fileManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
  }

  /**
   * Each of these static setters writes one field by direct assignment, so the fields must be
   * visible in this package.
   */
  public static void injectFileManager(MusicCategoriesViewModel instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectContext(MusicCategoriesViewModel instance, Context context) {
    instance.context = context;
  }

  public static void injectAmplitudeLogger(MusicCategoriesViewModel instance,
      AmplitudeLogger amplitudeLogger) {
    instance.amplitudeLogger = amplitudeLogger;
  }
}
