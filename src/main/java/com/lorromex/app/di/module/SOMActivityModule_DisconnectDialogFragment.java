/*
 * Registers DisconnectDialogFragment with Dagger Android. Its @FragmentScope subcomponent's
 * factory is bound into the AndroidInjector factory map under DisconnectDialogFragment.class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.settings.DisconnectDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_DisconnectDialogFragment.DisconnectDialogFragmentSubcomponent.class)
public abstract class SOMActivityModule_DisconnectDialogFragment {
  private SOMActivityModule_DisconnectDialogFragment() {}

  @Binds
  @ClassKey(DisconnectDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DisconnectDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DisconnectDialogFragmentSubcomponent
      extends AndroidInjector<DisconnectDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DisconnectDialogFragment> {}
  }
}
