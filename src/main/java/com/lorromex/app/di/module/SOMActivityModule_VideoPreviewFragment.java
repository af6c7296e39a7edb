/*
 * Lets VideoPreviewFragment be injected through Dagger's Android support by entering the nested
 * subcomponent's factory in the injector map under VideoPreviewFragment.class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.preview.VideoPreviewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_VideoPreviewFragment.VideoPreviewFragmentSubcomponent.class)
public abstract class SOMActivityModule_VideoPreviewFragment {
    private SOMActivityModule_VideoPreviewFragment() {}

    @FragmentScope
    @Subcomponent()
    public interface VideoPreviewFragmentSubcomponent extends AndroidInjector<VideoPreviewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoPreviewFragment> { }

    }

    /**
     * The return type is the wildcard factory type so this entry fits the shared map, whose values
     * are factories for different fragment types.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoPreviewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VideoPreviewFragmentSubcomponent.Factory factory);
}
