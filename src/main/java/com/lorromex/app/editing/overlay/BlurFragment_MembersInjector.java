/*
 * Fills the dependency fields of a BlurFragment that already exists, using Dagger's
 * MembersInjector contract. The six providers are stored when the injector is built, either
 * directly or through create. They are read only when injectMembers runs, and each run takes one
 * value from every provider and writes it into the fragment. Fields from the Dagger fragment base
 * come first, then the base-fragment fields, then the one field BlurFragment declares itself.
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

public final class BlurFragment_MembersInjector implements MembersInjector<BlurFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<PreferenceManager> prefManagerProvider;

    private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

    private final Provider<BillingManager> billingManagerProvider;

    private final Provider<FileManager> fileManagerProvider;

    public BlurFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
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
     * Static entry point that only forwards to the constructor. Argument position alone decides
     * which provider fills which field, so the parameter order here must match the constructor's.
     */
    public static MembersInjector<BlurFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<PreferenceManager> prefManagerProvider,
            Provider<AmplitudeLogger> amplitudeLoggerProvider,
            Provider<BillingManager> billingManagerProvider,
            Provider<FileManager> fileManagerProvider) {
        return new BlurFragment_MembersInjector(
                androidInjectorProvider,
                viewModelFactoryProvider,
                prefManagerProvider,
                amplitudeLoggerProvider,
                billingManagerProvider,
                fileManagerProvider);
    }

    /**
     * Providers are asked for their values here, not at construction. If any get call throws, the
     * exception leaves injectMembers and every field after that call stays unset.
     */
    @Override
    public void injectMembers(BlurFragment instance) {
        // Order runs from the top of the class hierarchy down: the Dagger fragment base's
        // androidInjector first, then the four base-fragment fields, and the fragment's own field
        // last.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
        BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
        injectFileManager(instance, fileManagerProvider.get());
    }

    /**
     * Static, so it can be called without an injector instance. It is a plain field write with no
     * checks, so a null argument is stored as is. The fileManager field must be visible within
     * this package for the assignment to compile.
     */
    public static void injectFileManager(BlurFragment instance, FileManager fileManager) {
        instance.fileManager = fileManager;
    }
}
