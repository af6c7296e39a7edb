/*
 * Wires ExistingRecordingsFragment into class-keyed injection: the parent component exposes a
 * factory map, and this module contributes the entry for this fragment.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.insert.ExistingRecordingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_ExistingRecordingsFragment.ExistingRecordingsFragmentSubcomponent.class)
public abstract class SOMActivityModule_ExistingRecordingsFragment {
    private SOMActivityModule_ExistingRecordingsFragment() {}

    @FragmentScope
    @Subcomponent
    public interface ExistingRecordingsFragmentSubcomponent extends AndroidInjector<ExistingRecordingsFragment> {
        /**
         * The create method inherited from AndroidInjector.Factory takes the fragment instance and
         * binds it into the new subcomponent. Code inside that subcomponent can therefore depend
         * on the fragment itself.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ExistingRecordingsFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(ExistingRecordingsFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ExistingRecordingsFragmentSubcomponent.Factory factory);
}
