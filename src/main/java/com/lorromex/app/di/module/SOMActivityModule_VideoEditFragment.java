/*
 * Registers VideoEditFragment for Dagger's Android injection by placing the nested subcomponent's
 * factory in the class-keyed injector map.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.VideoEditFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_VideoEditFragment.VideoEditFragmentSubcomponent.class)
public abstract class SOMActivityModule_VideoEditFragment {
    private SOMActivityModule_VideoEditFragment() {}

    @FragmentScope
    @Subcomponent()
    public interface VideoEditFragmentSubcomponent extends AndroidInjector<VideoEditFragment> {
        /**
         * The factory takes the VideoEditFragment being injected and returns a new subcomponent
         * for it, so each fragment instance gets its own FragmentScope bindings.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoEditFragment> { }

    }

    @Binds
    @IntoMap
    @ClassKey(VideoEditFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VideoEditFragmentSubcomponent.Factory factory);
}
