/*
 * Makes CropFragment injectable through Dagger Android. A @FragmentScope subcomponent is declared
 * and its factory is bound into the class-keyed injector factory map.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.crop.CropFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_CropFragment.CropFragmentSubcomponent.class)
public abstract class SOMActivityModule_CropFragment {
  private SOMActivityModule_CropFragment() {}

  @Binds
  @ClassKey(CropFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CropFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface CropFragmentSubcomponent extends AndroidInjector<CropFragment> {
    /**
     * Dagger supplies the implementation. The create method, inherited from
     * AndroidInjector.Factory, takes the CropFragment to inject and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CropFragment> {}
  }
}
