/*
 * Registers ChromeosRecordingCheckListModal with Dagger Android. Its @FragmentScope subcomponent's
 * factory goes into the AndroidInjector factory map under ChromeosRecordingCheckListModal.class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.recording.chromeos.ChromeosRecordingCheckListModal;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_ChromeosRecordingChecklistModal.ChromeosRecordingCheckListModalSubcomponent.class)
public abstract class SOMActivityModule_ChromeosRecordingChecklistModal {
  private SOMActivityModule_ChromeosRecordingChecklistModal() {}

  /**
   * The class key, not the method name, decides which fragment this factory serves. Injecting a
   * ChromeosRecordingCheckListModal looks up exactly this key, and a duplicate key in the same map
   * fails the build.
   */
  @Binds
  @ClassKey(ChromeosRecordingCheckListModal.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChromeosRecordingCheckListModalSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ChromeosRecordingCheckListModalSubcomponent
      extends AndroidInjector<ChromeosRecordingCheckListModal> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChromeosRecordingCheckListModal> {}
  }
}
