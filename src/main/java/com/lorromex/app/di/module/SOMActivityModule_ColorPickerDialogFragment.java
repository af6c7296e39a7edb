/*
 * Binds an AndroidInjector factory for ColorPickerDialogFragment into Dagger Android's class-keyed
 * factory map. The factory is backed by a @FragmentScope subcomponent declared here.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.editing.overlay.ColorPickerDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent.class)
public abstract class SOMActivityModule_ColorPickerDialogFragment {
  private SOMActivityModule_ColorPickerDialogFragment() {}

  @Binds
  @ClassKey(ColorPickerDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ColorPickerDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ColorPickerDialogFragmentSubcomponent
      extends AndroidInjector<ColorPickerDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ColorPickerDialogFragment> {}
  }
}
