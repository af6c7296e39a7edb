/*
 * Declares an ActivityScope subcomponent for TranslucentRecordingActivity and adds its factory to
 * the injector-factory map keyed by that activity class. Injection for the activity goes through
 * that factory.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.ActivityScope;
import com.lorromex.app.recording.TranslucentRecordingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_TranslucentRecordingActivity.TranslucentRecordingActivitySubcomponent.class)
public abstract class ActivityBindingModule_TranslucentRecordingActivity {
  private ActivityBindingModule_TranslucentRecordingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TranslucentRecordingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TranslucentRecordingActivitySubcomponent.Factory builder);

  /**
   * The subcomponent is scoped but installs no modules. Its scoped objects therefore come only
   * from injectable constructors annotated with ActivityScope, and everything else comes from the
   * parent.
   */
  @ActivityScope
  @Subcomponent
  public interface TranslucentRecordingActivitySubcomponent extends AndroidInjector<TranslucentRecordingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TranslucentRecordingActivity> {}
  }
}
