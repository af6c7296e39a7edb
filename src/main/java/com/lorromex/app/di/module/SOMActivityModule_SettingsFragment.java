/*
 * Lets Dagger's Android support inject SettingsFragment: its factory goes into the injector map
 * under SettingsFragment.class, and the dispatching injector uses it to build the subcomponent
 * below.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_SettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class SOMActivityModule_SettingsFragment {
    private SOMActivityModule_SettingsFragment() {}

    @FragmentScope
    @Subcomponent()
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> { }

    }

    /**
     * If this map entry were missing, requesting injection for a SettingsFragment would fail
     * because no factory is found for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SettingsFragmentSubcomponent.Factory factory);
}
