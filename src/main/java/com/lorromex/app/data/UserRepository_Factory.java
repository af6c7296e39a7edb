/*
 * Builds UserRepository objects from five Observable-valued providers and one PreferenceManager
 * provider. The constructor only stores the providers. get() resolves each one once, left to right
 * in field order, and passes the results to newInstance, which calls the UserRepository
 * constructor. The Observables are forwarded untouched, so any subscription to the user,
 * shared-user and subscription services and DAOs happens inside UserRepository, not here. create
 * is a static equivalent of the constructor.
 */
package com.lorromex.app.data;

import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.data.local.SharedUserDao;
import com.lorromex.app.data.local.UserDao;
import com.lorromex.app.data.remote.SharedUserService;
import com.lorromex.app.data.remote.SubscriptionService;
import com.lorromex.app.data.remote.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * The five Observable providers differ only in the emitted type. Their generic parameters are
   * what stop one from being passed in another's position at compile time.
   */
  private final Provider<io.reactivex.Observable<UserService>> asyncUserServiceProvider;

  private final Provider<io.reactivex.Observable<UserDao>> asyncUserDaoProvider;

  private final Provider<io.reactivex.Observable<SharedUserService>> asyncSharedUserServiceProvider;

  private final Provider<io.reactivex.Observable<SubscriptionService>> asyncSubscriptionServiceProvider;

  private final Provider<io.reactivex.Observable<SharedUserDao>> asyncSharedUserDaoProvider;

  /**
   * This is the only provider here that yields a plain object rather than an Observable.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public UserRepository_Factory(
      Provider<io.reactivex.Observable<UserService>> asyncUserServiceProvider,
      Provider<io.reactivex.Observable<UserDao>> asyncUserDaoProvider,
      Provider<io.reactivex.Observable<SharedUserService>> asyncSharedUserServiceProvider,
      Provider<io.reactivex.Observable<SubscriptionService>> asyncSubscriptionServiceProvider,
      Provider<io.reactivex.Observable<SharedUserDao>> asyncSharedUserDaoProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.asyncUserServiceProvider = asyncUserServiceProvider;
    this.asyncUserDaoProvider = asyncUserDaoProvider;
    this.asyncSharedUserServiceProvider = asyncSharedUserServiceProvider;
    this.asyncSubscriptionServiceProvider = asyncSubscriptionServiceProvider;
    this.asyncSharedUserDaoProvider = asyncSharedUserDaoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public UserRepository get() {
    // Each call yields a new UserRepository even when the providers hand back the same
    // Observables. Whether those Observables are shared between repositories depends on how the
    // providers are bound.
    return newInstance(asyncUserServiceProvider.get(), asyncUserDaoProvider.get(), asyncSharedUserServiceProvider.get(), asyncSubscriptionServiceProvider.get(), asyncSharedUserDaoProvider.get(), preferenceManagerProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<io.reactivex.Observable<UserService>> asyncUserServiceProvider,
      Provider<io.reactivex.Observable<UserDao>> asyncUserDaoProvider,
      Provider<io.reactivex.Observable<SharedUserService>> asyncSharedUserServiceProvider,
      Provider<io.reactivex.Observable<SubscriptionService>> asyncSubscriptionServiceProvider,
      Provider<io.reactivex.Observable<SharedUserDao>> asyncSharedUserDaoProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new UserRepository_Factory(asyncUserServiceProvider, asyncUserDaoProvider, asyncSharedUserServiceProvider, asyncSubscriptionServiceProvider, asyncSharedUserDaoProvider, preferenceManagerProvider);
  }

  public static UserRepository newInstance(
      io.reactivex.Observable<UserService> asyncUserService,
      io.reactivex.Observable<UserDao> asyncUserDao,
      io.reactivex.Observable<SharedUserService> asyncSharedUserService,
      io.reactivex.Observable<SubscriptionService> asyncSubscriptionService,
      io.reactivex.Observable<SharedUserDao> asyncSharedUserDao,
      PreferenceManager preferenceManager) {
    // Arguments reach the constructor in parameter order, with services and DAOs interleaved: user
    // service, user DAO, shared-user service, subscription service, shared-user DAO, then
    // preferences.
    return new UserRepository(asyncUserService, asyncUserDao, asyncSharedUserService, asyncSubscriptionService, asyncSharedUserDao, preferenceManager);
  }
}
