/*
 * Supplies MediaProjectionManager to Dagger: get() fetches a Context from its provider and passes
 * it, with the held module, to the static method, which calls the module's provider method and
 * rejects a null result.
 */
package com.lorromex.app.di.module;

import android.content.Context;
import android.media.projection.MediaProjectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreencastModule_ProvideMediaProjectionManagerFactory implements Factory<MediaProjectionManager> {
  private final ScreencastModule module;

  private final Provider<Context> contextProvider;

  public ScreencastModule_ProvideMediaProjectionManagerFactory(ScreencastModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaProjectionManager get() {
    // A Context is requested on every call and nothing is cached here, so each get() asks the
    // module again.
    return provideMediaProjectionManager(module, contextProvider.get());
  }

  public static ScreencastModule_ProvideMediaProjectionManagerFactory create(
      ScreencastModule module, Provider<Context> contextProvider) {
    return new ScreencastModule_ProvideMediaProjectionManagerFactory(module, contextProvider);
  }

  public static MediaProjectionManager provideMediaProjectionManager(ScreencastModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // dependents never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaProjectionManager(context));
  }
}
