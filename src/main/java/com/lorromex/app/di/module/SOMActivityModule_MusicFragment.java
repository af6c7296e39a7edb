/*
 * Lets MusicCategoriesFragment receive injected members by adding a factory for its subcomponent
 * to the class-keyed injector map of the including component.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.music.MusicCategoriesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_MusicFragment.MusicCategoriesFragmentSubcomponent.class)
public abstract class SOMActivityModule_MusicFragment {
    private SOMActivityModule_MusicFragment() {}

    @FragmentScope
    @Subcomponent
    public interface MusicCategoriesFragmentSubcomponent extends AndroidInjector<MusicCategoriesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MusicCategoriesFragment> {}
    }

    /**
     * Keyed by MusicCategoriesFragment.class, which matches the type the subcomponent injects. The
     * instance looked up by that key is therefore the one the factory expects.
     */
    @Binds
    @IntoMap
    @ClassKey(MusicCategoriesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicCategoriesFragmentSubcomponent.Factory factory);

}
