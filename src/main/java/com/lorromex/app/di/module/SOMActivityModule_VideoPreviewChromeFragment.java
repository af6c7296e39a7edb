/*
 * Wires VideoPreviewChromeFragment into Dagger's Android injection: the nested subcomponent's
 * factory is bound into the injector map keyed by VideoPreviewChromeFragment.class, and a fresh
 * subcomponent is created through it for each fragment injected.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_VideoPreviewChromeFragment.VideoPreviewChromeFragmentSubcomponent.class)
public abstract class SOMActivityModule_VideoPreviewChromeFragment {
    private SOMActivityModule_VideoPreviewChromeFragment() {}

    /**
     * FragmentScope bindings are held by the subcomponent instance, so two
     * VideoPreviewChromeFragment instances never share them.
     */
    @FragmentScope
    @Subcomponent()
    public interface VideoPreviewChromeFragmentSubcomponent extends AndroidInjector<VideoPreviewChromeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoPreviewChromeFragment> { }

    }

    @Binds
    @IntoMap
    @ClassKey(VideoPreviewChromeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VideoPreviewChromeFragmentSubcomponent.Factory factory);
}
