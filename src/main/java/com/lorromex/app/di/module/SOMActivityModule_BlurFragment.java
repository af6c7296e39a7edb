/*
 * Lets Dagger Android inject BlurFragment. The module adds a @FragmentScope subcomponent for it
 * and puts that subcomponent's factory into the injector-factory map, keyed by BlurFragment.class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.overlay.BlurFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_BlurFragment.BlurFragmentSubcomponent.class)
public abstract class SOMActivityModule_BlurFragment {
  private SOMActivityModule_BlurFragment() {}

  @Binds
  @ClassKey(BlurFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BlurFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface BlurFragmentSubcomponent extends AndroidInjector<BlurFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BlurFragment> {}
  }
}
