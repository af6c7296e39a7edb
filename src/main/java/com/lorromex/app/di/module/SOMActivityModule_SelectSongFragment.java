/*
 * Makes MusicSelectionFragment injectable: its class keys a map entry holding the factory for a
 * fragment-scoped subcomponent that injects it.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.music.MusicSelectionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_SelectSongFragment.MusicSelectionFragmentSubcomponent.class)
public abstract class SOMActivityModule_SelectSongFragment {
    private SOMActivityModule_SelectSongFragment() {}

    @FragmentScope
    @Subcomponent
    public interface MusicSelectionFragmentSubcomponent extends AndroidInjector<MusicSelectionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MusicSelectionFragment> {}
    }

    /**
     * Binds aliases the subcomponent factory to the wildcard map value type. The dispatching
     * injector casts it back and calls create with the MusicSelectionFragment instance.
     */
    @Binds
    @IntoMap
    @ClassKey(MusicSelectionFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(MusicSelectionFragmentSubcomponent.Factory factory);
}
