/*
 * Injects dependencies into an AdjustmentsFragment: seven providers held from construction are
 * each read once per injectMembers call, and their values are written into the fragment. The
 * Android injector is set through DaggerFragment_MembersInjector, four shared fields (view model
 * factory, preference manager, AmplitudeLogger, billing manager) through
 * BaseFragment_MembersInjector, and the fragment's own fileManager and preferenceManager through
 * the static methods at the end. Nothing is cached between calls, so whether repeated injections
 * share objects depends only on how each provider is bound.
 */
package com.lorromex.app.editing.adjustments;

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

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AdjustmentsFragment_MembersInjector implements MembersInjector<AdjustmentsFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    // Backs BaseFragment_MembersInjector.injectPrefManager; preferenceManagerProvider is a second
    // PreferenceManager source aimed at the fragment's own preferenceManager field, and whether
    // the two yield the same object depends on their bindings.
    private final Provider<PreferenceManager> prefManagerProvider;

    private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

    private final Provider<BillingManager> billingManagerProvider;

    private final Provider<FileManager> fileManagerProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    public AdjustmentsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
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

    // Static counterpart of the constructor, typed as MembersInjector so calling code needs only
    // the interface.
    public static MembersInjector<AdjustmentsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                              Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                                              Provider<PreferenceManager> prefManagerProvider,
                                                              Provider<AmplitudeLogger> amplitudeLoggerProvider,
                                                              Provider<BillingManager> billingManagerProvider,
                                                              Provider<FileManager> fileManagerProvider,
                                                              Provider<PreferenceManager> preferenceManagerProvider) {
        return new AdjustmentsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, fileManagerProvider, preferenceManagerProvider);
    }

    @Override
    public void injectMembers(AdjustmentsFragment instance) {
        // Providers are read one at a time as each field is set, so an exception from any get
        // stops injection midway with the earlier fields already assigned.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
        BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
        // Only these two fields are written by this class itself; every earlier one goes through
        // the shared injectors.
        injectFileManager(instance, fileManagerProvider.get());
        injectPreferenceManager(instance, preferenceManagerProvider.get());
    }

    // Assigns straight to the field, so fileManager cannot be private; being static, it can set
    // just this field on an existing fragment.
    public static void injectFileManager(AdjustmentsFragment instance, FileManager fileManager) {
        instance.fileManager = fileManager;
    }

    public static void injectPreferenceManager(AdjustmentsFragment instance, PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
