package com.lorromex.app.di.component;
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
import com.lorromex.app.di.module.SOMActivityModule_VideoDetailFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoEditFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoFaceCamFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoListDetailFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoListFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoPreviewChromeFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoPreviewFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoSharingDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoViewFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideosSelectionFragment;
import com.lorromex.app.ui.SOMActivity;

import javax.inject.Provider;

/**
 * Top-level holder for the app's dependency graph. The activity-level subcomponent nested here
 * builds one factory provider per fragment or dialog the activity can host.
 */
public final class DaggerAppComponent {

  /**
   * Subcomponent scoped to a single SOMActivity. Its provider fields stay null until initialize
   * runs, so no fragment or dialog may ask for its factory before then.
   */
  private static final class SOMActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.SOMActivitySubcomponent {
    /**
     * Every provider field below is assigned once, in initialize. Adding a fragment type means
     * adding both a field here and a matching assignment there; otherwise the field stays null.
     */
    private Provider<SOMActivityModule_ManageRecordingFragment.ManageRecordingFragmentSubcomponent.Factory> manageRecordingFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_DeletePreviewDialogFragment.DeletePreviewDialogFragmentSubcomponent.Factory> deletePreviewDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_DeleteRecordingDialogFragment.DeleteRecordingDialogFragmentSubcomponent.Factory> deleteRecordingDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_DisconnectDialogFragment.DisconnectDialogFragmentSubcomponent.Factory> disconnectDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_FragmentDeleteAccount.FragmentDeleteAccountSubcomponent.Factory> fragmentDeleteAccountSubcomponentFactoryProvider;

    /**
     * The declaring module is MusicFragment, but the subcomponent is
     * MusicCategoriesFragmentSubcomponent. Look this one up by the subcomponent name, not the
     * module name.
     */
    private Provider<SOMActivityModule_MusicFragment.MusicCategoriesFragmentSubcomponent.Factory> musicCategoriesFragmentSubcomponentFactoryProvider;

    /**
     * The module is InAppPurchaseMusicFragment, yet it yields
     * InAppPurchaseDialogFragmentSubcomponent. This provider is separate from the
     * InAppPurchaseFragment provider on the next field.
     */
    private Provider<SOMActivityModule_InAppPurchaseMusicFragment.InAppPurchaseDialogFragmentSubcomponent.Factory> inAppPurchaseDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_InAppPurchaseFragment.InAppPurchaseFragmentSubcomponent.Factory> inAppPurchaseFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_CropFragment.CropFragmentSubcomponent.Factory> cropFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ConfirmSavingDialogFragment.ConfirmSavingDialogFragmentSubcomponent.Factory> confirmSavingDialogFragmentSubcomponentFactoryProvider;

    /**
     * The module VideoFaceCamFragment binds FacecamFragmentSubcomponent, with a lowercase "c" in
     * "cam". Both spellings must be kept as they are.
     */
    private Provider<SOMActivityModule_VideoFaceCamFragment.FacecamFragmentSubcomponent.Factory> facecamFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ConfirmCancelDialogFragment.ConfirmCancelDialogFragmentSubcomponent.Factory> confirmCancelDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ControlSettingsFragment.ControlSettingsFragmentSubcomponent.Factory> controlSettingsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ChromeosControlSettingsFragment.ChromeosControlSettingsFragmentSubcomponent.Factory> chromeosControlSettingsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_BlurFragment.BlurFragmentSubcomponent.Factory> blurFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_FilterFragment.FilterFragmentSubcomponent.Factory> filterFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_EffectsFragment.EffectsFragmentSubcomponent.Factory> effectsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_AdjustmentsFragment.AdjustmentsFragmentSubcomponent.Factory> adjustmentsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ChromeosTrimFragment.ChromeosTrimFragmentSubcomponent.Factory> chromeosTrimFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ChromeosDownloadingVideoModal.ChromeosDownloadingVideoModalSubcomponent.Factory> chromeosDownloadingVideoModalSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ChromeosRecordingChecklistModal.ChromeosRecordingCheckListModalSubcomponent.Factory> chromeosRecordingCheckListModalSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_MigrationBottomSheetFragment.MigrationBottomSheetFragmentSubcomponent.Factory> migrationBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ImportDetailsBottomSheetFragment.ImportDetailsBottomSheetFragmentSubcomponent.Factory> importDetailsBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_InsertVideosFragment.InsertVideosFragmentSubcomponent.Factory> insertVideosFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ExistingRecordingsFragment.ExistingRecordingsFragmentSubcomponent.Factory> existingRecordingsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent.Factory> colorPickerDialogFragmentSubcomponentFactoryProvider;

    // Creates a provider for each fragment and dialog subcomponent factory of the activity.
    private void initialize(final SOMActivity somActivity) {
      // Each provider is an anonymous inner class, so get reads appComponentImpl and
      // sOMActivitySubcomponentImpl when it is called, not when the provider is created. The order
      // of the assignments in this method therefore does not matter, because none of them calls
      // get.
      this.splashFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_SplashFragment.SplashFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_SplashFragment.SplashFragmentSubcomponent.Factory get() {
          // get builds a new factory on every call and caches nothing. Two lookups return two
          // distinct factory objects that share the same component and subcomponent.
          return new SplashFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.videoListFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_VideoListFragment.VideoListFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_VideoListFragment.VideoListFragmentSubcomponent.Factory get() {
          return new VideoListFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.manageRecordingFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_ManageRecordingFragment.ManageRecordingFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_ManageRecordingFragment.ManageRecordingFragmentSubcomponent.Factory get(
            ) {
          return new ManageRecordingFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // The module VideoDetailFragment binds VideoPagerFragmentSubcomponent. A different module,
      // VideoListDetailFragment, owns the VideoDetailFragmentSubcomponent, so the names cross over
      // here.
      this.videoPagerFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_VideoDetailFragment.VideoPagerFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_VideoDetailFragment.VideoPagerFragmentSubcomponent.Factory get(
            ) {
          return new VideoPagerFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.recordingDetailsFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_RecordingDetailsFragment.RecordingDetailsFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_RecordingDetailsFragment.RecordingDetailsFragmentSubcomponent.Factory get(
            ) {
          return new RecordingDetailsFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.videoSharingDialogFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_VideoSharingDialogFragment.VideoSharingDialogFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_VideoSharingDialogFragment.VideoSharingDialogFragmentSubcomponent.Factory get(
            ) {
          return new VideoSharingDialogFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.sharingToSOMDialogFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_SharingToSOMDialogFragment.SharingToSOMDialogFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_SharingToSOMDialogFragment.SharingToSOMDialogFragmentSubcomponent.Factory get(
            ) {
          return new SharingToSOMDialogFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.videoPreviewFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_VideoPreviewFragment.VideoPreviewFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_VideoPreviewFragment.VideoPreviewFragmentSubcomponent.Factory get(
            ) {
          return new VideoPreviewFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.videoPreviewChromeFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_VideoPreviewChromeFragment.VideoPreviewChromeFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_VideoPreviewChromeFragment.VideoPreviewChromeFragmentSubcomponent.Factory get(
            ) {
          return new VideoPreviewChromeFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.deletePreviewDialogFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_DeletePreviewDialogFragment.DeletePreviewDialogFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_DeletePreviewDialogFragment.DeletePreviewDialogFragmentSubcomponent.Factory get(
            ) {
          return new DeletePreviewDialogFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.deleteRecordingDialogFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_DeleteRecordingDialogFragment.DeleteRecordingDialogFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_DeleteRecordingDialogFragment.DeleteRecordingDialogFragmentSubcomponent.Factory get(
            ) {
          return new DeleteRecordingDialogFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.videoEditFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_VideoEditFragment.VideoEditFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_VideoEditFragment.VideoEditFragmentSubcomponent.Factory get() {
          return new VideoEditFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.disconnectDialogFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_DisconnectDialogFragment.DisconnectDialogFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_DisconnectDialogFragment.DisconnectDialogFragmentSubcomponent.Factory get(
            ) {
          return new DisconnectDialogFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.videoViewFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_VideoViewFragment.VideoViewFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_VideoViewFragment.VideoViewFragmentSubcomponent.Factory get() {
          return new VideoViewFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.transferRecordingFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_TransferRecordingFragment.TransferRecordingFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_TransferRecordingFragment.TransferRecordingFragmentSubcomponent.Factory get(
            ) {
          return new TransferRecordingFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.fragmentDeleteAccountSubcomponentFactoryProvider = new Provider<SOMActivityModule_FragmentDeleteAccount.FragmentDeleteAccountSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_FragmentDeleteAccount.FragmentDeleteAccountSubcomponent.Factory get(
            ) {
          return new FragmentDeleteAccountSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // This is the VideoDetailFragmentSubcomponent. It is declared under the
      // VideoListDetailFragment module, not under the VideoDetailFragment module used for the
      // pager above.
      this.videoDetailFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_VideoListDetailFragment.VideoDetailFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_VideoListDetailFragment.VideoDetailFragmentSubcomponent.Factory get(
            ) {
          return new VideoDetailFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.trimFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_TrimFragment.TrimFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_TrimFragment.TrimFragmentSubcomponent.Factory get() {
          return new TrimFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.speedFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_SpeedFragment.SpeedFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_SpeedFragment.SpeedFragmentSubcomponent.Factory get() {
          return new SpeedFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // This assigns the MusicCategoriesFragment factory, which belongs to the MusicFragment
      // module. It is not the MusicFragmentSubcomponent assigned further down.
      this.musicCategoriesFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_MusicFragment.MusicCategoriesFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_MusicFragment.MusicCategoriesFragmentSubcomponent.Factory get() {
          return new MusicCategoriesFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // The module SelectSongFragment binds MusicSelectionFragmentSubcomponent. Keep this module
      // name and subcomponent name paired as they are when editing.
      this.musicSelectionFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_SelectSongFragment.MusicSelectionFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_SelectSongFragment.MusicSelectionFragmentSubcomponent.Factory get(
            ) {
          return new MusicSelectionFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // This is the MusicFragmentSubcomponent from the EditMusicFragment module. Despite the
      // similar name, it is separate from the MusicCategoriesFragment provider above.
      this.musicFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_EditMusicFragment.MusicFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_EditMusicFragment.MusicFragmentSubcomponent.Factory get() {
          return new MusicFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // This is the dialog variant of in-app purchase, taken from the InAppPurchaseMusicFragment
      // module. The full-screen InAppPurchaseFragment gets its own provider right after it.
      this.inAppPurchaseDialogFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_InAppPurchaseMusicFragment.InAppPurchaseDialogFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_InAppPurchaseMusicFragment.InAppPurchaseDialogFragmentSubcomponent.Factory get(
            ) {
          return new InAppPurchaseDialogFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.inAppPurchaseFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_InAppPurchaseFragment.InAppPurchaseFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_InAppPurchaseFragment.InAppPurchaseFragmentSubcomponent.Factory get(
            ) {
          return new InAppPurchaseFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.cropFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_CropFragment.CropFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_CropFragment.CropFragmentSubcomponent.Factory get() {
          return new CropFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.confirmSavingDialogFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_ConfirmSavingDialogFragment.ConfirmSavingDialogFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_ConfirmSavingDialogFragment.ConfirmSavingDialogFragmentSubcomponent.Factory get(
            ) {
          return new ConfirmSavingDialogFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // The facecam factory comes from the VideoFaceCamFragment module. Its subcomponent is
      // spelled FacecamFragmentSubcomponent.
      this.facecamFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_VideoFaceCamFragment.FacecamFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_VideoFaceCamFragment.FacecamFragmentSubcomponent.Factory get() {
          return new FacecamFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.confirmCancelDialogFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_ConfirmCancelDialogFragment.ConfirmCancelDialogFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_ConfirmCancelDialogFragment.ConfirmCancelDialogFragmentSubcomponent.Factory get(
            ) {
          return new ConfirmCancelDialogFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.controlSettingsFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_ControlSettingsFragment.ControlSettingsFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_ControlSettingsFragment.ControlSettingsFragmentSubcomponent.Factory get(
            ) {
          return new ControlSettingsFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.chromeosControlSettingsFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_ChromeosControlSettingsFragment.ChromeosControlSettingsFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_ChromeosControlSettingsFragment.ChromeosControlSettingsFragmentSubcomponent.Factory get(
            ) {
          return new ChromeosControlSettingsFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // The OpenH264 dialog factory is wired the same way as the others. Its field is not among
      // the declarations shown above and must exist for this assignment to compile.
      this.openH264DialogFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_OpenH264DialogFragment.OpenH264DialogFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_OpenH264DialogFragment.OpenH264DialogFragmentSubcomponent.Factory get(
            ) {
          return new OpenH264DialogFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.blurFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_BlurFragment.BlurFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_BlurFragment.BlurFragmentSubcomponent.Factory get() {
          return new BlurFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // The module is OverlayTextFragment, but the subcomponent is OverlayFragmentSubcomponent,
      // without "Text" in the name.
      this.overlayFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_OverlayTextFragment.OverlayFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_OverlayTextFragment.OverlayFragmentSubcomponent.Factory get() {
          return new OverlayFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.filterFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_FilterFragment.FilterFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_FilterFragment.FilterFragmentSubcomponent.Factory get() {
          return new FilterFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.effectsFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_EffectsFragment.EffectsFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_EffectsFragment.EffectsFragmentSubcomponent.Factory get() {
          return new EffectsFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.adjustmentsFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_AdjustmentsFragment.AdjustmentsFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_AdjustmentsFragment.AdjustmentsFragmentSubcomponent.Factory get() {
          return new AdjustmentsFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.narrateFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_NarrateFragment.NarrateFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_NarrateFragment.NarrateFragmentSubcomponent.Factory get() {
          return new NarrateFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.rateUsDialogFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_RateUsDialogFragment.RateUsDialogFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_RateUsDialogFragment.RateUsDialogFragmentSubcomponent.Factory get(
            ) {
          return new RateUsDialogFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // The ChromeOS trim screen has its own subcomponent, separate from TrimFragment. Changes to
      // one do not reach the other.
      this.chromeosTrimFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_ChromeosTrimFragment.ChromeosTrimFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_ChromeosTrimFragment.ChromeosTrimFragmentSubcomponent.Factory get(
            ) {
          return new ChromeosTrimFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.recordingTypeDialogSubcomponentFactoryProvider = new Provider<SOMActivityModule_RecordingTypeDialog.RecordingTypeDialogSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_RecordingTypeDialog.RecordingTypeDialogSubcomponent.Factory get(
            ) {
          return new RecordingTypeDialogSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.recordCameraFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_RecordCameraFragment.RecordCameraFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_RecordCameraFragment.RecordCameraFragmentSubcomponent.Factory get(
            ) {
          return new RecordCameraFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // ChromeOS modals are registered like fragments, and each gets its own factory provider.
      this.chromeosDownloadingVideoModalSubcomponentFactoryProvider = new Provider<SOMActivityModule_ChromeosDownloadingVideoModal.ChromeosDownloadingVideoModalSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_ChromeosDownloadingVideoModal.ChromeosDownloadingVideoModalSubcomponent.Factory get(
            ) {
          return new ChromeosDownloadingVideoModalSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // The module is spelled ChromeosRecordingChecklistModal, while its subcomponent is
      // ChromeosRecordingCheckListModalSubcomponent with a capital "L". Both spellings must match
      // their declarations exactly.
      this.chromeosRecordingCheckListModalSubcomponentFactoryProvider = new Provider<SOMActivityModule_ChromeosRecordingChecklistModal.ChromeosRecordingCheckListModalSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_ChromeosRecordingChecklistModal.ChromeosRecordingCheckListModalSubcomponent.Factory get(
            ) {
          return new ChromeosRecordingCheckListModalSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.migrationBottomSheetFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_MigrationBottomSheetFragment.MigrationBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_MigrationBottomSheetFragment.MigrationBottomSheetFragmentSubcomponent.Factory get(
            ) {
          return new MigrationBottomSheetFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.importDetailsBottomSheetFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_ImportDetailsBottomSheetFragment.ImportDetailsBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_ImportDetailsBottomSheetFragment.ImportDetailsBottomSheetFragmentSubcomponent.Factory get(
            ) {
          return new ImportDetailsBottomSheetFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.insertVideosFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_InsertVideosFragment.InsertVideosFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_InsertVideosFragment.InsertVideosFragmentSubcomponent.Factory get(
            ) {
          return new InsertVideosFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // The VideosSelectionFragment factory is separate from InsertVideosFragment, just above, and
      // from ExistingRecordingsFragment, just below, even though all three deal with picking
      // videos.
      this.videosSelectionFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_VideosSelectionFragment.VideosSelectionFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_VideosSelectionFragment.VideosSelectionFragmentSubcomponent.Factory get(
            ) {
          return new VideosSelectionFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      this.existingRecordingsFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_ExistingRecordingsFragment.ExistingRecordingsFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_ExistingRecordingsFragment.ExistingRecordingsFragmentSubcomponent.Factory get(
            ) {
          return new ExistingRecordingsFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // This is the last provider assigned. Any new fragment factory added to the activity goes in
      // this method the same way, passing the same two enclosing components.
      this.colorPickerDialogFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent.Factory get(
            ) {
          return new ColorPickerDialogFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
    }
  }
}
