/*
 * Wires RecordingDetailsFragment into class-keyed member injection through a subcomponent that is
 * created for, and bound to, each fragment instance.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.recording.RecordingDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
    SOMActivityModule_RecordingDetailsFragment.RecordingDetailsFragmentSubcomponent.class)
public abstract class SOMActivityModule_RecordingDetailsFragment {
  private SOMActivityModule_RecordingDetailsFragment() {
  }

  /**
   * Keyed by the exact class, so a subclass of RecordingDetailsFragment would not match this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(RecordingDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecordingDetailsFragmentSubcomponent.Factory factory);

  @FragmentScope
  @Subcomponent
  public interface RecordingDetailsFragmentSubcomponent
      extends AndroidInjector<RecordingDetailsFragment> {
    /**
     * The create method takes the fragment instance and returns the injector that fills its
     * fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordingDetailsFragment> {
    }
  }

}
