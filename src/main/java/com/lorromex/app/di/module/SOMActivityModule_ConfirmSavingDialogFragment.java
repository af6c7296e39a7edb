/*
 * Declares a @FragmentScope subcomponent for ConfirmSavingDialogFragment and registers its factory
 * in the class-keyed AndroidInjector factory map, so Dagger Android can inject that dialog.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.ConfirmSavingDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_ConfirmSavingDialogFragment.ConfirmSavingDialogFragmentSubcomponent.class)
public abstract class SOMActivityModule_ConfirmSavingDialogFragment {
  private SOMActivityModule_ConfirmSavingDialogFragment() {}

  /**
   * The map value is typed AndroidInjector.Factory<?> so that factories for different fragment
   * types can share one map. The ClassKey ties this entry to ConfirmSavingDialogFragment.
   */
  @Binds
  @ClassKey(ConfirmSavingDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConfirmSavingDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ConfirmSavingDialogFragmentSubcomponent
      extends AndroidInjector<ConfirmSavingDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfirmSavingDialogFragment> {}
  }
}
