/*
 * Adapts StorageModule.provideDatabase to Dagger's Factory: get reads a Context from
 * contextProvider and passes it to the module. Each get calls the module again, so sharing one
 * AppDatabase depends on scoping outside this class; the static provideDatabase throws
 * NullPointerException on a null module result.
 */
package com.lorromex.app.di.module;

import android.content.Context;

import com.lorromex.app.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final StorageModule module;

  /**
   * Resolved only inside get, so the Context binding is not touched when the factory is created.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideDatabaseFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static StorageModule_ProvideDatabaseFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideDatabase(StorageModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
