/*
 * Fills the dependency fields of an existing RecordCameraFragment from six Providers. The Android
 * injector goes in through DaggerFragment_MembersInjector, the four base-fragment fields through
 * BaseFragment_MembersInjector, and the fragment's own recordingSession field last. Each
 * injectMembers call reads every provider once.
 */
package com.lorromex.app.recording;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the preview fragment's injector, this one holds only one provider beyond the
 * base-fragment set: the RecordingSession.
 */
public final class RecordCameraFragment_MembersInjector implements MembersInjector<RecordCameraFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<RecordingSession> recordingSessionProvider;

  /**
   * The arguments are matched by position: injector, view-model factory, preference manager,
   * logger, billing manager, then recording session.
   */
  public RecordCameraFragment_MembersInjector(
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

  public static MembersInjector<RecordCameraFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<AmplitudeLogger> amplitudeLoggerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<RecordingSession> recordingSessionProvider) {
    return new RecordCameraFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, recordingSessionProvider);
  }

  /**
   * Inherited fields are set before the subclass's own field, in the same order as the constructor
   * arguments. A null from any provider is stored without a check.
   */
  @Override
  public void injectMembers(RecordCameraFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
    BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    injectRecordingSession(instance, recordingSessionProvider.get());
  }

  /**
   * Assigns the field directly, so recordingSession must not be private on the fragment.
   */
  public static void injectRecordingSession(RecordCameraFragment instance,
      RecordingSession recordingSession) {
    instance.recordingSession = recordingSession;
  }
}
