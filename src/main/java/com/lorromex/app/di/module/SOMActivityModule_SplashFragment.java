/*
 * Supplies the injector for SplashFragment: Dagger finds the nested subcomponent's factory in the
 * injector map under SplashFragment.class and uses it on each injection request.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.splash.SplashFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_SplashFragment.SplashFragmentSubcomponent.class)
public abstract class SOMActivityModule_SplashFragment {
    /**
     * The private constructor stops instantiation from outside; Dagger only reads the declarations
     * of this abstract module.
     */
    private SOMActivityModule_SplashFragment() {}

    @FragmentScope
    @Subcomponent()
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashFragment> { }

    }

    @Binds
    @IntoMap
    @ClassKey(SplashFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SplashFragmentSubcomponent.Factory factory);
}
