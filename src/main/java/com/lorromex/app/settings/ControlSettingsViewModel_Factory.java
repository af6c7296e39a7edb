/*
 * Builds ControlSettingsViewModel objects for Dagger from a Context provider and a
 * PreferenceManager provider, resolving both only when get() is called rather than when the
 * factory is created.
 */
package com.lorromex.app.settings;

import android.content.Context;

import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlSettingsViewModel_Factory implements Factory<ControlSettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ControlSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ControlSettingsViewModel get() {
    // Every call constructs a fresh view model through newInstance; whether the Context and
    // PreferenceManager passed in are shared objects depends on how those providers are bound.
    return newInstance(contextProvider.get(), preferenceManagerProvider.get());
  }

  public static ControlSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new ControlSettingsViewModel_Factory(contextProvider, preferenceManagerProvider);
  }

  public static ControlSettingsViewModel newInstance(Context context,
      PreferenceManager preferenceManager) {
    return new ControlSettingsViewModel(context, preferenceManager);
  }
}
