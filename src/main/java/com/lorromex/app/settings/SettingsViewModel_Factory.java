/*
 * Creates SettingsViewModel objects for Dagger. It holds providers for a Context, a
 * PreferenceManager and a FileManager, and resolves all three only when get() is called.
 */
package com.lorromex.app.settings;

import android.content.Context;

import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  public SettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The three providers are read in argument order, context first, and their values go straight
    // to the view model's constructor; each call yields a new SettingsViewModel.
    return newInstance(contextProvider.get(), preferenceManagerProvider.get(), fileManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new SettingsViewModel_Factory(contextProvider, preferenceManagerProvider, fileManagerProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold all three
   * dependencies.
   */
  public static SettingsViewModel newInstance(Context context,
      PreferenceManager preferenceManager,
      FileManager fileManager) {
    return new SettingsViewModel(context, preferenceManager, fileManager);
  }
}
