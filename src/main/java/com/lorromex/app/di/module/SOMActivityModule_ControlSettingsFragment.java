/*
 * Registers ControlSettingsFragment with Dagger Android through a @FragmentScope subcomponent.
 * That subcomponent's factory is placed in the AndroidInjector factory map under
 * ControlSettingsFragment.class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.settings.ControlSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_ControlSettingsFragment.ControlSettingsFragmentSubcomponent.class)
public abstract class SOMActivityModule_ControlSettingsFragment {
  private SOMActivityModule_ControlSettingsFragment() {}

  @Binds
  @ClassKey(ControlSettingsFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ControlSettingsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ControlSettingsFragmentSubcomponent
      extends AndroidInjector<ControlSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ControlSettingsFragment> {}
  }
}
