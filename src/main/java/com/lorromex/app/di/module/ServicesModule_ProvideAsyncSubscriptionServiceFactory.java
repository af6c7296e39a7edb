/*
 * Supplies an Observable of SubscriptionService to the graph. get() wraps the SubscriptionService
 * provider in a memoizing Lazy, hands it to ServicesModule.provideAsyncSubscriptionService, and
 * returns that Observable after checking it is not null. The static create and provide methods
 * perform the same wiring for callers that hold no factory instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.data.remote.SubscriptionService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ServicesModule_ProvideAsyncSubscriptionServiceFactory implements Factory<Observable<SubscriptionService>> {
  private final ServicesModule module;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  public ServicesModule_ProvideAsyncSubscriptionServiceFactory(ServicesModule module,
      Provider<SubscriptionService> subscriptionServiceProvider) {
    this.module = module;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  @Override
  public Observable<SubscriptionService> get() {
    // Wrapping the provider defers creation. The provider is not called until the module's
    // Observable reads the Lazy, and then at most once for that Lazy.
    return provideAsyncSubscriptionService(module, DoubleCheck.lazy(subscriptionServiceProvider));
  }

  public static ServicesModule_ProvideAsyncSubscriptionServiceFactory create(
      ServicesModule module, Provider<SubscriptionService> subscriptionServiceProvider) {
    return new ServicesModule_ProvideAsyncSubscriptionServiceFactory(module, subscriptionServiceProvider);
  }

  public static Observable<SubscriptionService> provideAsyncSubscriptionService(
      ServicesModule instance, Lazy<SubscriptionService> subscriptionService) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException
    // raised here.
    return Preconditions.<Observable<SubscriptionService>>checkNotNullFromProvides(instance.provideAsyncSubscriptionService(subscriptionService));
  }
}
