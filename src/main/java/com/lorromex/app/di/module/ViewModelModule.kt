/*
 * Registers the app's view models with Dagger. The first binding makes ViewModelFactory available
 * wherever a ViewModelProvider.Factory is injected. Each later binding adds one entry to a
 * multibound map, keyed by the class passed to ViewModelKey and valued by an instance of that
 * class upcast to ViewModel. Dagger collects the entries into one map when it builds the
 * component, so registering another view model takes one more binding with the same three
 * annotations.
 */
package com.lorromex.app.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorromex.app.di.ViewModelFactory
import com.lorromex.app.di.ViewModelKey
import com.lorromex.app.editing.VideoEditViewModel
import com.lorromex.app.editing.crop.CropViewModel
import com.lorromex.app.editing.facecam.FacecamViewModel
import com.lorromex.app.editing.filter.FilterViewModel
import com.lorromex.app.editing.insert.ExistingRecordingsViewModel
import com.lorromex.app.editing.insert.InsertVideosViewModel
import com.lorromex.app.editing.insert.StockViewModel
import com.lorromex.app.editing.insert.VideosSelectionViewModel
import com.lorromex.app.editing.music.InAppPurchaseViewModel
import com.lorromex.app.editing.music.MusicCategoriesViewModel
import com.lorromex.app.editing.music.MusicViewModel
import com.lorromex.app.editing.narrate.NarrateViewModel
import com.lorromex.app.editing.overlay.BlurViewModel
import com.lorromex.app.editing.overlay.MultiOverlayViewModel
import com.lorromex.app.editing.overlay.OverlayTextViewModel
import com.lorromex.app.editing.speed.SpeedViewModel
import com.lorromex.app.editing.trim.ChromeosTrimViewModel
import com.lorromex.app.editing.trim.TrimViewModel
import com.lorromex.app.preview.VideoPreviewViewModel
import com.lorromex.app.recording.ManageRecordingViewModel
import com.lorromex.app.recording.RecordCameraViewModel
import com.lorromex.app.recording.RecordingDetailsViewModel
import com.lorromex.app.recording.RecordingViewModel
import com.lorromex.app.settings.AccountSettingViewModel
import com.lorromex.app.settings.ControlSettingsViewModel
import com.lorromex.app.settings.SettingsViewModel
import com.lorromex.app.settings.VideoViewViewModel
import com.lorromex.app.splash.SplashViewModel
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.user.SubscriptionViewModel
import com.lorromex.app.videos.SharingToSOMViewModel
import com.lorromex.app.videos.VideoDetailViewModel
import com.lorromex.app.videos.VideoListViewModel
import com.lorromex.app.videos.VideoPagerViewModel
import com.lorromex.app.videos.VideoViewModel
import com.lorromex.app.videos.chromeos.ChromeosDownloadingVideoModalViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The class is abstract because every member is a Binds declaration, so Dagger generates the
 * wiring and never needs an instance of this module.
 */
@Module
internal abstract class ViewModelModule {

    /**
     * Requests for ViewModelProvider.Factory receive ViewModelFactory, so ViewModelFactory must
     * itself be injectable, for example through an Inject constructor, or the graph fails to
     * compile.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * IntoMap puts this binding into the map instead of exposing SplashViewModel directly as
     * ViewModel. Without it, several methods would bind the same ViewModel type and Dagger would
     * reject the duplicate. The ViewModelKey value becomes the map key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    internal abstract fun splashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecordingViewModel::class)
    internal abstract fun recordingViewModel(viewModel: RecordingViewModel): ViewModel

    /**
     * Each key must be unique across the map. Two methods with the same ViewModelKey class make
     * Dagger report a duplicate key at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChromeosTrimViewModel::class)
    internal abstract fun chromeosTrimViewModel(viewModel: ChromeosTrimViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChromeosDownloadingVideoModalViewModel::class)
    internal abstract fun chromeosDownloadingVideoModalViewModel(viewModel: ChromeosDownloadingVideoModalViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoViewModel::class)
    internal abstract fun videoViewModel(viewModel: VideoViewModel): ViewModel

    /**
     * These bindings carry no scope annotation, so this module adds no caching of its own. How
     * long an instance lives depends on the class's own annotations and on whoever requests the
     * map value.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VideoListViewModel::class)
    internal abstract fun videoListViewModel(viewModel: VideoListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoPagerViewModel::class)
    internal abstract fun videoPagerViewModel(viewModel: VideoPagerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoDetailViewModel::class)
    internal abstract fun videoDetailViewModel(viewModel: VideoDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UserViewModel::class)
    internal abstract fun userViewModel(viewModel: UserViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecordCameraViewModel::class)
    internal abstract fun recordCameraViewModel(viewModel: RecordCameraViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ManageRecordingViewModel::class)
    internal abstract fun manageRecordingViewModel(viewModel: ManageRecordingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecordingDetailsViewModel::class)
    internal abstract fun recordingDetailsViewModel(viewModel: RecordingDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TrimViewModel::class)
    internal abstract fun trimViewModel(viewModel: TrimViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideosSelectionViewModel::class)
    internal abstract fun videosSelectionViewModel(viewModel: VideosSelectionViewModel): ViewModel

    /**
     * The parameter type must be a subclass of ViewModel and must be obtainable from the graph. A
     * view model whose constructor needs a binding that nothing provides fails the build instead
     * of failing at runtime.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VideoEditViewModel::class)
    internal abstract fun videoEditViewModel(viewModel: VideoEditViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoPreviewViewModel::class)
    internal abstract fun videoPreviewViewModel(viewModel: VideoPreviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoViewViewModel::class)
    internal abstract fun videoViewViewModel(viewModel: VideoViewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SpeedViewModel::class)
    internal abstract fun speedViewModel(viewModel: SpeedViewModel): ViewModel

    /**
     * The order of these declarations has no effect, because Dagger builds the map from all
     * entries regardless of where they appear in the module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InAppPurchaseViewModel::class)
    internal abstract fun inAppPurchaseViewModel(viewModel: InAppPurchaseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MusicViewModel::class)
    internal abstract fun musicViewModel(viewModel: MusicViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MusicCategoriesViewModel::class)
    internal abstract fun musicCategoriesViewModel(viewModel: MusicCategoriesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FilterViewModel::class)
    internal abstract fun filterViewModel(viewModel: FilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BlurViewModel::class)
    internal abstract fun blurViewModel(viewModel: BlurViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MultiOverlayViewModel::class)
    internal abstract fun multiOverlayViewModel(viewModel: MultiOverlayViewModel): ViewModel

    /**
     * Only the key class decides lookup, and the method name plays no part in the map, so
     * videoFaceCamViewModel still registers FacecamViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FacecamViewModel::class)
    internal abstract fun videoFaceCamViewModel(viewModel: FacecamViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NarrateViewModel::class)
    internal abstract fun narrateViewModel(viewModel: NarrateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CropViewModel::class)
    internal abstract fun cropViewModel(viewModel: CropViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OverlayTextViewModel::class)
    internal abstract fun overlayTextViewModel(viewModel: OverlayTextViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InsertVideosViewModel::class)
    internal abstract fun insertVideosViewModel(viewModel: InsertVideosViewModel): ViewModel

    /**
     * In the same way, filePickerViewModel registers under ExistingRecordingsViewModel's class.
     * Renaming the method changes nothing at runtime, but changing the key class does.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ExistingRecordingsViewModel::class)
    internal abstract fun filePickerViewModel(viewModel: ExistingRecordingsViewModel): ViewModel

    /**
     * This entry is likewise found under StockViewModel::class, whatever the method is called.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StockViewModel::class)
    internal abstract fun insertVideoOptionsViewModel(viewModel: StockViewModel): ViewModel

    /**
     * Entries from other modules installed in the same component join this same map when they use
     * the same key and value types.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    internal abstract fun settingsViewModel(viewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountSettingViewModel::class)
    internal abstract fun accountSettingViewModel(viewModel: AccountSettingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ControlSettingsViewModel::class)
    internal abstract fun controlSettingsViewModel(viewModel: ControlSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionViewModel::class)
    internal abstract fun subscriptionViewModel(viewModel: SubscriptionViewModel): ViewModel

    /**
     * Removing a binding here leaves that view model out of the map, so a lookup by its class then
     * finds no entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SharingToSOMViewModel::class)
    internal abstract fun sharingToSOMViewModel(viewModel: SharingToSOMViewModel): ViewModel
}
