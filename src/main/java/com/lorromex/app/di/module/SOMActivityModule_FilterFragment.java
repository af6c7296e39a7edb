/*
 * Supplies the injector for FilterFragment: each inject call builds a fresh subcomponent from the
 * factory bound below, then injects the fragment's fields.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.filter.FilterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_FilterFragment.FilterFragmentSubcomponent.class)
public abstract class SOMActivityModule_FilterFragment {
    private SOMActivityModule_FilterFragment() {}

    /**
     * FragmentScope bindings in this subcomponent are shared only within one FilterFragment
     * instance, since a new subcomponent is made for each inject call.
     */
    @FragmentScope
    @Subcomponent
    public interface FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(FilterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterFragmentSubcomponent.Factory factory);
}
