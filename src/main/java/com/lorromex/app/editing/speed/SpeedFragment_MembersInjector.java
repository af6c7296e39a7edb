/*
 * Fills the dependency fields of a SpeedFragment that already exists, under Dagger's
 * MembersInjector contract. The six providers are kept from construction or create and are
 * consulted only when injectMembers runs, one get per provider per run. The Dagger fragment base
 * field is written first, then the four base-fragment fields, and SpeedFragment's own fileManager
 * last.
 */
package com.lorromex.app.editing.speed;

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

public final class SpeedFragment_MembersInjector implements MembersInjector<SpeedFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<PreferenceManager> prefManagerProvider;

    private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

    private final Provider<BillingManager> billingManagerProvider;

    private final Provider<FileManager> fileManagerProvider;

    public SpeedFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                         Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                         Provider<PreferenceManager> prefManagerProvider,
                                         Provider<AmplitudeLogger> amplitudeLoggerProvider,
                                         Provider<BillingManager> billingManagerProvider,
                                         Provider<FileManager> fileManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.prefManagerProvider = prefManagerProvider;
        this.amplitudeLoggerProvider = amplitudeLoggerProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.fileManagerProvider = fileManagerProvider;
    }

    /**
     * Does nothing beyond calling the constructor. Arguments are matched by position, so
     * reordering these parameters would wire providers to the wrong fields wherever their types
     * coincide.
     */
    public static MembersInjector<SpeedFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<PreferenceManager> prefManagerProvider,
            Provider<AmplitudeLogger> amplitudeLoggerProvider,
            Provider<BillingManager> billingManagerProvider,
            Provider<FileManager> fileManagerProvider) {
        return new SpeedFragment_MembersInjector(
                androidInjectorProvider,
                viewModelFactoryProvider,
                prefManagerProvider,
                amplitudeLoggerProvider,
                billingManagerProvider,
                fileManagerProvider);
    }

    /**
     * Every provider is resolved inside this method. A failing get propagates out of injectMembers
     * and leaves the fields after it unset.
     */
    @Override
    public void injectMembers(SpeedFragment instance) {
        // Hierarchy order: the Dagger fragment base's androidInjector, then the four base-fragment
        // fields, then the subclass field.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
        BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
        injectFileManager(instance, fileManagerProvider.get());
    }

    /**
     * Static, so it works without an injector instance. It performs a direct, unchecked write, so
     * null is stored as is, and fileManager must be visible within this package for the code to
     * compile.
     */
    public static void injectFileManager(SpeedFragment instance, FileManager fileManager) {
        instance.fileManager = fileManager;
    }
}
