package com.lorromex.app.di.component;

import com.lorromex.app.di.module.SOMActivityModule_VideoDetailFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoListFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoPreviewChromeFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoPreviewFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoSharingDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoViewFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideosSelectionFragment;
import com.lorromex.app.editing.insert.VideosSelectionFragment;
import com.lorromex.app.preview.VideoPreviewFragment;
import com.lorromex.app.preview.VideoPreviewFragment_MembersInjector;
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment;
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment_MembersInjector;
import com.lorromex.app.settings.VideoViewFragment;
import com.lorromex.app.settings.VideoViewFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseDialogFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;
import com.lorromex.app.videos.VideoListFragment;
import com.lorromex.app.videos.VideoListFragment_MembersInjector;
import com.lorromex.app.videos.VideoPagerFragment;
import com.lorromex.app.videos.VideoPagerFragment_MembersInjector;
import com.lorromex.app.videos.VideoSharingDialogFragment;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

// Dagger component: the subcomponent implementations and factories inject the fragments,
// wiring their members from the app component and the activity subcomponent.
public final class DaggerAppComponent {
  /**
   * This class is not instantiated. Components are obtained only through builder().
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh builder each call, so each call yields an independent app component with its
   * own scoped instances.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * One instance is created per injected fragment. It keeps no state of its own beyond references
   * to its two parent components.
   */
  private static final class VideosSelectionFragmentSubcomponentImpl implements SOMActivityModule_VideosSelectionFragment.VideosSelectionFragmentSubcomponent {
    private final VideosSelectionFragmentSubcomponentImpl videosSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    /**
     * The fragment argument is accepted to match the factory's create signature but is not stored.
     * Injection works only on the instance later passed to inject.
     */
    private VideosSelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, VideosSelectionFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(VideosSelectionFragment fragment) {
      // The injected fragment is returned internally but discarded here, because inject is
      // declared void.
      injectVideosSelectionFragment(fragment);
    }

    private VideosSelectionFragment injectVideosSelectionFragment(VideosSelectionFragment instance) {
      // Members are set in class order, from the Dagger base type through BaseFragment, so a
      // subclass setter never runs before the fields it may rely on. The android injector comes
      // from the activity subcomponent, so child fragments of this fragment are resolved through
      // that activity's bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Each get() runs once per inject call. Whether fragments share one instance depends on how
      // each provider is scoped in the app component, not on this method.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }

  /**
   * Each factory holds the app component and the activity subcomponent it was made from. Every
   * subcomponent it creates reads bindings from those two parents.
   */
  private static final class VideosSelectionFragmentSubcomponentFactory implements SOMActivityModule_VideosSelectionFragment.VideosSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideosSelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_VideosSelectionFragment.VideosSelectionFragmentSubcomponent create(VideosSelectionFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      // Inject itself does no null check.
      Preconditions.checkNotNull(fragment);
      return new VideosSelectionFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  private static final class VideoViewFragmentSubcomponentImpl implements SOMActivityModule_VideoViewFragment.VideoViewFragmentSubcomponent {
    private final VideoViewFragmentSubcomponentImpl videoViewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoViewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, VideoViewFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(VideoViewFragment fragment) {
      injectVideoViewFragment(fragment);
    }

    private VideoViewFragment injectVideoViewFragment(VideoViewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // This fragment does not get BaseFragment's preference, logger or billing members. Its view
      // model factory comes through its own members injector, so it must not be assumed to extend
      // BaseFragment.
      VideoViewFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class VideoViewFragmentSubcomponentFactory implements SOMActivityModule_VideoViewFragment.VideoViewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoViewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_VideoViewFragment.VideoViewFragmentSubcomponent create(VideoViewFragment fragment) {
      // A null fragment is rejected here, before the subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new VideoViewFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  private static final class VideoSharingDialogFragmentSubcomponentImpl implements SOMActivityModule_VideoSharingDialogFragment.VideoSharingDialogFragmentSubcomponent {
    private final VideoSharingDialogFragmentSubcomponentImpl videoSharingDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoSharingDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, VideoSharingDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(VideoSharingDialogFragment fragment) {
      injectVideoSharingDialogFragment(fragment);
    }

    private VideoSharingDialogFragment injectVideoSharingDialogFragment(
        VideoSharingDialogFragment instance) {
      // Dialogs go through the DaggerDialogFragment and BaseDialogFragment injectors instead of
      // the fragment ones, and receive only the android injector and the view model factory.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class VideoSharingDialogFragmentSubcomponentFactory implements SOMActivityModule_VideoSharingDialogFragment.VideoSharingDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoSharingDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_VideoSharingDialogFragment.VideoSharingDialogFragmentSubcomponent create(
        VideoSharingDialogFragment fragment) {
      // A null dialog fragment is rejected here, before the subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new VideoSharingDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  private static final class VideoPreviewFragmentSubcomponentImpl implements SOMActivityModule_VideoPreviewFragment.VideoPreviewFragmentSubcomponent {
    private final VideoPreviewFragmentSubcomponentImpl videoPreviewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoPreviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, VideoPreviewFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(VideoPreviewFragment fragment) {
      injectVideoPreviewFragment(fragment);
    }

    /**
     * Four BaseFragment members are set before the preview fields, matching the order used for the
     * other BaseFragment subclasses.
     */
    private VideoPreviewFragment injectVideoPreviewFragment(VideoPreviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // Preview-specific members follow the four BaseFragment members. The repository, file
      // manager and navigator all come from the app component, not the activity.
      VideoPreviewFragment_MembersInjector.injectVideoRepository(instance, appComponentImpl.videoRepositoryProvider.get());
      VideoPreviewFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      VideoPreviewFragment_MembersInjector.injectNavigator(instance, appComponentImpl.navigatorProvider.get());
      return instance;
    }
  }

  private static final class VideoPreviewFragmentSubcomponentFactory implements SOMActivityModule_VideoPreviewFragment.VideoPreviewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoPreviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_VideoPreviewFragment.VideoPreviewFragmentSubcomponent create(
        VideoPreviewFragment fragment) {
      // A null fragment is rejected here, before the subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new VideoPreviewFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  private static final class VideoPreviewChromeFragmentSubcomponentImpl implements SOMActivityModule_VideoPreviewChromeFragment.VideoPreviewChromeFragmentSubcomponent {
    private final VideoPreviewChromeFragmentSubcomponentImpl videoPreviewChromeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoPreviewChromeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, VideoPreviewChromeFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(VideoPreviewChromeFragment fragment) {
      injectVideoPreviewChromeFragment(fragment);
    }

    private VideoPreviewChromeFragment injectVideoPreviewChromeFragment(
        VideoPreviewChromeFragment instance) {
      // The Chrome preview fragment gets the widest set of members here: base members plus
      // preferences, file manager, recorder, navigator and repository.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // The preference provider is read a second time here, once for the BaseFragment field and
      // once for this class's own field. The two fields hold the same object only if that provider
      // is scoped. Keep both calls if either field is removed from the other class.
      VideoPreviewChromeFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      VideoPreviewChromeFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      VideoPreviewChromeFragment_MembersInjector.injectVideoRecorder(instance, appComponentImpl.videoRecorderProvider.get());
      VideoPreviewChromeFragment_MembersInjector.injectNavigator(instance, appComponentImpl.navigatorProvider.get());
      VideoPreviewChromeFragment_MembersInjector.injectVideoRepository(instance, appComponentImpl.videoRepositoryProvider.get());
      return instance;
    }
  }

  private static final class VideoPreviewChromeFragmentSubcomponentFactory implements SOMActivityModule_VideoPreviewChromeFragment.VideoPreviewChromeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoPreviewChromeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_VideoPreviewChromeFragment.VideoPreviewChromeFragmentSubcomponent create(
        VideoPreviewChromeFragment fragment) {
      // A null fragment is rejected here, before the subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new VideoPreviewChromeFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * The pager fragment's subcomponent is declared under the VideoDetailFragment module. A lookup
   * by module name must use that module, not a VideoPager one.
   */
  private static final class VideoPagerFragmentSubcomponentImpl implements SOMActivityModule_VideoDetailFragment.VideoPagerFragmentSubcomponent {
    private final VideoPagerFragmentSubcomponentImpl videoPagerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoPagerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, VideoPagerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(VideoPagerFragment fragment) {
      injectVideoPagerFragment(fragment);
    }

    private VideoPagerFragment injectVideoPagerFragment(VideoPagerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // Only the file manager is added on top of the BaseFragment members for the pager fragment.
      VideoPagerFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  private static final class VideoPagerFragmentSubcomponentFactory implements SOMActivityModule_VideoDetailFragment.VideoPagerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoPagerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_VideoDetailFragment.VideoPagerFragmentSubcomponent create(
        VideoPagerFragment fragment) {
      // A null fragment is rejected here, before the subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new VideoPagerFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  private static final class VideoListFragmentSubcomponentImpl implements SOMActivityModule_VideoListFragment.VideoListFragmentSubcomponent {
    private final VideoListFragmentSubcomponentImpl videoListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, VideoListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(VideoListFragment fragment) {
      injectVideoListFragment(fragment);
    }

    /**
     * The list fragment also receives the video recorder, like the Chrome preview fragment. Both
     * read the same app-level provider.
     */
    private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      VideoListFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      // As in the preview fragment, this is a second get() on the preference provider. The base
      // and subclass fields match only if the binding is scoped.
      VideoListFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      VideoListFragment_MembersInjector.injectVideoRecorder(instance, appComponentImpl.videoRecorderProvider.get());
      // The recording session is injected only into this fragment among those in this component.
      // Moving it to the base injector would require a binding for every fragment that extends
      // BaseFragment.
      VideoListFragment_MembersInjector.injectRecordingSession(instance, appComponentImpl.provideRecordingSessionProvider.get());
      return instance;
    }
  }

}
