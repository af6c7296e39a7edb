/*
 * Supplies an Observable of SharedUserService. Each get() call hands
 * ServicesModule.provideAsyncSharedUserService a Lazy wrapping the SharedUserService provider and
 * returns the module's result after a null check. The static methods repeat these steps without
 * needing a factory instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.SharedUserService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ServicesModule_ProvideAsyncSharedUserServiceFactory implements Factory<Observable<SharedUserService>> {
  private final ServicesModule module;

  private final Provider<SharedUserService> sharedUserServiceProvider;

  public ServicesModule_ProvideAsyncSharedUserServiceFactory(ServicesModule module,
      Provider<SharedUserService> sharedUserServiceProvider) {
    this.module = module;
    this.sharedUserServiceProvider = sharedUserServiceProvider;
  }

  @Override
  public Observable<SharedUserService> get() {
    // A new Lazy is made on every get(), so two Observables never share one memoized
    // SharedUserService. The provider is only invoked once a Lazy is read.
    return provideAsyncSharedUserService(module, DoubleCheck.lazy(sharedUserServiceProvider));
  }

  public static ServicesModule_ProvideAsyncSharedUserServiceFactory create(ServicesModule module,
      Provider<SharedUserService> sharedUserServiceProvider) {
    return new ServicesModule_ProvideAsyncSharedUserServiceFactory(module, sharedUserServiceProvider);
  }

  public static Observable<SharedUserService> provideAsyncSharedUserService(ServicesModule instance,
      Lazy<SharedUserService> sharedUserService) {
    // A null return from the module method fails here with NullPointerException instead of
    // reaching the injection site.
    return Preconditions.<Observable<SharedUserService>>checkNotNullFromProvides(instance.provideAsyncSharedUserService(sharedUserService));
  }
}
