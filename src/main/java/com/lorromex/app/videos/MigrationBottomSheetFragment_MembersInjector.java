/*
 * Injects a MigrationBottomSheetFragment by first filling the three fields it inherits from
 * BaseBottomSheetDialogFragment through that class's public static setters, then setting its own
 * preferenceManager field. It holds four providers, two of which supply PreferenceManager. One
 * feeds the inherited prefManager field and the other feeds the subclass's preferenceManager, and
 * each is resolved separately.
 */
package com.lorromex.app.videos;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.ui.base.BaseBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigrationBottomSheetFragment_MembersInjector implements MembersInjector<MigrationBottomSheetFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Feeds the inherited prefManager field. It is kept apart from preferenceManagerProvider below
   * even though both have the same type.
   */
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public MigrationBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<MigrationBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MigrationBottomSheetFragment_MembersInjector(viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(MigrationBottomSheetFragment instance) {
    // The base class's static setters are reused instead of assigning the base fields here. Any
    // change in how the base fields are written therefore applies to this subclass too.
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    // The subclass field is set last, after all inherited fields are in place.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(MigrationBottomSheetFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
