/*
 * Adapts StorageModule.provideUserDao to Dagger's Factory, chaining off the database binding: get
 * resolves an AppDatabase through databaseProvider first, then asks the module for the DAO from
 * it. Getting a UserDao therefore builds or fetches the database first; a null DAO from the module
 * throws NullPointerException.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.local.AppDatabase;
import com.lorromex.app.data.local.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final StorageModule module;

  /**
   * Held as a Provider so the database is requested only when get runs.
   */
  private final Provider<AppDatabase> databaseProvider;

  public StorageModule_ProvideUserDaoFactory(StorageModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(module, databaseProvider.get());
  }

  public static StorageModule_ProvideUserDaoFactory create(StorageModule module,
      Provider<AppDatabase> databaseProvider) {
    return new StorageModule_ProvideUserDaoFactory(module, databaseProvider);
  }

  public static UserDao provideUserDao(StorageModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(database));
  }
}
