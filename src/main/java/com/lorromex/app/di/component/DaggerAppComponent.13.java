package com.lorromex.app.di.component;

import com.lorromex.app.App;
import com.lorromex.app.App_MembersInjector;
import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.di.module.SOMActivityModule_AdjustmentsFragment;
import com.lorromex.app.editing.adjustments.AdjustmentsFragment;
import com.lorromex.app.editing.adjustments.AdjustmentsFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component implementation; each nested class supplies dependencies for one scope level,
 * and fragment subcomponents reach app-wide bindings through the app component they hold.
 */
public final class DaggerAppComponent {

  private static final class AppComponentImpl implements AppComponent {
    private Provider<VideoRepository> videoRepositoryProvider;

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    private App injectApp(App instance) {
      // The android injector goes in before the repository, so the application can dispatch
      // injection to activities and fragments once both fields are set.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      App_MembersInjector.injectVideoRepository(instance, videoRepositoryProvider.get());
      return instance;
    }
  }

  private static final class AdjustmentsFragmentSubcomponentImpl
      implements SOMActivityModule_AdjustmentsFragment.AdjustmentsFragmentSubcomponent {
    /**
     * Self-reference kept for symmetry with sibling subcomponents; nothing in this class reads it.
     */
    private final AdjustmentsFragmentSubcomponentImpl adjustmentsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private AdjustmentsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        AdjustmentsFragment adjustmentsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(AdjustmentsFragment arg0) {
      injectAdjustmentsFragment(arg0);
    }

    private AdjustmentsFragment injectAdjustmentsFragment(AdjustmentsFragment instance) {
      // The fragment's own injector comes from the activity subcomponent, so child fragments
      // resolve against the activity's bindings rather than the app's.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // The same preference provider feeds both the base-class field and the fragment's own field;
      // whether they get one instance depends on that provider's scope.
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      AdjustmentsFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      AdjustmentsFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  private static final class AdjustmentsFragmentSubcomponentFactory
      implements SOMActivityModule_AdjustmentsFragment.AdjustmentsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private AdjustmentsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_AdjustmentsFragment.AdjustmentsFragmentSubcomponent create(AdjustmentsFragment adjustmentsFragment) {
      // Fails fast with a NullPointerException here rather than later inside injection; the
      // fragment argument itself is not stored by the subcomponent.
      Preconditions.checkNotNull(adjustmentsFragment);
      return new AdjustmentsFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, adjustmentsFragment);
    }
  }
}
