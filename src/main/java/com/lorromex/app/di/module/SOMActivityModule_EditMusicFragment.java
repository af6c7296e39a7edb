/*
 * Registers an injector for MusicFragment in a map keyed by class, so a dispatching injector can
 * find it when that fragment asks to be injected.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.music.MusicFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_EditMusicFragment.MusicFragmentSubcomponent.class)
public abstract class SOMActivityModule_EditMusicFragment {
    private SOMActivityModule_EditMusicFragment() {}

    @FragmentScope
    @Subcomponent
    public interface MusicFragmentSubcomponent extends AndroidInjector<MusicFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MusicFragment> {}
    }

    /**
     * Adds the subcomponent's factory under the key MusicFragment.class. The lookup uses the
     * fragment's exact runtime class, so a subclass would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(MusicFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicFragmentSubcomponent.Factory factory);
}
