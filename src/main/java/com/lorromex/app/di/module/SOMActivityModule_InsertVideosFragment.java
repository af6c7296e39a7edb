/*
 * Adds InsertVideosFragment to the class-keyed injector map, backed by a subcomponent that is
 * built anew for every fragment instance injected.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.insert.InsertVideosFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_InsertVideosFragment.InsertVideosFragmentSubcomponent.class)
public abstract class SOMActivityModule_InsertVideosFragment {
    private SOMActivityModule_InsertVideosFragment() {}

    @FragmentScope
    @Subcomponent
    public interface InsertVideosFragmentSubcomponent extends AndroidInjector<InsertVideosFragment> {
        /**
         * Dagger supplies the implementation of this interface. Its create call hands the fragment
         * in, and the returned injector then fills the fragment's injected fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InsertVideosFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(InsertVideosFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(InsertVideosFragmentSubcomponent.Factory factory);
}
