/*
 * Supplies an Observable of UserDao. get() hands StorageModule.provideAsyncUserDao a Lazy over the
 * UserDao provider and returns the module's Observable once it passes a null check. create and the
 * static provide method offer the same wiring without an instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.local.UserDao;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class StorageModule_ProvideAsyncUserDaoFactory implements Factory<Observable<UserDao>> {
  private final StorageModule module;

  private final Provider<UserDao> userDaoProvider;

  public StorageModule_ProvideAsyncUserDaoFactory(StorageModule module,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public Observable<UserDao> get() {
    // The provider is deferred here. A fresh Lazy per call caches the UserDao after its first
    // read.
    return provideAsyncUserDao(module, DoubleCheck.lazy(userDaoProvider));
  }

  public static StorageModule_ProvideAsyncUserDaoFactory create(StorageModule module,
      Provider<UserDao> userDaoProvider) {
    return new StorageModule_ProvideAsyncUserDaoFactory(module, userDaoProvider);
  }

  public static Observable<UserDao> provideAsyncUserDao(StorageModule instance,
      Lazy<UserDao> userDao) {
    // A null Observable from the module raises NullPointerException here.
    return Preconditions.<Observable<UserDao>>checkNotNullFromProvides(instance.provideAsyncUserDao(userDao));
  }
}
