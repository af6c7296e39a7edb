/*
 * Supplies a PreferenceManager by passing the Context from its provider to
 * NetModule.providePrefference. The base URL factory consumes a PreferenceManager provider, so
 * this factory can feed it.
 */
package com.lorromex.app.di.module;

import android.content.Context;

import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidePrefferenceFactory implements Factory<PreferenceManager> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvidePrefferenceFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceManager get() {
    // The Context is read from the provider on every call, not held in a field.
    return providePrefference(module, contextProvider.get());
  }

  public static NetModule_ProvidePrefferenceFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvidePrefferenceFactory(module, contextProvider);
  }

  public static PreferenceManager providePrefference(NetModule instance, Context context) {
    // This throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePrefference(context));
  }
}
