/*
 * Fills the injectable fields of a FacecamFragment from six providers held since construction or
 * create. injectMembers sets the inherited Android injector, then the four BaseFragment fields,
 * and last the fragment's own RecordingSession, reading each provider once per call. The static
 * injectRecordingSession can also set that one field by itself.
 */
package com.lorromex.app.editing.facecam;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.recording.RecordingSession;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FacecamFragment_MembersInjector implements MembersInjector<FacecamFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  /**
   * The only provider here for a field declared on FacecamFragment itself; the other five feed
   * fields the fragment inherits.
   */
  private final Provider<RecordingSession> recordingSessionProvider;

  public FacecamFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<RecordingSession> recordingSessionProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.amplitudeLoggerProvider = amplitudeLoggerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.recordingSessionProvider = recordingSessionProvider;
  }

  public static MembersInjector<FacecamFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<RecordingSession> recordingSessionProvider) {
    return new FacecamFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, recordingSessionProvider);
  }

  @Override
  public void injectMembers(FacecamFragment instance) {
    // Base-class helpers run first, so the inherited fields are set before recordingSession. A
    // second call on the same fragment overwrites all six fields with new provider results.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    injectRecordingSession(instance, recordingSessionProvider.get());
  }

  /**
   * Assigns the field directly, so recordingSession must not be private in FacecamFragment.
   * Whatever the provider returned, null included, is stored without a check.
   */
  public static void injectRecordingSession(FacecamFragment instance,
      RecordingSession recordingSession) {
    instance.recordingSession = recordingSession;
  }
}
