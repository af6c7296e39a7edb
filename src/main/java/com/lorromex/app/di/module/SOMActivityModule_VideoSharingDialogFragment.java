/*
 * Registers VideoSharingDialogFragment for Dagger's Android injection: the binding at the end maps
 * VideoSharingDialogFragment.class to the nested subcomponent's factory, which the dispatching
 * injector calls with the dialog instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.videos.VideoSharingDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_VideoSharingDialogFragment.VideoSharingDialogFragmentSubcomponent.class)
public abstract class SOMActivityModule_VideoSharingDialogFragment {
    private SOMActivityModule_VideoSharingDialogFragment() {}

    @FragmentScope
    @Subcomponent()
    public interface VideoSharingDialogFragmentSubcomponent extends AndroidInjector<VideoSharingDialogFragment> {
        /**
         * The factory's create method receives the VideoSharingDialogFragment being injected as a
         * bound instance, so other bindings within the subcomponent can depend on it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoSharingDialogFragment> { }

    }

    @Binds
    @IntoMap
    @ClassKey(VideoSharingDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VideoSharingDialogFragmentSubcomponent.Factory factory);
}
