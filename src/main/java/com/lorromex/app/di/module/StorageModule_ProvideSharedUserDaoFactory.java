/*
 * Builds a SharedUserDao for Dagger by taking an AppDatabase from its provider and handing it to
 * StorageModule.provideSharedUserDao; get and the static method share that single path.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.local.AppDatabase;
import com.lorromex.app.data.local.SharedUserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class StorageModule_ProvideSharedUserDaoFactory implements Factory<SharedUserDao> {
  private final StorageModule module;

  private final Provider<AppDatabase> databaseProvider;

  public StorageModule_ProvideSharedUserDaoFactory(StorageModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SharedUserDao get() {
    // The database is requested and the module method runs on every get, so any reuse of the DAO
    // comes from how this factory's binding is scoped, not from this class.
    return provideSharedUserDao(module, databaseProvider.get());
  }

  public static StorageModule_ProvideSharedUserDaoFactory create(StorageModule module,
      Provider<AppDatabase> databaseProvider) {
    return new StorageModule_ProvideSharedUserDaoFactory(module, databaseProvider);
  }

  // Static path for callers that already hold the module and database and need no Provider at all.
  public static SharedUserDao provideSharedUserDao(StorageModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedUserDao(database));
  }
}
