/*
 * Wires ChromeosControlSettingsFragment into Dagger Android injection through a @FragmentScope
 * subcomponent. Its factory is bound into the AndroidInjector factory map under the fragment's
 * class key.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.settings.ChromeosControlSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_ChromeosControlSettingsFragment.ChromeosControlSettingsFragmentSubcomponent.class)
public abstract class SOMActivityModule_ChromeosControlSettingsFragment {
  private SOMActivityModule_ChromeosControlSettingsFragment() {}

  @Binds
  @ClassKey(ChromeosControlSettingsFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChromeosControlSettingsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ChromeosControlSettingsFragmentSubcomponent
      extends AndroidInjector<ChromeosControlSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChromeosControlSettingsFragment> {}
  }
}
