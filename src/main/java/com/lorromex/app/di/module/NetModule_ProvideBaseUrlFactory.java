/*
 * Supplies the base URL string. get fetches a PreferenceManager from its provider and passes it to
 * NetModule.provideBaseUrl. Each get makes a fresh provider lookup and a fresh module call, and
 * nothing is cached here.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideBaseUrlFactory implements Factory<String> {
  private final NetModule module;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NetModule_ProvideBaseUrlFactory(NetModule module,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public String get() {
    return provideBaseUrl(module, preferenceManagerProvider.get());
  }

  public static NetModule_ProvideBaseUrlFactory create(NetModule module,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new NetModule_ProvideBaseUrlFactory(module, preferenceManagerProvider);
  }

  public static String provideBaseUrl(NetModule instance,
      PreferenceManager preferenceManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // injected URL is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl(preferenceManager));
  }
}
