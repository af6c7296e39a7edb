/*
 * Supplies Dagger Android with an injector for ConfirmCancelDialogFragment. A @FragmentScope
 * subcomponent is declared, and its factory is bound into the AndroidInjector factory map keyed by
 * that dialog's class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.ConfirmCancelDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_ConfirmCancelDialogFragment.ConfirmCancelDialogFragmentSubcomponent.class)
public abstract class SOMActivityModule_ConfirmCancelDialogFragment {
  /**
   * Private so the abstract module is never subclassed or instantiated. Dagger reads its bindings
   * without needing an instance.
   */
  private SOMActivityModule_ConfirmCancelDialogFragment() {}

  @Binds
  @ClassKey(ConfirmCancelDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConfirmCancelDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ConfirmCancelDialogFragmentSubcomponent
      extends AndroidInjector<ConfirmCancelDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfirmCancelDialogFragment> {}
  }
}
