/*
 * Makes InAppPurchaseFragment injectable: the enclosing component gets its subcomponent factory
 * through this module and files it in a map under the fragment's class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.music.InAppPurchaseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_InAppPurchaseFragment.InAppPurchaseFragmentSubcomponent.class)
public abstract class SOMActivityModule_InAppPurchaseFragment {
    private SOMActivityModule_InAppPurchaseFragment() {}

    /**
     * A fragment-scoped child of the including component, so it can use that component's bindings
     * while adding its own per-fragment ones.
     */
    @FragmentScope
    @Subcomponent
    public interface InAppPurchaseFragmentSubcomponent extends AndroidInjector<InAppPurchaseFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InAppPurchaseFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(InAppPurchaseFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(InAppPurchaseFragmentSubcomponent.Factory factory);

}
