/*
 * Contributes the injection path for ManageRecordingFragment: class key, then subcomponent
 * factory, then a subcomponent that injects that one fragment instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.recording.ManageRecordingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_ManageRecordingFragment.ManageRecordingFragmentSubcomponent.class)
abstract public class SOMActivityModule_ManageRecordingFragment {
    private SOMActivityModule_ManageRecordingFragment() {}

    @FragmentScope
    @Subcomponent
    public interface ManageRecordingFragmentSubcomponent extends AndroidInjector<ManageRecordingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ManageRecordingFragment> {}
    }

    /**
     * Without this entry, a lookup for ManageRecordingFragment finds no factory, and injecting it
     * fails at run time rather than when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(ManageRecordingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManageRecordingFragmentSubcomponent.Factory factory);

}
