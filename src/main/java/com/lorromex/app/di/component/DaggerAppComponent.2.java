package com.lorromex.app.di.component;

import com.lorromex.app.di.module.ActivityBindingModule_TranslucentRecordingActivity;
import com.lorromex.app.di.module.SOMActivityModule_SpeedFragment;
import com.lorromex.app.di.module.SOMActivityModule_SplashFragment;
import com.lorromex.app.di.module.SOMActivityModule_TransferRecordingFragment;
import com.lorromex.app.di.module.SOMActivityModule_TrimFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoEditFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoListDetailFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoListFragment;
import com.lorromex.app.editing.VideoEditFragment;
import com.lorromex.app.editing.VideoEditFragment_MembersInjector;
import com.lorromex.app.editing.speed.SpeedFragment;
import com.lorromex.app.editing.speed.SpeedFragment_MembersInjector;
import com.lorromex.app.editing.trim.TrimFragment;
import com.lorromex.app.editing.trim.TrimFragment_MembersInjector;
import com.lorromex.app.recording.TranslucentRecordingActivity;
import com.lorromex.app.recording.TranslucentRecordingActivity_MembersInjector;
import com.lorromex.app.settings.TransferRecordingFragment;
import com.lorromex.app.settings.TransferRecordingFragment_MembersInjector;
import com.lorromex.app.splash.SplashFragment;
import com.lorromex.app.splash.SplashFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;
import com.lorromex.app.videos.VideoDetailFragment;
import com.lorromex.app.videos.VideoListFragment;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Root of the injection graph. Each nested factory builds a subcomponent for exactly one activity
 * or fragment type, and each subcomponent fills that instance's fields from providers held by
 * AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Builds the subcomponent for a VideoListFragment. It holds both the app graph and the activity
   * graph it belongs to, so fragments made here are tied to one SOMActivity's subcomponent.
   */
  private static final class VideoListFragmentSubcomponentFactory implements SOMActivityModule_VideoListFragment.VideoListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }


    /**
     * A null fragment makes checkNotNull throw a NullPointerException, so no subcomponent is ever
     * built for null.
     */
    @Override
    public SOMActivityModule_VideoListFragment.VideoListFragmentSubcomponent create(
        VideoListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VideoListFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Same shape as the VideoListFragment factory, for VideoDetailFragment.
   */
  private static final class VideoDetailFragmentSubcomponentFactory implements SOMActivityModule_VideoListDetailFragment.VideoDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }


    @Override
    public SOMActivityModule_VideoListDetailFragment.VideoDetailFragmentSubcomponent create(
        VideoDetailFragment fragment) {
      // Fails fast on null, as in the other factories.
      Preconditions.checkNotNull(fragment);
      return new VideoDetailFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Fills a VideoDetailFragment with the same fields every BaseFragment receives and nothing more.
   */
  private static final class VideoDetailFragmentSubcomponentImpl implements SOMActivityModule_VideoListDetailFragment.VideoDetailFragmentSubcomponent {
    private final VideoDetailFragmentSubcomponentImpl videoDetailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        VideoDetailFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;

    }

    @Override
    public void inject(VideoDetailFragment fragment) {
      injectVideoDetailFragment(fragment);
    }

    /**
     * The android injector comes from the activity subcomponent, not the app component. Fragments
     * nested in this fragment are then resolved against the activity's bindings, so a child
     * fragment type bound only at app level would not be found here.
     */
    private VideoDetailFragment injectVideoDetailFragment(VideoDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Each BaseFragment field is read through its provider on every injection. Whether two
      // fragments share an instance depends on how the provider is scoped, not on this method.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }

  /**
   * Builds the VideoEditFragment subcomponent, tied to the given SOMActivity subcomponent.
   */
  private static final class VideoEditFragmentSubcomponentFactory implements SOMActivityModule_VideoEditFragment.VideoEditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }


    @Override
    public SOMActivityModule_VideoEditFragment.VideoEditFragmentSubcomponent create(
        VideoEditFragment fragment) {
      // A null fragment throws here rather than failing later during injection.
      Preconditions.checkNotNull(fragment);
      return new VideoEditFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * VideoEditFragment gets the BaseFragment fields plus a file manager and a second preference
   * field.
   */
  private static final class VideoEditFragmentSubcomponentImpl implements SOMActivityModule_VideoEditFragment.VideoEditFragmentSubcomponent {
    private final VideoEditFragmentSubcomponentImpl videoEditFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoEditFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        VideoEditFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;

    }

    @Override
    public void inject(VideoEditFragment fragment) {
      injectVideoEditFragment(fragment);
    }

    /**
     * Order matters only in that the base-class fields are set before the subclass fields. No
     * setter here reads another field, so the relative order within each group carries no
     * dependency.
     */
    private VideoEditFragment injectVideoEditFragment(VideoEditFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // The file manager is set only for VideoEditFragment, TrimFragment and SpeedFragment.
      VideoEditFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      // This field and prefManager both come from providePrefferenceProvider. If that provider is
      // unscoped, they may hold different objects.
      VideoEditFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  /**
   * Builds the TrimFragment subcomponent.
   */
  private static final class TrimFragmentSubcomponentFactory implements SOMActivityModule_TrimFragment.TrimFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private TrimFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }


    @Override
    public SOMActivityModule_TrimFragment.TrimFragmentSubcomponent create(TrimFragment fragment) {
      // Rejects a null fragment with a NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new TrimFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * TrimFragment gets the BaseFragment fields plus a file manager.
   */
  private static final class TrimFragmentSubcomponentImpl implements SOMActivityModule_TrimFragment.TrimFragmentSubcomponent {
    private final TrimFragmentSubcomponentImpl trimFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private TrimFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, TrimFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;

    }

    @Override
    public void inject(TrimFragment fragment) {
      injectTrimFragment(fragment);
    }

    /**
     * The android injector is taken from the activity subcomponent, as for the other SOMActivity
     * fragments.
     */
    private TrimFragment injectTrimFragment(TrimFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      TrimFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  /**
   * Builds the SpeedFragment subcomponent.
   */
  private static final class SpeedFragmentSubcomponentFactory implements SOMActivityModule_SpeedFragment.SpeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private SpeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }


    @Override
    public SOMActivityModule_SpeedFragment.SpeedFragmentSubcomponent create(SpeedFragment fragment) {
      // Rejects a null fragment with a NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new SpeedFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * SpeedFragment gets the same extra field as TrimFragment: a file manager from the app graph.
   */
  private static final class SpeedFragmentSubcomponentImpl implements SOMActivityModule_SpeedFragment.SpeedFragmentSubcomponent {
    private final SpeedFragmentSubcomponentImpl speedFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private SpeedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, SpeedFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;

    }

    @Override
    public void inject(SpeedFragment fragment) {
      injectSpeedFragment(fragment);
    }

    /**
     * All values come from AppComponentImpl providers except the android injector, which is
     * activity-level.
     */
    private SpeedFragment injectSpeedFragment(SpeedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      SpeedFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  /**
   * Builds the SplashFragment subcomponent.
   */
  private static final class SplashFragmentSubcomponentFactory implements SOMActivityModule_SplashFragment.SplashFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private SplashFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }


    @Override
    public SOMActivityModule_SplashFragment.SplashFragmentSubcomponent create(SplashFragment fragment) {
      // Rejects a null fragment with a NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new SplashFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * SplashFragment alone receives the editor, and shares the sync manager with
   * TransferRecordingFragment.
   */
  private static final class SplashFragmentSubcomponentImpl implements SOMActivityModule_SplashFragment.SplashFragmentSubcomponent {
    private final SplashFragmentSubcomponentImpl splashFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private SplashFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, SplashFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;

    }

    @Override
    public void inject(SplashFragment fragment) {
      injectSplashFragment(fragment);
    }

    /**
     * The sync manager and editor are set after the BaseFragment fields. Code that reads them in
     * the fragment must run after inject has returned.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      SplashFragment_MembersInjector.injectSyncManager(instance, appComponentImpl.syncManagerProvider.get());
      SplashFragment_MembersInjector.injectEditor(instance, appComponentImpl.editorProvider.get());
      return instance;
    }
  }

  /**
   * Builds the TransferRecordingFragment subcomponent.
   */
  private static final class TransferRecordingFragmentSubcomponentFactory implements SOMActivityModule_TransferRecordingFragment.TransferRecordingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private TransferRecordingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }


    @Override
    public SOMActivityModule_TransferRecordingFragment.TransferRecordingFragmentSubcomponent create(
        TransferRecordingFragment fragment) {
      // Rejects a null fragment with a NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new TransferRecordingFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * TransferRecordingFragment gets a second preference field and the sync manager on top of the
   * BaseFragment fields.
   */
  private static final class TransferRecordingFragmentSubcomponentImpl implements SOMActivityModule_TransferRecordingFragment.TransferRecordingFragmentSubcomponent {
    private final TransferRecordingFragmentSubcomponentImpl transferRecordingFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private TransferRecordingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        TransferRecordingFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;

    }

    @Override
    public void inject(TransferRecordingFragment fragment) {
      injectTransferRecordingFragment(fragment);
    }

    /**
     * injectPref and injectPrefManager both take values from providePrefferenceProvider, so the
     * fragment holds two references fed by one binding.
     */
    private TransferRecordingFragment injectTransferRecordingFragment(
        TransferRecordingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      TransferRecordingFragment_MembersInjector.injectPref(instance, appComponentImpl.providePrefferenceProvider.get());
      TransferRecordingFragment_MembersInjector.injectSynManager(instance, appComponentImpl.syncManagerProvider.get());
      return instance;
    }
  }

  /**
   * Unlike the fragment factories, this one holds only the app graph. TranslucentRecordingActivity
   * is bound directly under the application, not under SOMActivity.
   */
  private static final class TranslucentRecordingActivitySubcomponentFactory implements ActivityBindingModule_TranslucentRecordingActivity.TranslucentRecordingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TranslucentRecordingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }


    @Override
    public ActivityBindingModule_TranslucentRecordingActivity.TranslucentRecordingActivitySubcomponent create(
        TranslucentRecordingActivity activity) {
      // A null activity throws a NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new TranslucentRecordingActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Fills a TranslucentRecordingActivity. It does not receive the BaseFragment fields, only an
   * android injector, a recorder and a view model factory.
   */
  private static final class TranslucentRecordingActivitySubcomponentImpl implements ActivityBindingModule_TranslucentRecordingActivity.TranslucentRecordingActivitySubcomponent {
    private final TranslucentRecordingActivitySubcomponentImpl translucentRecordingActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TranslucentRecordingActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TranslucentRecordingActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(TranslucentRecordingActivity activity) {
      injectTranslucentRecordingActivity(activity);
    }

    /**
     * The android injector here is the app-level one. Fragments attached to this activity are
     * therefore looked up among app-level bindings, not among those of the SOMActivity
     * subcomponent.
     */
    private TranslucentRecordingActivity injectTranslucentRecordingActivity(
        TranslucentRecordingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The recorder is set before the view model factory. Neither setter reads the other, so this
      // order is not a dependency.
      TranslucentRecordingActivity_MembersInjector.injectRecorder(instance, appComponentImpl.videoRecorderProvider.get());
      TranslucentRecordingActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

}
