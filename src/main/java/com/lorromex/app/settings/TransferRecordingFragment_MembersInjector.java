/*
 * Injects seven dependencies into an existing TransferRecordingFragment. injectMembers sets the
 * Android injector through Dagger's fragment helper, then the four base fragment fields through
 * BaseFragment_MembersInjector, then the fragment's own pref and synManager fields through the
 * static setters below. Two PreferenceManager providers are kept apart: prefManagerProvider fills
 * the base field and prefProvider fills this fragment's own field.
 */
package com.lorromex.app.settings;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.sync.SyncManager;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TransferRecordingFragment_MembersInjector implements MembersInjector<TransferRecordingFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<AmplitudeLogger> amplitudeLoggerProvider;
    private final Provider<BillingManager> billingManagerProvider;
    private final Provider<PreferenceManager> prefProvider;
    private final Provider<SyncManager> synManagerProvider;
    private final Provider<PreferenceManager> prefManagerProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * The constructor takes its parameters base-first, which differs from the field order above.
     * The two PreferenceManager parameters share a type, so the compiler cannot catch them being
     * swapped here or in create.
     */
    public TransferRecordingFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<PreferenceManager> prefManagerProvider, Provider<AmplitudeLogger> amplitudeLoggerProvider, Provider<BillingManager> billingManagerProvider, Provider<PreferenceManager> prefProvider, Provider<SyncManager> synManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.prefManagerProvider = prefManagerProvider;
        this.amplitudeLoggerProvider = amplitudeLoggerProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.prefProvider = prefProvider;
        this.synManagerProvider = synManagerProvider;
    }

    public static MembersInjector<TransferRecordingFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<PreferenceManager> prefManagerProvider, Provider<AmplitudeLogger> amplitudeLoggerProvider, Provider<BillingManager> billingManagerProvider, Provider<PreferenceManager> prefProvider, Provider<SyncManager> synManagerProvider) {
        return new TransferRecordingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, prefProvider, synManagerProvider);
    }

    @Override
    public void injectMembers(TransferRecordingFragment instance) {
        // Every provider is queried on each call, in the order written. If a provider throws, the
        // fields set before it are already assigned and the ones after it stay unset.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
        BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
        injectPref(instance, prefProvider.get());
        injectSynManager(instance, synManagerProvider.get());
    }

    public static void injectPref(TransferRecordingFragment instance, PreferenceManager pref) {
        instance.pref = pref;
    }

    /**
     * Plain field assignment, which needs synManager reachable from this package; it can be called
     * on its own to supply a SyncManager without a provider.
     */
    public static void injectSynManager(TransferRecordingFragment instance, SyncManager synManager) {
        instance.synManager = synManager;
    }
}
