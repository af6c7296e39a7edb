/*
 * Registers RecordCameraFragment so a dispatching injector can find its subcomponent factory by
 * class and inject the fragment's fields.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.recording.RecordCameraFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_RecordCameraFragment.RecordCameraFragmentSubcomponent.class)
public abstract class SOMActivityModule_RecordCameraFragment {
  /**
   * Never called; the class is abstract and only carries binding declarations.
   */
  private SOMActivityModule_RecordCameraFragment() {
  }

  /**
   * This map entry is what ties RecordCameraFragment.class to this factory. Removing it leaves the
   * fragment with no injector at run time.
   */
  @Binds
  @IntoMap
  @ClassKey(RecordCameraFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecordCameraFragmentSubcomponent.Factory factory);

  @FragmentScope
  @Subcomponent
  public interface RecordCameraFragmentSubcomponent
      extends AndroidInjector<RecordCameraFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordCameraFragment> {
    }
  }

}
