/*
 * Fills the three injectable fields of a BaseBottomSheetDialogFragment (view model factory,
 * PreferenceManager and AmplitudeLogger) from Dagger providers. The constructor or create stores
 * the providers. injectMembers then resolves each provider once per call and writes the result
 * through the static inject methods, in a fixed order. The static setters are public so that
 * injectors of subclasses can set these inherited fields without holding an instance of this
 * class.
 */
package com.lorromex.app.ui.base;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
  }

  public static MembersInjector<BaseBottomSheetDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector(viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    // Each get may return a new or a shared object, depending on how the binding is scoped. The
    // fields are simply overwritten, so a second injectMembers call replaces earlier values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
  }

  /**
   * MigrationBottomSheetFragment_MembersInjector calls this and the two setters below directly to
   * fill the fields its fragment inherits.
   */
  public static void injectViewModelFactory(BaseBottomSheetDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefManager(BaseBottomSheetDialogFragment instance,
      PreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectAmplitudeLogger(BaseBottomSheetDialogFragment instance,
      AmplitudeLogger amplitudeLogger) {
    instance.amplitudeLogger = amplitudeLogger;
  }
}
