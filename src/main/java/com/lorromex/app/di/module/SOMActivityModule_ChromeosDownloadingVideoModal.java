/*
 * Declares a @FragmentScope subcomponent for ChromeosDownloadingVideoModal and binds its factory
 * into the AndroidInjector factory map keyed by that class. This is how Dagger Android finds an
 * injector for the modal.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.videos.chromeos.ChromeosDownloadingVideoModal;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SOMActivityModule_ChromeosDownloadingVideoModal.ChromeosDownloadingVideoModalSubcomponent.class)
public abstract class SOMActivityModule_ChromeosDownloadingVideoModal {
  private SOMActivityModule_ChromeosDownloadingVideoModal() {}

  @Binds
  @ClassKey(ChromeosDownloadingVideoModal.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChromeosDownloadingVideoModalSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ChromeosDownloadingVideoModalSubcomponent
      extends AndroidInjector<ChromeosDownloadingVideoModal> {
    /**
     * Creating the subcomponent needs only the modal being injected. Any other dependency comes
     * from the parent graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChromeosDownloadingVideoModal> {}
  }
}
