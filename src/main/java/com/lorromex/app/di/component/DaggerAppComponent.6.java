package com.lorromex.app.di.component;
import com.lorromex.app.di.module.ActivityBindingModule_MainActivity;
import com.lorromex.app.di.module.ActivityBindingModule_RecordingService;
import com.lorromex.app.di.module.SOMActivityModule_OpenH264DialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_OverlayTextFragment;
import com.lorromex.app.di.module.SOMActivityModule_RateUsDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_RecordCameraFragment;
import com.lorromex.app.di.module.SOMActivityModule_RecordingDetailsFragment;
import com.lorromex.app.di.module.SOMActivityModule_RecordingTypeDialog;
import com.lorromex.app.editing.overlay.OverlayFragment;
import com.lorromex.app.editing.overlay.OverlayFragment_MembersInjector;
import com.lorromex.app.recording.RecordCameraFragment;
import com.lorromex.app.recording.RecordCameraFragment_MembersInjector;
import com.lorromex.app.recording.RecordingDetailsFragment;
import com.lorromex.app.recording.RecordingService;
import com.lorromex.app.recording.RecordingService_MembersInjector;
import com.lorromex.app.recording.RecordingTypeDialog;
import com.lorromex.app.ui.SOMActivity;
import com.lorromex.app.ui.SOMActivity_MembersInjector;
import com.lorromex.app.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseDialogFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;
import com.lorromex.app.videos.OpenH264DialogFragment;
import com.lorromex.app.videos.RateUsDialogFragment;
import com.lorromex.app.videos.RateUsDialogFragment_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Root of the injection graph: app-wide bindings live in AppComponentImpl, and each Android class
 * gets a subcomponent whose factory hands it the parent graph. Fragments and dialogs opened from
 * SOMActivity go through that activity's subcomponent, so they can reach its dispatching injector
 * as well as app-wide providers.
 */
public final class DaggerAppComponent {

  /**
   * Subcomponent for SOMActivity, the parent of every fragment and dialog subcomponent here except
   * RecordingService. It keeps a reference to the app graph, so all providers read from it resolve
   * against the single AppComponentImpl.
   */
  private static final class SOMActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.SOMActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(SOMActivity activity) {
      injectSOMActivity(activity);
    }

    /**
     * Every dependency is read through the app graph's providers each time an activity is
     * injected. Whether a recreated activity gets the same object back depends on the scope of
     * each provider, which is set where the provider is built.
     */
    private SOMActivity injectSOMActivity(SOMActivity instance) {
      // The android injector goes in first, before the activity's own fields. Child fragments look
      // up their injector through the activity's dispatching injector, so it must be set before
      // any fragment attaches.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SOMActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      SOMActivity_MembersInjector.injectSyncManager(instance, appComponentImpl.syncManagerProvider.get());
      SOMActivity_MembersInjector.injectRecordingSession(instance, appComponentImpl.provideRecordingSessionProvider.get());
      SOMActivity_MembersInjector.injectVideoRecorder(instance, appComponentImpl.videoRecorderProvider.get());
      SOMActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      SOMActivity_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      SOMActivity_MembersInjector.injectSharingRepository(instance, appComponentImpl.sharingRepositoryProvider.get());
      SOMActivity_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      SOMActivity_MembersInjector.injectUpdateManager(instance, appComponentImpl.updateManagerProvider.get());
      return instance;
    }
  }

  /**
   * Builds one SOMActivity subcomponent per injected activity instance. The factory only carries
   * the app graph, because the activity graph has no parent other than the application.
   */
  private static final class SOMActivitySubcomponentFactory implements ActivityBindingModule_MainActivity.SOMActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SOMActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_MainActivity.SOMActivitySubcomponent create(
        SOMActivity instance) {
      // A null activity fails here with a NullPointerException, before any subcomponent is built,
      // so injection never runs on a missing target.
      Preconditions.checkNotNull(instance);
      return new SOMActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for RecordingTypeDialog. Its constructor takes the dialog but does not keep it,
   * since injection only needs the parent graphs. The self reference mirrors the other
   * subcomponents and is read nowhere in this class.
   */
  private static final class RecordingTypeDialogSubcomponentImpl implements SOMActivityModule_RecordingTypeDialog.RecordingTypeDialogSubcomponent {
    private final RecordingTypeDialogSubcomponentImpl recordingTypeDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private RecordingTypeDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, RecordingTypeDialog dialog) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(RecordingTypeDialog dialog) {
      injectRecordingTypeDialog(dialog);
    }

    /**
     * RecordingTypeDialog gets no android injector, unlike the DaggerFragment and
     * DaggerDialogFragment subclasses below. It only receives the three fields declared on
     * BaseBottomSheetDialogFragment, so it cannot act as a host for nested injection.
     */
    private RecordingTypeDialog injectRecordingTypeDialog(RecordingTypeDialog instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Carries both the app graph and the activity subcomponent that created it, so each dialog is
   * tied to the activity graph it was opened from.
   */
  private static final class RecordingTypeDialogSubcomponentFactory implements SOMActivityModule_RecordingTypeDialog.RecordingTypeDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private RecordingTypeDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_RecordingTypeDialog.RecordingTypeDialogSubcomponent create(
        RecordingTypeDialog instance) {
      // A null dialog fails here before a subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new RecordingTypeDialogSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The service subcomponent hangs directly off the app graph with no activity parent. A recording
   * can therefore be injected while no SOMActivity exists, and the service shares only app-level
   * objects with the UI, such as the recording session provider.
   */
  private static final class RecordingServiceSubcomponentImpl implements ActivityBindingModule_RecordingService.RecordingServiceSubcomponent {
    private final RecordingServiceSubcomponentImpl recordingServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RecordingServiceSubcomponentImpl(AppComponentImpl appComponentImpl, RecordingService service) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(RecordingService service) {
      injectRecordingService(service);
    }

    /**
     * The service gets the same recording session provider that SOMActivity and
     * RecordCameraFragment use. Any state the screens and the service must agree on is shared only
     * as far as that provider's scope allows.
     */
    private RecordingService injectRecordingService(RecordingService instance) {
      RecordingService_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      RecordingService_MembersInjector.injectVideoRepository(instance, appComponentImpl.videoRepositoryProvider.get());
      RecordingService_MembersInjector.injectRecordingSession(instance, appComponentImpl.provideRecordingSessionProvider.get());
      RecordingService_MembersInjector.injectWebCamRecorder(instance, appComponentImpl.webCamRecorderProvider.get());
      RecordingService_MembersInjector.injectEditor(instance, appComponentImpl.editorProvider.get());
      return instance;
    }
  }

  private static final class RecordingServiceSubcomponentFactory implements ActivityBindingModule_RecordingService.RecordingServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RecordingServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_RecordingService.RecordingServiceSubcomponent create(
        RecordingService instance) {
      // A null service fails here before a subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new RecordingServiceSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for RecordingDetailsFragment. Its constructor takes the fragment but does not
   * keep it.
   */
  private static final class RecordingDetailsFragmentSubcomponentImpl implements SOMActivityModule_RecordingDetailsFragment.RecordingDetailsFragmentSubcomponent {
    private final RecordingDetailsFragmentSubcomponentImpl recordingDetailsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private RecordingDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, RecordingDetailsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(RecordingDetailsFragment fragment) {
      injectRecordingDetailsFragment(fragment);
    }

    /**
     * Injection order follows the class hierarchy: the DaggerFragment injector first, then the
     * BaseFragment fields. The injector comes from the parent activity subcomponent, not the app
     * graph, so nested fragments resolve through the activity.
     */
    private RecordingDetailsFragment injectRecordingDetailsFragment(
        RecordingDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }

  private static final class RecordingDetailsFragmentSubcomponentFactory implements SOMActivityModule_RecordingDetailsFragment.RecordingDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private RecordingDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_RecordingDetailsFragment.RecordingDetailsFragmentSubcomponent create(
        RecordingDetailsFragment instance) {
      // A null fragment fails here before a subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new RecordingDetailsFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, instance);
    }
  }

  private static final class RecordCameraFragmentSubcomponentImpl implements SOMActivityModule_RecordCameraFragment.RecordCameraFragmentSubcomponent {
    private final RecordCameraFragmentSubcomponentImpl recordCameraFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private RecordCameraFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, RecordCameraFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(RecordCameraFragment fragment) {
      injectRecordCameraFragment(fragment);
    }

    /**
     * Same base injection as RecordingDetailsFragment, plus the recording session, which is the
     * same provider the activity and RecordingService read from.
     */
    private RecordCameraFragment injectRecordCameraFragment(RecordCameraFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      RecordCameraFragment_MembersInjector.injectRecordingSession(instance, appComponentImpl.provideRecordingSessionProvider.get());
      return instance;
    }
  }

  private static final class RecordCameraFragmentSubcomponentFactory implements SOMActivityModule_RecordCameraFragment.RecordCameraFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private RecordCameraFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_RecordCameraFragment.RecordCameraFragmentSubcomponent create(
        RecordCameraFragment instance) {
      // A null fragment fails here before a subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new RecordCameraFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, instance);
    }
  }

  private static final class RateUsDialogFragmentSubcomponentImpl implements SOMActivityModule_RateUsDialogFragment.RateUsDialogFragmentSubcomponent {
    private final RateUsDialogFragmentSubcomponentImpl rateUsDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private RateUsDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, RateUsDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(RateUsDialogFragment fragment) {
      injectRateUsDialogFragment(fragment);
    }

    /**
     * RateUsDialogFragment extends the dialog base, so it gets only the view model factory from
     * BaseDialogFragment. The preference manager is injected through its own injector, not through
     * a base class.
     */
    private RateUsDialogFragment injectRateUsDialogFragment(RateUsDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      RateUsDialogFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  private static final class RateUsDialogFragmentSubcomponentFactory implements SOMActivityModule_RateUsDialogFragment.RateUsDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private RateUsDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_RateUsDialogFragment.RateUsDialogFragmentSubcomponent create(
        RateUsDialogFragment instance) {
      // A null fragment fails here before a subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new RateUsDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Bound through SOMActivityModule_OverlayTextFragment, but the subcomponent injects
   * OverlayFragment.
   */
  private static final class OverlayFragmentSubcomponentImpl implements SOMActivityModule_OverlayTextFragment.OverlayFragmentSubcomponent {
    private final OverlayFragmentSubcomponentImpl overlayFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private OverlayFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, OverlayFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(OverlayFragment fragment) {
      injectOverlayFragment(fragment);
    }

    /**
     * The preference provider is read twice, once for the BaseFragment field and once for
     * OverlayFragment's own field. Whether both fields hold the same object depends on that
     * provider's scope.
     */
    private OverlayFragment injectOverlayFragment(OverlayFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      OverlayFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      OverlayFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  private static final class OverlayFragmentSubcomponentFactory implements SOMActivityModule_OverlayTextFragment.OverlayFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private OverlayFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_OverlayTextFragment.OverlayFragmentSubcomponent create(
        OverlayFragment instance) {
      // A null fragment fails here before a subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new OverlayFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, instance);
    }
  }

  private static final class OpenH264DialogFragmentSubcomponentImpl implements SOMActivityModule_OpenH264DialogFragment.OpenH264DialogFragmentSubcomponent {
    private final OpenH264DialogFragmentSubcomponentImpl openH264DialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private OpenH264DialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, OpenH264DialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(OpenH264DialogFragment fragment) {
      injectOpenH264DialogFragment(fragment);
    }

    /**
     * The lightest injection in this graph: only the android injector and the view model factory
     * from the dialog base.
     */
    private OpenH264DialogFragment injectOpenH264DialogFragment(OpenH264DialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }
}
