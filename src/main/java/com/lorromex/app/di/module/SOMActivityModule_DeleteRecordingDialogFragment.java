/*
 * Declares the @FragmentScope subcomponent used to inject DeleteRecordingDialogFragment and binds
 * its factory into Dagger Android's class-keyed AndroidInjector factory map.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.videos.DeleteRecordingDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_DeleteRecordingDialogFragment.DeleteRecordingDialogFragmentSubcomponent.class)
public abstract class SOMActivityModule_DeleteRecordingDialogFragment {
  private SOMActivityModule_DeleteRecordingDialogFragment() {}

  @Binds
  @ClassKey(DeleteRecordingDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteRecordingDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so everything it injects into the dialog comes from the
   * parent graph. A new instance is created for each injection.
   */
  @FragmentScope
  @Subcomponent
  public interface DeleteRecordingDialogFragmentSubcomponent
      extends AndroidInjector<DeleteRecordingDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteRecordingDialogFragment> {}
  }
}
