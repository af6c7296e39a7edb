/*
 * Registers VideoDetailFragment with Dagger's Android injection: the nested subcomponent's factory
 * goes into the injector map under VideoDetailFragment.class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.videos.VideoDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_VideoListDetailFragment.VideoDetailFragmentSubcomponent.class)
public abstract class SOMActivityModule_VideoListDetailFragment {
    private SOMActivityModule_VideoListDetailFragment() {}

    @FragmentScope
    @Subcomponent()
    public interface VideoDetailFragmentSubcomponent extends AndroidInjector<VideoDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoDetailFragment> { }

    }

    /**
     * Without this entry, an injection request from a VideoDetailFragment finds no factory for its
     * class and fails; Dagger rejects two entries with the same class key in one map at build
     * time.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VideoDetailFragmentSubcomponent.Factory factory);
}
