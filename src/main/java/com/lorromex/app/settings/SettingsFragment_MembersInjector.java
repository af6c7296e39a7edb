/*
 * Injects nine dependencies into an existing SettingsFragment, pulling each from its own Provider
 * at injection time. injectMembers works down the class chain: first the Android injector through
 * Dagger's fragment helper, then the four fields handled by BaseFragment_MembersInjector, and last
 * the four fields this fragment declares, through the static setters here. Two separate
 * PreferenceManager providers are held: one feeds the base prefManager field and the other feeds
 * this fragment's pref field.
 */
package com.lorromex.app.settings;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.recording.RecordingSession;
import com.lorromex.app.recording.VideoRecorder;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<AmplitudeLogger> amplitudeLoggerProvider;
    private final Provider<BillingManager> billingManagerProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<RecordingSession> recordingSessionProvider;
    /**
     * Feeds the fragment's own pref field. It is kept apart from prefManagerProvider because the
     * two are distinct constructor parameters, so they may or may not yield the same object.
     */
    private final Provider<PreferenceManager> prefProvider;
    private final Provider<PreferenceManager> prefManagerProvider;
    private final Provider<VideoRecorder> videoRecorderProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Parameters arrive in base-first order: the Android injector, the four base fragment
     * providers, then this fragment's four. This differs from the field order above. create passes
     * them through unchanged, so swapping the two same-typed PreferenceManager arguments would
     * cross-wire the two fields without any compile error.
     */
    public SettingsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<PreferenceManager> prefManagerProvider, Provider<AmplitudeLogger> amplitudeLoggerProvider, Provider<BillingManager> billingManagerProvider, Provider<FileManager> fileManagerProvider, Provider<PreferenceManager> prefProvider, Provider<VideoRecorder> videoRecorderProvider, Provider<RecordingSession> recordingSessionProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.prefManagerProvider = prefManagerProvider;
        this.amplitudeLoggerProvider = amplitudeLoggerProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.prefProvider = prefProvider;
        this.videoRecorderProvider = videoRecorderProvider;
        this.recordingSessionProvider = recordingSessionProvider;
    }

    public static MembersInjector<SettingsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<PreferenceManager> prefManagerProvider, Provider<AmplitudeLogger> amplitudeLoggerProvider, Provider<BillingManager> billingManagerProvider, Provider<FileManager> fileManagerProvider, Provider<PreferenceManager> prefProvider, Provider<VideoRecorder> videoRecorderProvider, Provider<RecordingSession> recordingSessionProvider) {
        return new SettingsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, fileManagerProvider, prefProvider, videoRecorderProvider, recordingSessionProvider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        // Each provider's get() runs here once per injection, so injecting the same fragment again
        // queries every provider again and overwrites all nine fields.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
        BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
        injectFileManager(instance, fileManagerProvider.get());
        injectPref(instance, prefProvider.get());
        injectVideoRecorder(instance, videoRecorderProvider.get());
        injectRecordingSession(instance, recordingSessionProvider.get());
    }

    /**
     * These static setters write the fields directly, which needs those fields to be non-private
     * and reachable from this package. Each can also be called alone to set one field without the
     * providers.
     */
    public static void injectFileManager(SettingsFragment instance, FileManager fileManager) {
        instance.fileManager = fileManager;
    }

    public static void injectPref(SettingsFragment instance, PreferenceManager pref) {
        instance.pref = pref;
    }

    public static void injectVideoRecorder(SettingsFragment instance, VideoRecorder videoRecorder) {
        instance.videoRecorder = videoRecorder;
    }

    public static void injectRecordingSession(SettingsFragment instance, RecordingSession recordingSession) {
        instance.recordingSession = recordingSession;
    }
}
