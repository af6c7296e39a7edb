package com.lorromex.app.di.component;

import com.google.common.collect.ImmutableMap;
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
import com.lorromex.app.di.module.SOMActivityModule_VideoDetailFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoEditFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoFaceCamFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoListFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoPreviewChromeFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoPreviewFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoSharingDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoViewFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideosSelectionFragment;
import com.lorromex.app.editing.ConfirmCancelDialogFragment;
import com.lorromex.app.editing.ConfirmSavingDialogFragment;
import com.lorromex.app.editing.VideoEditFragment;
import com.lorromex.app.editing.adjustments.AdjustmentsFragment;
import com.lorromex.app.editing.crop.CropFragment;
import com.lorromex.app.editing.effects.EffectsFragment;
import com.lorromex.app.editing.facecam.FacecamFragment;
import com.lorromex.app.editing.filter.FilterFragment;
import com.lorromex.app.editing.insert.ExistingRecordingsFragment;
import com.lorromex.app.editing.insert.InsertVideosFragment;
import com.lorromex.app.editing.insert.VideosSelectionFragment;
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment;
import com.lorromex.app.editing.music.InAppPurchaseFragment;
import com.lorromex.app.editing.music.MusicCategoriesFragment;
import com.lorromex.app.editing.music.MusicFragment;
import com.lorromex.app.editing.music.MusicSelectionFragment;
import com.lorromex.app.editing.narrate.NarrateFragment;
import com.lorromex.app.editing.overlay.BlurFragment;
import com.lorromex.app.editing.overlay.ColorPickerDialogFragment;
import com.lorromex.app.editing.overlay.OverlayFragment;
import com.lorromex.app.editing.speed.SpeedFragment;
import com.lorromex.app.editing.trim.ChromeosTrimFragment;
import com.lorromex.app.editing.trim.TrimFragment;
import com.lorromex.app.preview.DeletePreviewDialogFragment;
import com.lorromex.app.preview.VideoPreviewFragment;
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment;
import com.lorromex.app.recording.InternalAudioRecordingService;
import com.lorromex.app.recording.ManageRecordingFragment;
import com.lorromex.app.recording.RecordCameraFragment;
import com.lorromex.app.recording.RecordingDetailsFragment;
import com.lorromex.app.recording.RecordingService;
import com.lorromex.app.recording.RecordingTypeDialog;
import com.lorromex.app.recording.SOMService;
import com.lorromex.app.recording.TranslucentRecordingActivity;
import com.lorromex.app.recording.chromeos.ChromeosRecordingCheckListModal;
import com.lorromex.app.settings.ChromeosControlSettingsFragment;
import com.lorromex.app.settings.ControlSettingsFragment;
import com.lorromex.app.settings.DisconnectDialogFragment;
import com.lorromex.app.settings.FragmentDeleteAccount;
import com.lorromex.app.settings.SettingsFragment;
import com.lorromex.app.settings.TransferRecordingFragment;
import com.lorromex.app.settings.VideoViewFragment;
import com.lorromex.app.splash.SplashFragment;
import com.lorromex.app.ui.SOMActivity;
import com.lorromex.app.videos.DeleteRecordingDialogFragment;
import com.lorromex.app.videos.ImportDetailsBottomSheetFragment;
import com.lorromex.app.videos.MigrationBottomSheetFragment;
import com.lorromex.app.videos.OpenH264DialogFragment;
import com.lorromex.app.videos.RateUsDialogFragment;
import com.lorromex.app.videos.SharingToSOMDialogFragment;
import com.lorromex.app.videos.VideoDetailFragment;
import com.lorromex.app.videos.VideoListFragment;
import com.lorromex.app.videos.VideoPagerFragment;
import com.lorromex.app.videos.VideoSharingDialogFragment;
import com.lorromex.app.videos.chromeos.ChromeosDownloadingVideoModal;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the dependency graph for the app; the nested subcomponent below draws its activity and
 * service factories from the app-level graph it is created with.
 */
public final class DaggerAppComponent {

  /**
   * Graph scoped to one SOMActivity. It resolves which injector factory serves each activity,
   * service or fragment class that asks to be injected while this activity lives.
   */
  private static final class SOMActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.SOMActivitySubcomponent {
    /**
     * Self reference kept so nested subcomponents can reach this instance; it is the same object
     * as this.
     */
    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl = this;

    /**
     * Parent graph; the injector map below reads five of its factory providers, so it must be set
     * before any of them are used.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Each provider field produces the factory for one fragment's own subcomponent. It stays unset
     * until initialize runs, so nothing may read these fields before the constructor finishes.
     */
    private Provider<SOMActivityModule_VideoListFragment.VideoListFragmentSubcomponent.Factory> videoListFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ManageRecordingFragment.ManageRecordingFragmentSubcomponent.Factory> manageRecordingFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoDetailFragment.VideoPagerFragmentSubcomponent.Factory> videoPagerFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoSharingDialogFragment.VideoSharingDialogFragmentSubcomponent.Factory> videoSharingDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoPreviewFragment.VideoPreviewFragmentSubcomponent.Factory> videoPreviewFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoViewFragment.VideoViewFragmentSubcomponent.Factory> videoViewFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_FragmentDeleteAccount.FragmentDeleteAccountSubcomponent.Factory> fragmentDeleteAccountSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_AdjustmentsFragment.AdjustmentsFragmentSubcomponent.Factory> adjustmentsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_BlurFragment.BlurFragmentSubcomponent.Factory> blurFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ChromeosControlSettingsFragment.ChromeosControlSettingsFragmentSubcomponent.Factory> chromeosControlSettingsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ChromeosDownloadingVideoModal.ChromeosDownloadingVideoModalSubcomponent.Factory> chromeosDownloadingVideoModalSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ChromeosRecordingChecklistModal.ChromeosRecordingCheckListModalSubcomponent.Factory> chromeosRecordingCheckListModalSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ChromeosTrimFragment.ChromeosTrimFragmentSubcomponent.Factory> chromeosTrimFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent.Factory> colorPickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ConfirmCancelDialogFragment.ConfirmCancelDialogFragmentSubcomponent.Factory> confirmCancelDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ConfirmSavingDialogFragment.ConfirmSavingDialogFragmentSubcomponent.Factory> confirmSavingDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ControlSettingsFragment.ControlSettingsFragmentSubcomponent.Factory> controlSettingsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_CropFragment.CropFragmentSubcomponent.Factory> cropFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_DeletePreviewDialogFragment.DeletePreviewDialogFragmentSubcomponent.Factory> deletePreviewDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_DeleteRecordingDialogFragment.DeleteRecordingDialogFragmentSubcomponent.Factory> deleteRecordingDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_DisconnectDialogFragment.DisconnectDialogFragmentSubcomponent.Factory> disconnectDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_EffectsFragment.EffectsFragmentSubcomponent.Factory> effectsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ExistingRecordingsFragment.ExistingRecordingsFragmentSubcomponent.Factory> existingRecordingsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoFaceCamFragment.FacecamFragmentSubcomponent.Factory> facecamFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_FilterFragment.FilterFragmentSubcomponent.Factory> filterFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ImportDetailsBottomSheetFragment.ImportDetailsBottomSheetFragmentSubcomponent.Factory> importDetailsBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_InAppPurchaseMusicFragment.InAppPurchaseDialogFragmentSubcomponent.Factory> inAppPurchaseDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_InAppPurchaseFragment.InAppPurchaseFragmentSubcomponent.Factory> inAppPurchaseFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_InsertVideosFragment.InsertVideosFragmentSubcomponent.Factory> insertVideosFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_MigrationBottomSheetFragment.MigrationBottomSheetFragmentSubcomponent.Factory> migrationBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_MusicFragment.MusicCategoriesFragmentSubcomponent.Factory> musicCategoriesFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoEditFragment.VideoEditFragmentSubcomponent.Factory> videoEditFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoPreviewChromeFragment.VideoPreviewChromeFragmentSubcomponent.Factory> videoPreviewChromeFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideosSelectionFragment.VideosSelectionFragmentSubcomponent.Factory> videosSelectionFragmentSubcomponentFactoryProvider;

    /**
     * Only the enclosing component creates this, one instance per activity being injected.
     */
    private SOMActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SOMActivity activity) {
      // Assigned before initialize because providers built there may reach back into the parent
      // graph through this field.
      this.appComponentImpl = appComponentImpl;

      initialize(activity);
    }

    /**
     * Builds the lookup table that dispatching injection uses: key is the exact runtime class of
     * the object being injected, value is the provider of its injector factory. A class with no
     * entry here cannot be injected through this activity's injector, and a subclass does not
     * inherit its parent's entry. The table is rebuilt on every call; the providers it holds are
     * the shared fields, so the factories themselves are not duplicated.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The expected size of 55 only presizes the builder; a wrong number changes no result.
      // ImmutableMap.Builder.build() throws on a repeated key, so adding a class that is already
      // listed fails at the first injection rather than silently replacing the earlier factory.
      // The first five entries come from the parent graph, which lets activities and services
      // still resolve when injection goes through this activity's injector. The raw Provider casts
      // are needed because each field is typed to its own factory subtype, while the map value
      // type is the common AndroidInjector.Factory wildcard.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(55).put(SOMActivity.class, (Provider) appComponentImpl.sOMActivitySubcomponentFactoryProvider).put(TranslucentRecordingActivity.class, (Provider) appComponentImpl.translucentRecordingActivitySubcomponentFactoryProvider).put(RecordingService.class, (Provider) appComponentImpl.recordingServiceSubcomponentFactoryProvider).put(SOMService.class, (Provider) appComponentImpl.sOMServiceSubcomponentFactoryProvider).put(InternalAudioRecordingService.class, (Provider) appComponentImpl.internalAudioRecordingServiceSubcomponentFactoryProvider).put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider).put(VideoListFragment.class, (Provider) videoListFragmentSubcomponentFactoryProvider).put(ManageRecordingFragment.class, (Provider) manageRecordingFragmentSubcomponentFactoryProvider).put(VideoPagerFragment.class, (Provider) videoPagerFragmentSubcomponentFactoryProvider).put(RecordingDetailsFragment.class, (Provider) recordingDetailsFragmentSubcomponentFactoryProvider).put(VideoSharingDialogFragment.class, (Provider) videoSharingDialogFragmentSubcomponentFactoryProvider).put(SharingToSOMDialogFragment.class, (Provider) sharingToSOMDialogFragmentSubcomponentFactoryProvider).put(VideoPreviewFragment.class, (Provider) videoPreviewFragmentSubcomponentFactoryProvider).put(VideoPreviewChromeFragment.class, (Provider) videoPreviewChromeFragmentSubcomponentFactoryProvider).put(DeletePreviewDialogFragment.class, (Provider) deletePreviewDialogFragmentSubcomponentFactoryProvider).put(DeleteRecordingDialogFragment.class, (Provider) deleteRecordingDialogFragmentSubcomponentFactoryProvider).put(VideoEditFragment.class, (Provider) videoEditFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(DisconnectDialogFragment.class, (Provider) disconnectDialogFragmentSubcomponentFactoryProvider).put(VideoViewFragment.class, (Provider) videoViewFragmentSubcomponentFactoryProvider).put(TransferRecordingFragment.class, (Provider) transferRecordingFragmentSubcomponentFactoryProvider).put(FragmentDeleteAccount.class, (Provider) fragmentDeleteAccountSubcomponentFactoryProvider).put(VideoDetailFragment.class, (Provider) videoDetailFragmentSubcomponentFactoryProvider).put(TrimFragment.class, (Provider) trimFragmentSubcomponentFactoryProvider).put(SpeedFragment.class, (Provider) speedFragmentSubcomponentFactoryProvider).put(MusicCategoriesFragment.class, (Provider) musicCategoriesFragmentSubcomponentFactoryProvider).put(MusicSelectionFragment.class, (Provider) musicSelectionFragmentSubcomponentFactoryProvider).put(MusicFragment.class, (Provider) musicFragmentSubcomponentFactoryProvider).put(InAppPurchaseDialogFragment.class, (Provider) inAppPurchaseDialogFragmentSubcomponentFactoryProvider).put(InAppPurchaseFragment.class, (Provider) inAppPurchaseFragmentSubcomponentFactoryProvider).put(CropFragment.class, (Provider) cropFragmentSubcomponentFactoryProvider).put(ConfirmSavingDialogFragment.class, (Provider) confirmSavingDialogFragmentSubcomponentFactoryProvider).put(FacecamFragment.class, (Provider) facecamFragmentSubcomponentFactoryProvider).put(ConfirmCancelDialogFragment.class, (Provider) confirmCancelDialogFragmentSubcomponentFactoryProvider).put(ControlSettingsFragment.class, (Provider) controlSettingsFragmentSubcomponentFactoryProvider).put(ChromeosControlSettingsFragment.class, (Provider) chromeosControlSettingsFragmentSubcomponentFactoryProvider).put(OpenH264DialogFragment.class, (Provider) openH264DialogFragmentSubcomponentFactoryProvider).put(BlurFragment.class, (Provider) blurFragmentSubcomponentFactoryProvider).put(OverlayFragment.class, (Provider) overlayFragmentSubcomponentFactoryProvider).put(FilterFragment.class, (Provider) filterFragmentSubcomponentFactoryProvider).put(EffectsFragment.class, (Provider) effectsFragmentSubcomponentFactoryProvider).put(AdjustmentsFragment.class, (Provider) adjustmentsFragmentSubcomponentFactoryProvider).put(NarrateFragment.class, (Provider) narrateFragmentSubcomponentFactoryProvider).put(RateUsDialogFragment.class, (Provider) rateUsDialogFragmentSubcomponentFactoryProvider).put(ChromeosTrimFragment.class, (Provider) chromeosTrimFragmentSubcomponentFactoryProvider).put(RecordingTypeDialog.class, (Provider) recordingTypeDialogSubcomponentFactoryProvider).put(RecordCameraFragment.class, (Provider) recordCameraFragmentSubcomponentFactoryProvider).put(ChromeosDownloadingVideoModal.class, (Provider) chromeosDownloadingVideoModalSubcomponentFactoryProvider).put(ChromeosRecordingCheckListModal.class, (Provider) chromeosRecordingCheckListModalSubcomponentFactoryProvider).put(MigrationBottomSheetFragment.class, (Provider) migrationBottomSheetFragmentSubcomponentFactoryProvider).put(ImportDetailsBottomSheetFragment.class, (Provider) importDetailsBottomSheetFragmentSubcomponentFactoryProvider).put(InsertVideosFragment.class, (Provider) insertVideosFragmentSubcomponentFactoryProvider).put(VideosSelectionFragment.class, (Provider) videosSelectionFragmentSubcomponentFactoryProvider).put(ExistingRecordingsFragment.class, (Provider) existingRecordingsFragmentSubcomponentFactoryProvider).put(ColorPickerDialogFragment.class, (Provider) colorPickerDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Creates a fresh dispatcher over the class-keyed table each time it is called. The second
     * argument, the string-keyed table, is always empty here, so lookup depends entirely on the
     * class keys above.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // With an empty string-keyed table, an object whose class is missing from the class table
      // makes the dispatcher reject the injection instead of falling back to another entry.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }
  }
}
