/*
 * Makes OverlayFragment injectable through a per-instance subcomponent whose factory sits in the
 * parent component's injector map under OverlayFragment.class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.overlay.OverlayFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute installs the subcomponent's factory into whatever component includes
 * this module, and the Binds method below depends on that.
 */
@Module(subcomponents = SOMActivityModule_OverlayTextFragment.OverlayFragmentSubcomponent.class)
public abstract class SOMActivityModule_OverlayTextFragment {
    private SOMActivityModule_OverlayTextFragment() {}

    @FragmentScope
    @Subcomponent
    public interface OverlayFragmentSubcomponent extends AndroidInjector<OverlayFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OverlayFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(OverlayFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(OverlayFragmentSubcomponent.Factory factory);
}
