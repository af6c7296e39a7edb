/*
 * Makes VideoListFragment injectable: the dispatching injector looks up VideoListFragment.class in
 * the injector map and gets the factory of the subcomponent declared below.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.videos.VideoListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_VideoListFragment.VideoListFragmentSubcomponent.class)
public abstract class SOMActivityModule_VideoListFragment {
    /**
     * The private constructor keeps this abstract module from being instantiated from outside;
     * Dagger uses only its declarations.
     */
    private SOMActivityModule_VideoListFragment() {}

    @FragmentScope
    @Subcomponent()
    public interface VideoListFragmentSubcomponent extends AndroidInjector<VideoListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoListFragment> { }

    }

    @Binds
    @IntoMap
    @ClassKey(VideoListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VideoListFragmentSubcomponent.Factory factory);
}
