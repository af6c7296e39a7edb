/*
 * Supplies Dagger with AccountSettingViewModel instances: the factory holds providers for the
 * preference and sync managers, and each get() pulls one value from each and passes them to the
 * view model's constructor through newInstance.
 */
package com.lorromex.app.settings;

import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.sync.SyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingViewModel_Factory implements Factory<AccountSettingViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SyncManager> syncManagerProvider;

  public AccountSettingViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SyncManager> syncManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public AccountSettingViewModel get() {
    // Java evaluates arguments left to right, so the preference provider is queried before the
    // sync provider, and a provider that throws stops construction before the view model exists.
    return newInstance(preferenceManagerProvider.get(), syncManagerProvider.get());
  }

  public static AccountSettingViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SyncManager> syncManagerProvider) {
    return new AccountSettingViewModel_Factory(preferenceManagerProvider, syncManagerProvider);
  }

  public static AccountSettingViewModel newInstance(PreferenceManager preferenceManager,
      SyncManager syncManager) {
    return new AccountSettingViewModel(preferenceManager, syncManager);
  }
}
