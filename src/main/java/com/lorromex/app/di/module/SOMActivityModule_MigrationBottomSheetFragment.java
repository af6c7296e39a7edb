/*
 * Registers MigrationBottomSheetFragment for member injection, pairing a class-keyed map entry in
 * the parent component with a fragment-scoped subcomponent created per instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.videos.MigrationBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = SOMActivityModule_MigrationBottomSheetFragment.MigrationBottomSheetFragmentSubcomponent.class)
public abstract class SOMActivityModule_MigrationBottomSheetFragment {
  private SOMActivityModule_MigrationBottomSheetFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(MigrationBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MigrationBottomSheetFragmentSubcomponent.Factory factory);

  /**
   * Extending AndroidInjector gives this subcomponent an inject method for the fragment type. The
   * fragment instance passed to create is also available to bindings inside it.
   */
  @FragmentScope
  @Subcomponent
  public interface MigrationBottomSheetFragmentSubcomponent
      extends AndroidInjector<MigrationBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MigrationBottomSheetFragment> {
    }
  }
}
