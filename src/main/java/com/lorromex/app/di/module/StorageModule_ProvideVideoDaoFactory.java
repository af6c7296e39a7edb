/*
 * Turns an AppDatabase from its provider into a VideoDao through StorageModule.provideVideoDao,
 * resolving the database eagerly on each get.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.local.AppDatabase;
import com.lorromex.app.data.local.VideoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class StorageModule_ProvideVideoDaoFactory implements Factory<VideoDao> {
  private final StorageModule module;

  private final Provider<AppDatabase> databaseProvider;

  public StorageModule_ProvideVideoDaoFactory(StorageModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VideoDao get() {
    // Because the database is resolved before the module call, a failure while building
    // AppDatabase surfaces here rather than inside StorageModule.
    return provideVideoDao(module, databaseProvider.get());
  }

  public static StorageModule_ProvideVideoDaoFactory create(StorageModule module,
      Provider<AppDatabase> databaseProvider) {
    return new StorageModule_ProvideVideoDaoFactory(module, databaseProvider);
  }

  // Works without a factory instance; checkNotNullFromProvides throws NullPointerException when
  // the module returns null, so a null DAO never reaches an injection site.
  public static VideoDao provideVideoDao(StorageModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoDao(database));
  }
}
