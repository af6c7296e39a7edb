/*
 * Builds SplashViewModel objects on request. get() reads a Context and a PreferenceManager from
 * their providers and passes them to newInstance, which calls the constructor. Nothing is cached,
 * so each get() makes a new view model.
 */
package com.lorromex.app.splash;

import android.content.Context;

import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SplashViewModel_Factory(Provider<Context> contextProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are read context first. If one throws, no view model is made.
    return newInstance(contextProvider.get(), preferenceManagerProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Context> contextProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    return new SplashViewModel_Factory(contextProvider, preferenceManagerProvider);
  }

  /**
   * Constructs from ready values and skips the providers entirely.
   */
  public static SplashViewModel newInstance(Context context, PreferenceManager preferenceManager) {
    return new SplashViewModel(context, preferenceManager);
  }
}
