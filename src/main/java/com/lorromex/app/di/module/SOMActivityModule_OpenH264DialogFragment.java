/*
 * Registers OpenH264DialogFragment with class-keyed injection, so its fields are filled by a
 * subcomponent built from the factory bound here.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.videos.OpenH264DialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_OpenH264DialogFragment.OpenH264DialogFragmentSubcomponent.class)
public abstract class SOMActivityModule_OpenH264DialogFragment {
  private SOMActivityModule_OpenH264DialogFragment() {
  }

  /**
   * Aliases the subcomponent factory to the map's value type; Binds adds no provider code of its
   * own. Each class key may appear only once per component.
   */
  @Binds
  @IntoMap
  @ClassKey(OpenH264DialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OpenH264DialogFragmentSubcomponent.Factory factory);

  @FragmentScope
  @Subcomponent
  public interface OpenH264DialogFragmentSubcomponent
      extends AndroidInjector<OpenH264DialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenH264DialogFragment> {
    }
  }

}
