/*
 * Builds UserViewModel objects. get() reads six providers: context, sync manager, user repository,
 * preferences, logger and a base-URL string. It passes the values to newInstance, which calls the
 * constructor in the same order. create wraps the constructor, and nothing is cached, so each
 * get() makes a new view model.
 */
package com.lorromex.app.sync;

import android.content.Context;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.UserRepository;
import com.lorromex.app.data.local.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  /**
   * A bare String provider. The binding decides which String arrives, and it is passed on as
   * baseUrl.
   */
  private final Provider<String> baseUrlProvider;

  public UserViewModel_Factory(Provider<Context> contextProvider, Provider<SyncManager> syncManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<AmplitudeLogger> amplitudeLoggerProvider, Provider<String> baseUrlProvider) {
    this.contextProvider = contextProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public UserViewModel get() {
    // Providers are read left to right. If one throws, the ones after it are not read and no view
    // model is made.
    return newInstance(contextProvider.get(), syncManagerProvider.get(), userRepositoryProvider.get(), preferenceManagerProvider.get(), amplitudeLoggerProvider.get(), baseUrlProvider.get());
  }

  public static UserViewModel_Factory create(Provider<Context> contextProvider, Provider<SyncManager> syncManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<AmplitudeLogger> amplitudeLoggerProvider, Provider<String> baseUrlProvider) {
    return new UserViewModel_Factory(contextProvider, syncManagerProvider, userRepositoryProvider, preferenceManagerProvider, amplitudeLoggerProvider, baseUrlProvider);
  }

  /**
   * Takes ready values, so a caller that already holds the objects can build a view model without
   * providers.
   */
  public static UserViewModel newInstance(Context context, SyncManager syncManager, UserRepository userRepository, PreferenceManager preferenceManager, AmplitudeLogger amplitudeLogger, String baseUrl) {
    return new UserViewModel(context, syncManager, userRepository, preferenceManager, amplitudeLogger, baseUrl);
  }
}
