/*
 * Provides the injection entry for ImportDetailsBottomSheetFragment: a map entry keyed by its
 * class points to a subcomponent factory, and that subcomponent injects the fragment's members.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.videos.ImportDetailsBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = SOMActivityModule_ImportDetailsBottomSheetFragment.ImportDetailsBottomSheetFragmentSubcomponent.class)
public abstract class SOMActivityModule_ImportDetailsBottomSheetFragment {
  private SOMActivityModule_ImportDetailsBottomSheetFragment() {
  }

  /**
   * If two modules in one component used the same class key, the map would hold a duplicate key
   * and building the graph would fail, so each fragment class may appear only once.
   */
  @Binds
  @IntoMap
  @ClassKey(ImportDetailsBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ImportDetailsBottomSheetFragmentSubcomponent.Factory factory);

  @FragmentScope
  @Subcomponent
  public interface ImportDetailsBottomSheetFragmentSubcomponent
      extends AndroidInjector<ImportDetailsBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImportDetailsBottomSheetFragment> {
    }
  }
}
