/*
 * Supplies NarrateFragment's injector: a map entry under its class leads to a subcomponent
 * factory, which is used once for each inject call.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.narrate.NarrateFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_NarrateFragment.NarrateFragmentSubcomponent.class)
public abstract class SOMActivityModule_NarrateFragment {
    private SOMActivityModule_NarrateFragment() {}

    /**
     * Bindings marked FragmentScope inside this subcomponent get one instance per NarrateFragment,
     * not one shared across all of them.
     */
    @FragmentScope
    @Subcomponent
    public interface NarrateFragmentSubcomponent extends AndroidInjector<NarrateFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NarrateFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(NarrateFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NarrateFragmentSubcomponent.Factory factory);
}
