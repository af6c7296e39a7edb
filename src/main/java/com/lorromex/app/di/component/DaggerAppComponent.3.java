package com.lorromex.app.di.component;

import com.lorromex.app.di.module.ActivityBindingModule_BubbleService;
import com.lorromex.app.di.module.ActivityBindingModule_MainActivity;
import com.lorromex.app.di.module.SOMActivityModule_AdjustmentsFragment;
import com.lorromex.app.di.module.SOMActivityModule_BlurFragment;
import com.lorromex.app.di.module.SOMActivityModule_ChromeosControlSettingsFragment;
import com.lorromex.app.di.module.SOMActivityModule_ChromeosDownloadingVideoModal;
import com.lorromex.app.di.module.SOMActivityModule_ChromeosRecordingChecklistModal;
import com.lorromex.app.di.module.SOMActivityModule_ChromeosTrimFragment;
import com.lorromex.app.di.module.SOMActivityModule_ColorPickerDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_ConfirmCancelDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_ConfirmSavingDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_ControlSettingsFragment;
import com.lorromex.app.di.module.SOMActivityModule_CropFragment;
import com.lorromex.app.di.module.SOMActivityModule_DeletePreviewDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_DeleteRecordingDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_DisconnectDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_EditMusicFragment;
import com.lorromex.app.di.module.SOMActivityModule_EffectsFragment;
import com.lorromex.app.di.module.SOMActivityModule_ExistingRecordingsFragment;
import com.lorromex.app.di.module.SOMActivityModule_FilterFragment;
import com.lorromex.app.di.module.SOMActivityModule_FragmentDeleteAccount;
import com.lorromex.app.di.module.SOMActivityModule_ImportDetailsBottomSheetFragment;
import com.lorromex.app.di.module.SOMActivityModule_InAppPurchaseFragment;
import com.lorromex.app.di.module.SOMActivityModule_InAppPurchaseMusicFragment;
import com.lorromex.app.di.module.SOMActivityModule_InsertVideosFragment;
import com.lorromex.app.di.module.SOMActivityModule_ManageRecordingFragment;
import com.lorromex.app.di.module.SOMActivityModule_MigrationBottomSheetFragment;
import com.lorromex.app.di.module.SOMActivityModule_MusicFragment;
import com.lorromex.app.di.module.SOMActivityModule_NarrateFragment;
import com.lorromex.app.di.module.SOMActivityModule_OpenH264DialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_OverlayTextFragment;
import com.lorromex.app.di.module.SOMActivityModule_RateUsDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_RecordCameraFragment;
import com.lorromex.app.di.module.SOMActivityModule_RecordingDetailsFragment;
import com.lorromex.app.di.module.SOMActivityModule_RecordingTypeDialog;
import com.lorromex.app.di.module.SOMActivityModule_SelectSongFragment;
import com.lorromex.app.di.module.SOMActivityModule_SettingsFragment;
import com.lorromex.app.di.module.SOMActivityModule_SharingToSOMDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_SpeedFragment;
import com.lorromex.app.di.module.SOMActivityModule_SplashFragment;
import com.lorromex.app.di.module.SOMActivityModule_TransferRecordingFragment;
import com.lorromex.app.di.module.SOMActivityModule_TrimFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoFaceCamFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoListDetailFragment;
import com.lorromex.app.editing.speed.SpeedFragment;
import com.lorromex.app.recording.SOMService;
import com.lorromex.app.recording.SOMService_MembersInjector;
import com.lorromex.app.settings.SettingsFragment;
import com.lorromex.app.settings.SettingsFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;
import com.lorromex.app.videos.SharingToSOMDialogFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root of the Dagger object graph. Each screen or service class gets a Factory/SubcomponentImpl
 * pair below. Factories hold only their parent graphs, and each create call builds a fresh
 * subcomponent bound to one target instance.
 */
public final class DaggerAppComponent {
  private static final class SpeedFragmentSubcomponentFactory implements SOMActivityModule_SpeedFragment.SpeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private SpeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    /**
     * Builds the subcomponent that injects one SpeedFragment. A null fragment fails fast in
     * checkNotNull here, not later inside inject. The subcomponent shares the app-wide and
     * activity-wide graphs passed in, so anything those graphs scope is shared with sibling
     * fragments.
     */
    @Override
    public SOMActivityModule_SpeedFragment.SpeedFragmentSubcomponent create(SpeedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SpeedFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Injects a SharingToSOMDialogFragment. It is a bottom-sheet dialog, so it goes through the
   * BaseBottomSheetDialogFragment injector rather than BaseFragment. It receives no android
   * injector and no billing manager, unlike the full-screen fragments.
   */
  private static final class SharingToSOMDialogFragmentSubcomponentImpl implements SOMActivityModule_SharingToSOMDialogFragment.SharingToSOMDialogFragmentSubcomponent {
    private final SharingToSOMDialogFragmentSubcomponentImpl sharingToSOMDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    /**
     * The fragment argument is taken to satisfy the factory contract but is not kept. The instance
     * to fill is passed again to inject.
     */
    private SharingToSOMDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, SharingToSOMDialogFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(SharingToSOMDialogFragment arg0) {
      injectSharingToSOMDialogFragment(arg0);
    }

    /**
     * Each value is fetched with get() at the moment of injection. A dependency is therefore only
     * as shared as its binding's scope in AppComponentImpl. If a binding is unscoped, a reopened
     * dialog receives a new object.
     */
    private SharingToSOMDialogFragment injectSharingToSOMDialogFragment(SharingToSOMDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      return instance;
    }
  }

  private static final class SharingToSOMDialogFragmentSubcomponentFactory implements SOMActivityModule_SharingToSOMDialogFragment.SharingToSOMDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private SharingToSOMDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    /**
     * Rejects a null dialog before any subcomponent exists, so a failed create leaves no
     * half-built graph behind.
     */
    @Override
    public SOMActivityModule_SharingToSOMDialogFragment.SharingToSOMDialogFragmentSubcomponent create(SharingToSOMDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SharingToSOMDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Injects a SettingsFragment with members from both its base classes and its own declared
   * fields.
   */
  private static final class SettingsFragmentSubcomponentImpl implements SOMActivityModule_SettingsFragment.SettingsFragmentSubcomponent {
    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, SettingsFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }

    /**
     * The order matches the class hierarchy: DaggerFragment first, then BaseFragment, then
     * SettingsFragment. This way superclass fields are set before subclass fields. The android
     * injector comes from the activity subcomponent, so child fragments of this fragment resolve
     * through the same activity graph.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // Without this, the fragment cannot inject its own children through dagger.android.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      SettingsFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      // The preference provider is queried a second time for the SettingsFragment-level field.
      // Whether this field and the BaseFragment prefManager hold the same object depends on how
      // providePrefferenceProvider is scoped. It is a separate get() call.
      SettingsFragment_MembersInjector.injectPref(instance, appComponentImpl.providePrefferenceProvider.get());
      // The recorder and recording session are app-level bindings, so settings changes act on the
      // same objects the recording service receives in injectSOMService, provided those bindings
      // are scoped.
      SettingsFragment_MembersInjector.injectVideoRecorder(instance, appComponentImpl.videoRecorderProvider.get());
      SettingsFragment_MembersInjector.injectRecordingSession(instance, appComponentImpl.provideRecordingSessionProvider.get());
      return instance;
    }
  }

  private static final class SettingsFragmentSubcomponentFactory implements SOMActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    /**
     * Rejects a null fragment, then binds the new subcomponent to the app and activity graphs held
     * by this factory.
     */
    @Override
    public SOMActivityModule_SettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Subcomponent for SOMService. A service lives outside any activity, so it hangs directly off
   * AppComponentImpl. It cannot reach activity-level bindings or the fragment factories.
   */
  private static final class SOMServiceSubcomponentImpl implements ActivityBindingModule_BubbleService.SOMServiceSubcomponent {
    private final SOMServiceSubcomponentImpl sOMServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The service argument is accepted to match the factory signature but is not retained.
     */
    private SOMServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMService appParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SOMService arg0) {
      injectSOMService(arg0);
    }

    /**
     * Fills every injectable member of the service from app-level providers. None of these calls
     * depend on one another, so the order has no effect on the result, only on which get() runs
     * first if a provider throws.
     */
    private SOMService injectSOMService(SOMService instance) {
      SOMService_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      // The recording session injected here is the object SettingsFragment also receives. State
      // shared between the settings screen and the running service depends on this binding having
      // a single instance.
      SOMService_MembersInjector.injectRecordingSession(instance, appComponentImpl.provideRecordingSessionProvider.get());
      SOMService_MembersInjector.injectVideoRepository(instance, appComponentImpl.videoRepositoryProvider.get());
      SOMService_MembersInjector.injectRecorder(instance, appComponentImpl.videoRecorderProvider.get());
      SOMService_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      SOMService_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      return instance;
    }
  }

  private static final class SOMServiceSubcomponentFactory implements ActivityBindingModule_BubbleService.SOMServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Holds only the app graph, in line with SOMServiceSubcomponentImpl having no activity parent.
     */
    private SOMServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A null service fails here with checkNotNull, before any member is fetched.
     */
    @Override
    public ActivityBindingModule_BubbleService.SOMServiceSubcomponent create(SOMService arg0) {
      Preconditions.checkNotNull(arg0);
      return new SOMServiceSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Activity-level subcomponent for the main activity. It holds one Provider per fragment or
   * dialog factory, so each screen's factory is resolved lazily through get(). A subcomponent is
   * created only when that screen is injected.
   */
  private static final class SOMActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.SOMActivitySubcomponent {
    /**
     * Every screen that dagger.android injects under this activity needs a factory provider here.
     * Adding a screen without a matching provider means its injection has nowhere to be
     * dispatched.
     */
    private Provider<SOMActivityModule_SplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ExistingRecordingsFragment.ExistingRecordingsFragmentSubcomponent.Factory> existingRecordingsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_NarrateFragment.NarrateFragmentSubcomponent.Factory> narrateFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_AdjustmentsFragment.AdjustmentsFragmentSubcomponent.Factory> adjustmentsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_RecordingTypeDialog.RecordingTypeDialogSubcomponent.Factory> recordingTypeDialogSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent.Factory> colorPickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoFaceCamFragment.FacecamFragmentSubcomponent.Factory> facecamFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_DeleteRecordingDialogFragment.DeleteRecordingDialogFragmentSubcomponent.Factory> deleteRecordingDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_DisconnectDialogFragment.DisconnectDialogFragmentSubcomponent.Factory> disconnectDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ControlSettingsFragment.ControlSettingsFragmentSubcomponent.Factory> controlSettingsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_CropFragment.CropFragmentSubcomponent.Factory> cropFragmentSubcomponentFactoryProvider;

    /**
     * Supplies SpeedFragmentSubcomponentFactory, which pairs this activity graph with the app
     * graph.
     */
    private Provider<SOMActivityModule_SpeedFragment.SpeedFragmentSubcomponent.Factory> speedFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_OverlayTextFragment.OverlayFragmentSubcomponent.Factory> overlayFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_BlurFragment.BlurFragmentSubcomponent.Factory> blurFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_FilterFragment.FilterFragmentSubcomponent.Factory> filterFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_TrimFragment.TrimFragmentSubcomponent.Factory> trimFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoListDetailFragment.VideoDetailFragmentSubcomponent.Factory> videoDetailFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_RecordCameraFragment.RecordCameraFragmentSubcomponent.Factory> recordCameraFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_EffectsFragment.EffectsFragmentSubcomponent.Factory> effectsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ConfirmSavingDialogFragment.ConfirmSavingDialogFragmentSubcomponent.Factory> confirmSavingDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ConfirmCancelDialogFragment.ConfirmCancelDialogFragmentSubcomponent.Factory> confirmCancelDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_InsertVideosFragment.InsertVideosFragmentSubcomponent.Factory> insertVideosFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ManageRecordingFragment.ManageRecordingFragmentSubcomponent.Factory> manageRecordingFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_MigrationBottomSheetFragment.MigrationBottomSheetFragmentSubcomponent.Factory> migrationBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_FragmentDeleteAccount.FragmentDeleteAccountSubcomponent.Factory> fragmentDeleteAccountSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ImportDetailsBottomSheetFragment.ImportDetailsBottomSheetFragmentSubcomponent.Factory> importDetailsBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_OpenH264DialogFragment.OpenH264DialogFragmentSubcomponent.Factory> openH264DialogFragmentSubcomponentFactoryProvider;

    /**
     * The field is declared under the InAppPurchaseMusicFragment module but typed as
     * InAppPurchaseDialogFragmentSubcomponent. The module name and the subcomponent name differ,
     * and both are used as they stand.
     */
    private Provider<SOMActivityModule_InAppPurchaseMusicFragment.InAppPurchaseDialogFragmentSubcomponent.Factory> inAppPurchaseDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_RateUsDialogFragment.RateUsDialogFragmentSubcomponent.Factory> rateUsDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_InAppPurchaseFragment.InAppPurchaseFragmentSubcomponent.Factory> inAppPurchaseFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_MusicFragment.MusicCategoriesFragmentSubcomponent.Factory> musicCategoriesFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_SelectSongFragment.MusicSelectionFragmentSubcomponent.Factory> musicSelectionFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ChromeosDownloadingVideoModal.ChromeosDownloadingVideoModalSubcomponent.Factory> chromeosDownloadingVideoModalSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ChromeosTrimFragment.ChromeosTrimFragmentSubcomponent.Factory> chromeosTrimFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ChromeosControlSettingsFragment.ChromeosControlSettingsFragmentSubcomponent.Factory> chromeosControlSettingsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ChromeosRecordingChecklistModal.ChromeosRecordingCheckListModalSubcomponent.Factory> chromeosRecordingCheckListModalSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_DeletePreviewDialogFragment.DeletePreviewDialogFragmentSubcomponent.Factory> deletePreviewDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_RecordingDetailsFragment.RecordingDetailsFragmentSubcomponent.Factory> recordingDetailsFragmentSubcomponentFactoryProvider;

    /**
     * Supplies SettingsFragmentSubcomponentFactory. The same activity subcomponent also provides
     * the dispatching injector that SettingsFragment receives.
     */
    private Provider<SOMActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_EditMusicFragment.MusicFragmentSubcomponent.Factory> musicFragmentSubcomponentFactoryProvider;

    /**
     * Supplies SharingToSOMDialogFragmentSubcomponentFactory for the bottom-sheet sharing dialog.
     */
    private Provider<SOMActivityModule_SharingToSOMDialogFragment.SharingToSOMDialogFragmentSubcomponent.Factory> sharingToSOMDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_TransferRecordingFragment.TransferRecordingFragmentSubcomponent.Factory> transferRecordingFragmentSubcomponentFactoryProvider;
  }
}
