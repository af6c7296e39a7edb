/*
 * Supplies an Observable of SharedUserDao. get() wraps the SharedUserDao provider in a Lazy and
 * passes it to StorageModule.provideAsyncSharedUserDao, so the DAO is only created when that Lazy
 * is read. It then returns the module's non-null Observable. The static create and provide methods
 * give the same path without a factory instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.local.SharedUserDao;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class StorageModule_ProvideAsyncSharedUserDaoFactory implements Factory<Observable<SharedUserDao>> {
  private final StorageModule module;

  private final Provider<SharedUserDao> sharedUserDaoProvider;

  public StorageModule_ProvideAsyncSharedUserDaoFactory(StorageModule module,
      Provider<SharedUserDao> sharedUserDaoProvider) {
    this.module = module;
    this.sharedUserDaoProvider = sharedUserDaoProvider;
  }

  @Override
  public Observable<SharedUserDao> get() {
    // Each call builds a new memoizing Lazy. The DAO provider runs at most once per Lazy, not once
    // overall.
    return provideAsyncSharedUserDao(module, DoubleCheck.lazy(sharedUserDaoProvider));
  }

  public static StorageModule_ProvideAsyncSharedUserDaoFactory create(StorageModule module,
      Provider<SharedUserDao> sharedUserDaoProvider) {
    return new StorageModule_ProvideAsyncSharedUserDaoFactory(module, sharedUserDaoProvider);
  }

  public static Observable<SharedUserDao> provideAsyncSharedUserDao(StorageModule instance,
      Lazy<SharedUserDao> sharedUserDao) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.<Observable<SharedUserDao>>checkNotNullFromProvides(instance.provideAsyncSharedUserDao(sharedUserDao));
  }
}
