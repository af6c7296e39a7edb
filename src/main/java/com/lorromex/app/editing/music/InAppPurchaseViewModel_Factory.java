/*
 * Creates InAppPurchaseViewModel instances. Each get() call takes a SyncManager, a UserRepository
 * and a PreferenceManager from the stored providers and passes them to newInstance, which calls
 * the constructor. Nothing is cached, so each call returns a new view model.
 */
package com.lorromex.app.editing.music;

import com.lorromex.app.data.UserRepository;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.sync.SyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppPurchaseViewModel_Factory implements Factory<InAppPurchaseViewModel> {
  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public InAppPurchaseViewModel_Factory(Provider<SyncManager> syncManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public InAppPurchaseViewModel get() {
    return newInstance(syncManagerProvider.get(), userRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static InAppPurchaseViewModel_Factory create(Provider<SyncManager> syncManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new InAppPurchaseViewModel_Factory(syncManagerProvider, userRepositoryProvider, preferenceManagerProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds. The parameter order must
   * match the constructor: syncManager, userRepository, preferenceManager.
   */
  public static InAppPurchaseViewModel newInstance(SyncManager syncManager,
      UserRepository userRepository, PreferenceManager preferenceManager) {
    return new InAppPurchaseViewModel(syncManager, userRepository, preferenceManager);
  }
}
