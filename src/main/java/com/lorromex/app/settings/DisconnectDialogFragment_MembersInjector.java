/*
 * Fills the injectable fields of a DisconnectDialogFragment that already exists, since the
 * framework creates the fragment rather than Dagger. injectMembers first sets the Android injector
 * through Dagger's dialog-fragment helper, then the view model factory through the static setter
 * in this class.
 */
package com.lorromex.app.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class DisconnectDialogFragment_MembersInjector implements MembersInjector<DisconnectDialogFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DisconnectDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<DisconnectDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DisconnectDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DisconnectDialogFragment instance) {
        // The helper from Dagger's dialog-fragment support runs first, so the inherited injector
        // field is set before the fragment's own field.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    /**
     * Assigns the field directly, so viewModelFactory must stay visible to this package; callers
     * that already hold a factory can use this setter without going through a provider.
     */
    public static void injectViewModelFactory(DisconnectDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
