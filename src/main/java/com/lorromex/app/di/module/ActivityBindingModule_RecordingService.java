/*
 * Declares an unscoped Dagger subcomponent for RecordingService and adds its factory to the
 * injector-factory map, keyed by RecordingService.class, so the service's members can be injected
 * through a class lookup.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.recording.RecordingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_RecordingService.RecordingServiceSubcomponent.class)
public abstract class ActivityBindingModule_RecordingService {
  private ActivityBindingModule_RecordingService() {}

  @Binds
  @IntoMap
  @ClassKey(RecordingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecordingServiceSubcomponent.Factory builder);

  /**
   * It lists no modules, so it relies only on bindings from its parent component and on injectable
   * constructors.
   */
  @Subcomponent
  public interface RecordingServiceSubcomponent extends AndroidInjector<RecordingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordingService> {}
  }
}
