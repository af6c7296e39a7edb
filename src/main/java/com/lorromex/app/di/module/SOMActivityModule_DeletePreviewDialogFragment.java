/*
 * Provides Dagger Android with an injector for DeletePreviewDialogFragment. It declares a
 * @FragmentScope subcomponent and binds that subcomponent's factory into the AndroidInjector
 * factory map keyed by the dialog's class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.preview.DeletePreviewDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_DeletePreviewDialogFragment.DeletePreviewDialogFragmentSubcomponent.class)
public abstract class SOMActivityModule_DeletePreviewDialogFragment {
  private SOMActivityModule_DeletePreviewDialogFragment() {}

  /**
   * The entry's key is DeletePreviewDialogFragment.class. If another module put the same key into
   * this map, the graph would fail to build.
   */
  @Binds
  @ClassKey(DeletePreviewDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeletePreviewDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DeletePreviewDialogFragmentSubcomponent
      extends AndroidInjector<DeletePreviewDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeletePreviewDialogFragment> {}
  }
}
