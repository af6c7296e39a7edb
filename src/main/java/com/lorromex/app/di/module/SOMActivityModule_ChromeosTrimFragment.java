/*
 * Makes ChromeosTrimFragment injectable through Dagger Android by declaring a @FragmentScope
 * subcomponent for it and mapping its factory under the fragment's class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.trim.ChromeosTrimFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_ChromeosTrimFragment.ChromeosTrimFragmentSubcomponent.class)
public abstract class SOMActivityModule_ChromeosTrimFragment {
  private SOMActivityModule_ChromeosTrimFragment() {}

  @Binds
  @ClassKey(ChromeosTrimFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChromeosTrimFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ChromeosTrimFragmentSubcomponent extends AndroidInjector<ChromeosTrimFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChromeosTrimFragment> {}
  }
}
