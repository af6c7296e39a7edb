/*
 * Declares an ActivityScope subcomponent for SOMActivity that installs SOMActivityModule, and adds
 * its factory to the injector-factory map keyed by SOMActivity.class. Injecting the activity goes
 * through that factory.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.ActivityScope;
import com.lorromex.app.ui.SOMActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_MainActivity.SOMActivitySubcomponent.class)
public abstract class ActivityBindingModule_MainActivity {
  private ActivityBindingModule_MainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SOMActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SOMActivitySubcomponent.Factory builder);

  /**
   * Bindings scoped with ActivityScope are shared within one subcomponent instance.
   * SOMActivityModule adds bindings that only this subcomponent sees.
   */
  @ActivityScope
  @Subcomponent(modules = SOMActivityModule.class)
  public interface SOMActivitySubcomponent extends AndroidInjector<SOMActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SOMActivity> {}
  }
}
