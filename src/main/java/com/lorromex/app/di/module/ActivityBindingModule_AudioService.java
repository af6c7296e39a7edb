/*
 * Declares an unscoped Dagger subcomponent for InternalAudioRecordingService and puts its factory
 * into the multibound injector-factory map, keyed by the service class. An Android injector can
 * look the factory up by that class and inject the service's members.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.recording.InternalAudioRecordingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_AudioService.InternalAudioRecordingServiceSubcomponent.class)
public abstract class ActivityBindingModule_AudioService {
  private ActivityBindingModule_AudioService() {}

  @Binds
  @IntoMap
  @ClassKey(InternalAudioRecordingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InternalAudioRecordingServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface InternalAudioRecordingServiceSubcomponent extends AndroidInjector<InternalAudioRecordingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InternalAudioRecordingService> {}
  }
}
