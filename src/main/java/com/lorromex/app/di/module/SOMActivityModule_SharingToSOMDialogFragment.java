/*
 * Makes SharingToSOMDialogFragment injectable: the binding at the end puts the subcomponent's
 * factory into the class-keyed injector map, and each injection builds a fresh subcomponent
 * through that factory.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.videos.SharingToSOMDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_SharingToSOMDialogFragment.SharingToSOMDialogFragmentSubcomponent.class)
public abstract class SOMActivityModule_SharingToSOMDialogFragment {
    private SOMActivityModule_SharingToSOMDialogFragment() {}

    /**
     * With FragmentScope on the subcomponent, a binding with that scope is created once per
     * subcomponent and shared only within the one dialog fragment instance it injects.
     */
    @FragmentScope
    @Subcomponent()
    public interface SharingToSOMDialogFragmentSubcomponent extends AndroidInjector<SharingToSOMDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SharingToSOMDialogFragment> { }

    }

    @Binds
    @IntoMap
    @ClassKey(SharingToSOMDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SharingToSOMDialogFragmentSubcomponent.Factory factory);
}
