/*
 * Registers InAppPurchaseDialogFragment for injection: the dispatching injector looks up the entry
 * by the dialog's class and calls the factory with the dialog instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_InAppPurchaseMusicFragment.InAppPurchaseDialogFragmentSubcomponent.class)
public abstract class SOMActivityModule_InAppPurchaseMusicFragment {
    private SOMActivityModule_InAppPurchaseMusicFragment() {}

    @FragmentScope
    @Subcomponent
    public interface InAppPurchaseDialogFragmentSubcomponent extends AndroidInjector<InAppPurchaseDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InAppPurchaseDialogFragment> {}
    }

    /**
     * The return type is a wildcard factory so every fragment's entry fits one map type. The
     * ClassKey ties this particular entry to InAppPurchaseDialogFragment only.
     */
    @Binds
    @IntoMap
    @ClassKey(InAppPurchaseDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InAppPurchaseDialogFragmentSubcomponent.Factory factory);

}
