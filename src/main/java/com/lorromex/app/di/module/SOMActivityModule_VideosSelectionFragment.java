/*
 * Lets VideosSelectionFragment be injected through Dagger's Android support: the nested
 * subcomponent's factory is put into the injector map under VideosSelectionFragment.class and used
 * whenever such a fragment requests injection.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.insert.VideosSelectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_VideosSelectionFragment.VideosSelectionFragmentSubcomponent.class)
public abstract class SOMActivityModule_VideosSelectionFragment {
    private SOMActivityModule_VideosSelectionFragment() {}

    @FragmentScope
    @Subcomponent()
    public interface VideosSelectionFragmentSubcomponent extends AndroidInjector<VideosSelectionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideosSelectionFragment> { }

    }

    /**
     * The key is matched against the fragment's exact runtime class, so a subclass of
     * VideosSelectionFragment would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(VideosSelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VideosSelectionFragmentSubcomponent.Factory factory);
}
