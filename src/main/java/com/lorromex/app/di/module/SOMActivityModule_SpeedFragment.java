/*
 * Registers SpeedFragment with Dagger's Android injection: the factory of the nested subcomponent
 * is bound into the map keyed by fragment class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.speed.SpeedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_SpeedFragment.SpeedFragmentSubcomponent.class)
public abstract class SOMActivityModule_SpeedFragment {
    private SOMActivityModule_SpeedFragment() {}

    @FragmentScope
    @Subcomponent()
    public interface SpeedFragmentSubcomponent extends AndroidInjector<SpeedFragment> {
        /**
         * The factory receives the SpeedFragment instance itself, which becomes the seed for the
         * subcomponent that then injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SpeedFragment> { }

    }

    @Binds
    @IntoMap
    @ClassKey(SpeedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SpeedFragmentSubcomponent.Factory factory);
}
