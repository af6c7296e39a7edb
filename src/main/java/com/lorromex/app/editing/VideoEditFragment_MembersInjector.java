/*
 * Fills the injectable fields of a VideoEditFragment for Dagger. The constructor or create stores
 * seven providers, and injectMembers pulls one value from each and writes it into the fragment:
 * first the Android injector, then the view model factory, preference manager, AmplitudeLogger and
 * billing manager through BaseFragment_MembersInjector, and last the fragment's own file and
 * preference managers through the static setters below. Values are fetched anew on every
 * injectMembers call, so any sharing of instances is left to the providers.
 */
package com.lorromex.app.editing;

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
public final class VideoEditFragment_MembersInjector implements MembersInjector<VideoEditFragment> {
    // Supplies the DispatchingAndroidInjector that DaggerFragment_MembersInjector stores on the
    // fragment.
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    // Feeds the field set by BaseFragment_MembersInjector.injectPrefManager; it is separate from
    // preferenceManagerProvider, which fills the fragment's own preferenceManager field, even
    // though both yield a PreferenceManager.
    private final Provider<PreferenceManager> prefManagerProvider;

    private final Provider<AmplitudeLogger> amplitudeLoggerProvider;

    private final Provider<BillingManager> billingManagerProvider;

    private final Provider<FileManager> fileManagerProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    public VideoEditFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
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

    // Equivalent to the constructor, but returns the MembersInjector interface so callers don't
    // depend on this class.
    public static MembersInjector<VideoEditFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                                            Provider<PreferenceManager> prefManagerProvider,
                                                            Provider<AmplitudeLogger> amplitudeLoggerProvider,
                                                            Provider<BillingManager> billingManagerProvider,
                                                            Provider<FileManager> fileManagerProvider,
                                                            Provider<PreferenceManager> preferenceManagerProvider) {
        return new VideoEditFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, prefManagerProvider, amplitudeLoggerProvider, billingManagerProvider, fileManagerProvider, preferenceManagerProvider);
    }

    @Override
    public void injectMembers(VideoEditFragment instance) {
        // Each provider's get runs right before its field is set, so a provider that throws leaves
        // the earlier fields assigned and the later ones unset.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        BaseFragment_MembersInjector.injectAmplitudeLogger(instance, amplitudeLoggerProvider.get());
        BaseFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
        injectFileManager(instance, fileManagerProvider.get());
        injectPreferenceManager(instance, preferenceManagerProvider.get());
    }

    // Writes the field directly, so fileManager must stay visible to this package; being static,
    // it can be called without an injector instance.
    public static void injectFileManager(VideoEditFragment instance, FileManager fileManager) {
        instance.fileManager = fileManager;
    }

    // Same direct write for preferenceManager, which receives its value from
    // preferenceManagerProvider, not from prefManagerProvider.
    public static void injectPreferenceManager(VideoEditFragment instance, PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
