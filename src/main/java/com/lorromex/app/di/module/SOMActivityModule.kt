/*
 * Declares a Dagger Android injector subcomponent for each fragment, dialog and bottom-sheet class
 * injected within SOMActivity. Because the activity's injector installs this module, each
 * generated subcomponent is a child of the activity subcomponent and can use activity-scoped and
 * singleton bindings as well as its own. With @FragmentScope, a binding marked with that scope is
 * created once per fragment subcomponent, and dagger.android builds a new subcomponent each time
 * it injects a fragment instance. Leaving a type out is not a compile error; dagger.android
 * reports the missing injector factory only when that fragment is injected.
 */
package com.lorromex.app.di.module

import com.lorromex.app.di.scope.FragmentScope
import com.lorromex.app.editing.ConfirmCancelDialogFragment
import com.lorromex.app.editing.ConfirmSavingDialogFragment
import com.lorromex.app.editing.VideoEditFragment
import com.lorromex.app.editing.adjustments.AdjustmentsFragment
import com.lorromex.app.editing.crop.CropFragment
import com.lorromex.app.editing.effects.EffectsFragment
import com.lorromex.app.editing.facecam.FacecamFragment
import com.lorromex.app.editing.filter.FilterFragment
import com.lorromex.app.editing.insert.ExistingRecordingsFragment
import com.lorromex.app.editing.insert.InsertVideosFragment
import com.lorromex.app.editing.insert.VideosSelectionFragment
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment
import com.lorromex.app.editing.music.InAppPurchaseFragment
import com.lorromex.app.editing.music.MusicCategoriesFragment
import com.lorromex.app.editing.music.MusicFragment
import com.lorromex.app.editing.music.MusicSelectionFragment
import com.lorromex.app.editing.narrate.NarrateFragment
import com.lorromex.app.editing.overlay.BlurFragment
import com.lorromex.app.editing.overlay.ColorPickerDialogFragment
import com.lorromex.app.editing.overlay.OverlayFragment
import com.lorromex.app.editing.speed.SpeedFragment
import com.lorromex.app.editing.trim.ChromeosTrimFragment
import com.lorromex.app.editing.trim.TrimFragment
import com.lorromex.app.preview.DeletePreviewDialogFragment
import com.lorromex.app.preview.VideoPreviewFragment
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment
import com.lorromex.app.recording.ManageRecordingFragment
import com.lorromex.app.recording.RecordCameraFragment
import com.lorromex.app.recording.RecordingDetailsFragment
import com.lorromex.app.recording.RecordingTypeDialog
import com.lorromex.app.recording.chromeos.ChromeosRecordingCheckListModal
import com.lorromex.app.settings.ChromeosControlSettingsFragment
import com.lorromex.app.settings.ControlSettingsFragment
import com.lorromex.app.settings.DisconnectDialogFragment
import com.lorromex.app.settings.FragmentDeleteAccount
import com.lorromex.app.settings.SettingsFragment
import com.lorromex.app.settings.TransferRecordingFragment
import com.lorromex.app.settings.VideoViewFragment
import com.lorromex.app.splash.SplashFragment
import com.lorromex.app.videos.DeleteRecordingDialogFragment
import com.lorromex.app.videos.ImportDetailsBottomSheetFragment
import com.lorromex.app.videos.MigrationBottomSheetFragment
import com.lorromex.app.videos.OpenH264DialogFragment
import com.lorromex.app.videos.RateUsDialogFragment
import com.lorromex.app.videos.SharingToSOMDialogFragment
import com.lorromex.app.videos.VideoDetailFragment
import com.lorromex.app.videos.VideoListFragment
import com.lorromex.app.videos.VideoPagerFragment
import com.lorromex.app.videos.VideoSharingDialogFragment
import com.lorromex.app.videos.chromeos.ChromeosDownloadingVideoModal
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Generate AndroidInjectors for the Fragments needed to be injected.
 *
 */
@Module
abstract class SOMActivityModule {

    /**
     * Dagger generates a subcomponent and registers its factory under the returned class; app code
     * never calls this method.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun splashFragment(): SplashFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun manageRecordingFragment(): ManageRecordingFragment

    /**
     * Lookup uses the fragment's exact runtime class, so a subclass of a registered type needs its
     * own entry.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun recordCameraFragment(): RecordCameraFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun recordingDetailsFragment(): RecordingDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun videoViewFragment(): VideoViewFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun videoEditFragment(): VideoEditFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun videoListFragment(): VideoListFragment

    /**
     * The order of these methods has no effect; each is an independent map entry keyed by class.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun settingsFragment(): SettingsFragment

    /**
     * Only the return type matters: this method injects VideoDetailFragment, whatever its name
     * suggests.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun videoListDetailFragment(): VideoDetailFragment

    /**
     * Likewise this entry serves VideoPagerFragment; VideoDetailFragment is covered by the entry
     * above.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun videoDetailFragment(): VideoPagerFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun videoFaceCamFragment(): FacecamFragment

    /**
     * Music categories, song selection and music editing are three distinct classes, each with its
     * own entry here and below.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun musicFragment(): MusicCategoriesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun trimFragment(): TrimFragment

    /**
     * ChromeosTrimFragment needs this entry even alongside TrimFragment, since exact-class lookup
     * ignores any relation between the two.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun chromeosTrimFragment(): ChromeosTrimFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun speedFragment(): SpeedFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun cropFragment(): CropFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun controlSettingsFragment(): ControlSettingsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun existingRecordingsFragment(): ExistingRecordingsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun blurFragment(): BlurFragment

    /**
     * Dialog types get no special handling; each needs its own entry like any other screen.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun disconnectDialogFragment(): DisconnectDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun rateUsDialogFragment(): RateUsDialogFragment

    /**
     * Registered under OverlayFragment; the method name does not restrict it to text overlays.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun overlayTextFragment(): OverlayFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun selectSongFragment(): MusicSelectionFragment

    /**
     * Bottom sheets, too, are matched only by their class.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun importDetailsBottomSheetFragment(): ImportDetailsBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun editMusicFragment(): MusicFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun videoPreviewFragment(): VideoPreviewFragment

    /**
     * The chromeos preview class is separate from VideoPreviewFragment above and is injected only
     * through this entry.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun videoPreviewChromeFragment(): VideoPreviewChromeFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun deletePreviewDialogFragment(): DeletePreviewDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun recordingTypeDialog(): RecordingTypeDialog

    /**
     * VideosSelectionFragment and InsertVideosFragment are separate entries; registering one does
     * not make the other injectable.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun videosSelectionFragment(): VideosSelectionFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun insertVideosFragment(): InsertVideosFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun fragmentDeleteAccount(): FragmentDeleteAccount

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun confirmSavingDialogFragment(): ConfirmSavingDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun confirmCancelDialogFragment(): ConfirmCancelDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun deleteRecordingDialogFragment(): DeleteRecordingDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun sharingToSOMDialogFragment(): SharingToSOMDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun videoSharingDialogFragment(): VideoSharingDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun migrationBottomSheetFragment(): MigrationBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun openH264DialogFragment(): OpenH264DialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun transferRecordingFragment(): TransferRecordingFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun adjustmentsFragment(): AdjustmentsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun filterFragment(): FilterFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun effectsFragment(): EffectsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun narrateFragment(): NarrateFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun colorPickerDialogFragment(): ColorPickerDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun chromeosDownloadingVideoModal(): ChromeosDownloadingVideoModal

    /**
     * The method spells Checklist while the class spells CheckList; only the class counts for
     * injection.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun chromeosRecordingChecklistModal(): ChromeosRecordingCheckListModal

    /**
     * ChromeosControlSettingsFragment and ControlSettingsFragment are matched separately, so
     * changing one entry leaves the other untouched.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun chromeosControlSettingsFragment(): ChromeosControlSettingsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun inAppPurchaseFragment(): InAppPurchaseFragment

    /**
     * Returns InAppPurchaseDialogFragment, a different class from InAppPurchaseFragment above, so
     * both entries are needed for both to inject.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun inAppPurchaseMusicFragment(): InAppPurchaseDialogFragment
}
