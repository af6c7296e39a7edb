/*
 * Supplies an Observable of UserService. get() wraps the UserService provider in a Lazy, passes it
 * to ServicesModule.provideAsyncUserService, and returns the result, which must not be null.
 * create and the static provide method give the same path without an instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.UserService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ServicesModule_ProvideAsyncUserServiceFactory implements Factory<Observable<UserService>> {
  private final ServicesModule module;

  private final Provider<UserService> userServiceProvider;

  public ServicesModule_ProvideAsyncUserServiceFactory(ServicesModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public Observable<UserService> get() {
    // The provider is not touched here. A fresh Lazy is made each call, and it invokes the
    // provider once, on first read.
    return provideAsyncUserService(module, DoubleCheck.lazy(userServiceProvider));
  }

  public static ServicesModule_ProvideAsyncUserServiceFactory create(ServicesModule module,
      Provider<UserService> userServiceProvider) {
    return new ServicesModule_ProvideAsyncUserServiceFactory(module, userServiceProvider);
  }

  public static Observable<UserService> provideAsyncUserService(ServicesModule instance,
      Lazy<UserService> userService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.<Observable<UserService>>checkNotNullFromProvides(instance.provideAsyncUserService(userService));
  }
}
