/*
 * Fills the dependency fields of an OverlayFragment that already exists, through Dagger's
 * MembersInjector contract. Seven providers are stored at construction and read only when
 * injectMembers runs, and each run draws one value from every provider. The Dagger fragment base
 * field is written first, then four base-fragment fields, then the two fields OverlayFragment
 * declares: fileManager and preferenceManager.
 */
package com.lorromex.app.editing.overlay;

import androidx.lifecycle.ViewModelProvider;

import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OverlayFragment_MembersInjector implements MembersInjector<OverlayFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<PreferenceManager> prefManagerProvider;

    private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

    private final Provider<BillingManager> billingManagerProvider;

    private final Provider<FileManager> fileManagerProvider;

    /**
     * Kept apart from prefManagerProvider even though both yield a PreferenceManager. This
     * provider fills OverlayFragment's own preferenceManager field, while prefManagerProvider
     * fills the base fragment's field. Whether the two return the same object depends on how the
     * bindings are set up.
     */
    private final Provider<PreferenceManager> preferenceManagerProvider;

    /**
     * The third and seventh parameters share the type Provider<PreferenceManager>. Swapping them
     * at a call site still compiles, but it routes each provider to the other field, because
     * position alone decides the mapping.
     */
    public OverlayFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                           Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                           Provider<PreferenceManager> prefManagerProvider,
                                           Provider<AmplitudeLogger> amplitudeLoggerProvider,
                                           Provider<BillingManager> billingManagerProvider,
                                           Provider<FileManager> fileManagerProvider,
                                           Provider<PreferenceManager> preferenceManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.prefManagerProvider = prefManagerProvider;
        this.amplitudeLoggerProvider = amplitudeLoggerProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public static MembersInjector<OverlayFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<PreferenceManager> prefManagerProvider,
            Provider<AmplitudeLogger> amplitudeLoggerProvider,
            Provider<BillingManager> billingManagerProvider,
            Provider<FileManager> fileManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider) {
        return new OverlayFragment_MembersInjector(
                androidInjectorProvider,
                viewModelFactoryProvider,
                prefManagerProvider,
                amplitudeLoggerProvider,
                billingManagerProvider,
                fileManagerProvider,
                preferenceManagerProvider);
    }

    /**
     * All get calls happen here, superclass fields before subclass ones. A provider that throws
     * aborts the method and leaves every later field, including both of the subclass's own fields,
     * unset.
     */
    @Override
    public void injectMembers(OverlayFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
        BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
        injectFileManager(instance, fileManagerProvider.get());
        // Runs after the base fragment's prefManager has been set, so both PreferenceManager
        // fields are filled by the time injectMembers returns normally.
        injectPreferenceManager(instance, preferenceManagerProvider.get());
    }

    /**
     * Static plain field write, usable without an injector instance; a null argument is stored
     * unchanged.
     */
    public static void injectFileManager(OverlayFragment instance, FileManager fileManager) {
        instance.fileManager = fileManager;
    }

    /**
     * Like injectFileManager, this is an unchecked direct assignment. It needs preferenceManager
     * to be visible within this package to compile.
     */
    public static void injectPreferenceManager(OverlayFragment instance, PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
