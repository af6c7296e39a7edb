/*
 * Lets FacecamFragment be injected through Dagger's Android support: the nested subcomponent's
 * factory is bound into the injector map under FacecamFragment.class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.facecam.FacecamFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_VideoFaceCamFragment.FacecamFragmentSubcomponent.class)
public abstract class SOMActivityModule_VideoFaceCamFragment {
    private SOMActivityModule_VideoFaceCamFragment() {}

    /**
     * Each FacecamFragment injection builds a new instance of this subcomponent, so bindings under
     * FragmentScope are shared only within that one fragment.
     */
    @FragmentScope
    @Subcomponent()
    public interface FacecamFragmentSubcomponent extends AndroidInjector<FacecamFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FacecamFragment> { }

    }

    @Binds
    @IntoMap
    @ClassKey(FacecamFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FacecamFragmentSubcomponent.Factory factory);
}
