/*
 * Makes VideoViewFragment injectable: its class is the key under which the nested subcomponent's
 * factory sits in the injector map used by Dagger's Android support.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.settings.VideoViewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_VideoViewFragment.VideoViewFragmentSubcomponent.class)
public abstract class SOMActivityModule_VideoViewFragment {
    private SOMActivityModule_VideoViewFragment() {}

    @FragmentScope
    @Subcomponent()
    public interface VideoViewFragmentSubcomponent extends AndroidInjector<VideoViewFragment> {
        /**
         * Each call of this factory makes a separate subcomponent, so FragmentScope objects are
         * not shared between VideoViewFragment instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoViewFragment> { }

    }

    @Binds
    @IntoMap
    @ClassKey(VideoViewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VideoViewFragmentSubcomponent.Factory factory);
}
