/*
 * Adds RateUsDialogFragment to class-keyed injection: a lookup by the dialog's class yields the
 * factory, whose create call returns a fragment-scoped injector for it.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.videos.RateUsDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_RateUsDialogFragment.RateUsDialogFragmentSubcomponent.class)
public abstract class SOMActivityModule_RateUsDialogFragment {
  private SOMActivityModule_RateUsDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(RateUsDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RateUsDialogFragmentSubcomponent.Factory factory);

  /**
   * A child of the including component, so the dialog can be injected with parent bindings plus
   * any FragmentScope bindings local to this one instance.
   */
  @FragmentScope
  @Subcomponent
  public interface RateUsDialogFragmentSubcomponent
      extends AndroidInjector<RateUsDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RateUsDialogFragment> {
    }
  }

}
