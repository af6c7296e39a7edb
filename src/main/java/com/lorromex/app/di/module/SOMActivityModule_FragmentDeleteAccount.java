/*
 * Registers FragmentDeleteAccount for member injection through a per-instance subcomponent,
 * reached via a class-keyed factory map in the enclosing component.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.settings.FragmentDeleteAccount;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_FragmentDeleteAccount.FragmentDeleteAccountSubcomponent.class)
public abstract class SOMActivityModule_FragmentDeleteAccount {
    /**
     * Private so the module is never instantiated; it only declares abstract bindings, which need
     * no instance.
     */
    private SOMActivityModule_FragmentDeleteAccount() {
    }

    @FragmentScope
    @Subcomponent
    public interface FragmentDeleteAccountSubcomponent extends AndroidInjector<FragmentDeleteAccount> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentDeleteAccount> {}
    }

    /**
     * Uses Binds rather than Provides, so the factory is simply aliased to the map's wildcard
     * factory type with no extra code.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentDeleteAccount.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(FragmentDeleteAccountSubcomponent.Factory factory);
}
