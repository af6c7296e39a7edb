/*
 * Registers AdjustmentsFragment for Dagger Android injection. It declares a @FragmentScope
 * subcomponent for the fragment and binds that subcomponent's factory into the factory map under
 * the fragment's class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.adjustments.AdjustmentsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_AdjustmentsFragment.AdjustmentsFragmentSubcomponent.class)
public abstract class SOMActivityModule_AdjustmentsFragment {
  private SOMActivityModule_AdjustmentsFragment() {}

  /**
   * The parameter's factory becomes the map value. Two entries under the same class key in one map
   * stop the graph from building.
   */
  @Binds
  @ClassKey(AdjustmentsFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AdjustmentsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface AdjustmentsFragmentSubcomponent
      extends AndroidInjector<AdjustmentsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdjustmentsFragment> {}
  }
}
