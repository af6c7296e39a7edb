/*
 * Makes VideoPagerFragment injectable: the binding puts the nested subcomponent's factory into the
 * injector map under VideoPagerFragment.class, the key the dispatching injector matches against
 * the fragment's runtime class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.videos.VideoPagerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_VideoDetailFragment.VideoPagerFragmentSubcomponent.class)
public abstract class SOMActivityModule_VideoDetailFragment {
    private SOMActivityModule_VideoDetailFragment() {}

    @FragmentScope
    @Subcomponent()
    public interface VideoPagerFragmentSubcomponent extends AndroidInjector<VideoPagerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoPagerFragment> { }

    }

    /**
     * The key is VideoPagerFragment.class, so only that fragment type gets this injector; any
     * other fragment class needs its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoPagerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VideoPagerFragmentSubcomponent.Factory factory);
}
