/*
 * Declares an unscoped Dagger subcomponent for SOMService and adds its factory to the
 * injector-factory map, keyed by SOMService.class. This lets the service's members be injected by
 * a lookup on its class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.recording.SOMService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BubbleService.SOMServiceSubcomponent.class)
public abstract class ActivityBindingModule_BubbleService {
  private ActivityBindingModule_BubbleService() {}

  /**
   * The map key must match the injected class exactly, or the lookup for SOMService finds no
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SOMService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SOMServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface SOMServiceSubcomponent extends AndroidInjector<SOMService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SOMService> {}
  }
}
