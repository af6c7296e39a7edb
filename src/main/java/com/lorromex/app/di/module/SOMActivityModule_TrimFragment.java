/*
 * Lets TrimFragment be injected through Dagger's Android support: the subcomponent factory is
 * entered in the injector map under TrimFragment.class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.trim.TrimFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_TrimFragment.TrimFragmentSubcomponent.class)
public abstract class SOMActivityModule_TrimFragment {
    private SOMActivityModule_TrimFragment() {}

    /**
     * FragmentScope ties scoped bindings to this subcomponent, so such bindings are shared only
     * within the one TrimFragment injection it serves.
     */
    @FragmentScope
    @Subcomponent()
    public interface TrimFragmentSubcomponent extends AndroidInjector<TrimFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrimFragment> { }

    }

    @Binds
    @IntoMap
    @ClassKey(TrimFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TrimFragmentSubcomponent.Factory factory);
}
