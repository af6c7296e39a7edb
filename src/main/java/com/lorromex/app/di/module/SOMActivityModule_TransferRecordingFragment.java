/*
 * Wires TransferRecordingFragment into Dagger's Android injection by binding the nested
 * subcomponent's factory into the class-keyed injector map; the dispatching injector creates one
 * subcomponent per fragment it injects.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.settings.TransferRecordingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_TransferRecordingFragment.TransferRecordingFragmentSubcomponent.class)
public abstract class SOMActivityModule_TransferRecordingFragment {
    private SOMActivityModule_TransferRecordingFragment() {}

    @FragmentScope
    @Subcomponent()
    public interface TransferRecordingFragmentSubcomponent extends AndroidInjector<TransferRecordingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransferRecordingFragment> { }

    }

    /**
     * Binds adds no body; it only declares that the map entry for TransferRecordingFragment.class
     * is the subcomponent factory.
     */
    @Binds
    @IntoMap
    @ClassKey(TransferRecordingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TransferRecordingFragmentSubcomponent.Factory factory);
}
