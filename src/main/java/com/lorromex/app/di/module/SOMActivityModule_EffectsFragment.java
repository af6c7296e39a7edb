/*
 * Lets EffectsFragment be injected through a child component that is created for each fragment
 * instance and holds any bindings tagged with FragmentScope.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.effects.EffectsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is what puts its Factory into the parent graph. Without it, the
 * Binds method below would have nothing to bind.
 */
@Module(subcomponents = SOMActivityModule_EffectsFragment.EffectsFragmentSubcomponent.class)
public abstract class SOMActivityModule_EffectsFragment {
    private SOMActivityModule_EffectsFragment() {}

    @FragmentScope
    @Subcomponent
    public interface EffectsFragmentSubcomponent extends AndroidInjector<EffectsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EffectsFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(EffectsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EffectsFragmentSubcomponent.Factory factory);
}
