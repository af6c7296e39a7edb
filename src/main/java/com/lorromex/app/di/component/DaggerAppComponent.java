/*
 * Wires the app's object graph and fills injected fields on the application, two activities, three
 * services and every fragment or dialog hosted by SOMActivity. Builder.build passes the
 * Application into AppComponentImpl, whose initialize turns every binding into a Provider, many
 * wrapped in DoubleCheck so the first result is kept and shared. App.inject installs a dispatching
 * injector over five activity and service classes. SOMActivity's subcomponent adds a 55-entry map
 * that also covers its fragments and dialogs. Each child subcomponent reads the shared providers
 * only when inject runs, so every screen holds the same repositories, managers and network
 * clients.
 */
package com.lorromex.app.di.component;

import android.app.Application;
import android.media.projection.MediaProjectionManager;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.lorromex.app.App;
import com.lorromex.app.App_MembersInjector;
import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.AmplitudeLogger_Factory;
import com.lorromex.app.data.DownloadRepository;
import com.lorromex.app.data.DownloadRepository_Factory;
import com.lorromex.app.data.SharingRepository;
import com.lorromex.app.data.SharingRepository_Factory;
import com.lorromex.app.data.StockRepository;
import com.lorromex.app.data.StockRepository_Factory;
import com.lorromex.app.data.UserRepository;
import com.lorromex.app.data.UserRepository_Factory;
import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.VideoRepository_Factory;
import com.lorromex.app.data.local.AppDatabase;
import com.lorromex.app.data.local.FileManager;
import com.lorromex.app.data.local.FileManager_Factory;
import com.lorromex.app.data.local.PreferenceManager;
import com.lorromex.app.data.local.SharedUserDao;
import com.lorromex.app.data.local.UserDao;
import com.lorromex.app.data.local.VideoDao;
import com.lorromex.app.data.remote.DownloadService;
import com.lorromex.app.data.remote.SharedUserService;
import com.lorromex.app.data.remote.SharedVideoUploadService;
import com.lorromex.app.data.remote.StockService;
import com.lorromex.app.data.remote.SubscriptionService;
import com.lorromex.app.data.remote.UploadService;
import com.lorromex.app.data.remote.UserService;
import com.lorromex.app.data.remote.VideoService;
import com.lorromex.app.di.ViewModelFactory;
import com.lorromex.app.di.ViewModelFactory_Factory;
import com.lorromex.app.di.module.ActivityBindingModule_AudioService;
import com.lorromex.app.di.module.ActivityBindingModule_BubbleService;
import com.lorromex.app.di.module.ActivityBindingModule_MainActivity;
import com.lorromex.app.di.module.ActivityBindingModule_RecordingService;
import com.lorromex.app.di.module.ActivityBindingModule_TranslucentRecordingActivity;
import com.lorromex.app.di.module.NetModule;
import com.lorromex.app.di.module.NetModule_ProvideBaseUrlFactory;
import com.lorromex.app.di.module.NetModule_ProvideGsonFactory;
import com.lorromex.app.di.module.NetModule_ProvideLoggingInterceptorFactory;
import com.lorromex.app.di.module.NetModule_ProvideOkHttpFactory;
import com.lorromex.app.di.module.NetModule_ProvideOkHttpSharedVideoUploadClientFactory;
import com.lorromex.app.di.module.NetModule_ProvideOkHttpStockClientFactory;
import com.lorromex.app.di.module.NetModule_ProvideOkHttpUploadClientFactory;
import com.lorromex.app.di.module.NetModule_ProvidePrefferenceFactory;
import com.lorromex.app.di.module.NetModule_ProvideRetrofitFactory;
import com.lorromex.app.di.module.NetModule_ProvideSharedVideoUploadRetrofitFactory;
import com.lorromex.app.di.module.NetModule_ProvideStockApiTokenFactory;
import com.lorromex.app.di.module.NetModule_ProvideStockRetrofitFactory;
import com.lorromex.app.di.module.NetModule_ProvideUploadRetrofitFactory;
import com.lorromex.app.di.module.NetModule_ProvideUserAgentInterceptorFactory;
import com.lorromex.app.di.module.NetModule_ProvideUserSpecsInterceptorFactory;
import com.lorromex.app.di.module.NetModule_UserAgentFactory;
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
import com.lorromex.app.di.module.ScreencastModule;
import com.lorromex.app.di.module.ScreencastModule_ProvideMediaProjectionManagerFactory;
import com.lorromex.app.di.module.ScreencastModule_ProvideRecordingSessionFactory;
import com.lorromex.app.di.module.ScreencastModule_ProvideVoiceRecorderFactory;
import com.lorromex.app.di.module.ServicesModule;
import com.lorromex.app.di.module.ServicesModule_ProvideAsyncDownloadServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideAsyncSharedUserServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideAsyncSharedVideoUploadServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideAsyncStockServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideAsyncSubscriptionServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideAsyncUploadServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideAsyncUserServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideAsyncVideoServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideDownloadServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideSharedUserServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideSharedVideoUploadServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideStockServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideSubscriptionServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideUploadServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideUserServiceFactory;
import com.lorromex.app.di.module.ServicesModule_ProvideVideoServiceFactory;
import com.lorromex.app.di.module.StorageModule;
import com.lorromex.app.di.module.StorageModule_ProvideAsyncSharedUserDaoFactory;
import com.lorromex.app.di.module.StorageModule_ProvideAsyncUserDaoFactory;
import com.lorromex.app.di.module.StorageModule_ProvideAsyncVideoDaoFactory;
import com.lorromex.app.di.module.StorageModule_ProvideDatabaseFactory;
import com.lorromex.app.di.module.StorageModule_ProvideSharedUserDaoFactory;
import com.lorromex.app.di.module.StorageModule_ProvideUserDaoFactory;
import com.lorromex.app.di.module.StorageModule_ProvideVideoDaoFactory;
import com.lorromex.app.editing.ConfirmCancelDialogFragment;
import com.lorromex.app.editing.ConfirmSavingDialogFragment;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.Editor_Factory;
import com.lorromex.app.editing.VideoEditFragment;
import com.lorromex.app.editing.VideoEditFragment_MembersInjector;
import com.lorromex.app.editing.VideoEditViewModel;
import com.lorromex.app.editing.VideoEditViewModel_Factory;
import com.lorromex.app.editing.adjustments.AdjustmentsFragment;
import com.lorromex.app.editing.adjustments.AdjustmentsFragment_MembersInjector;
import com.lorromex.app.editing.crop.CropFragment;
import com.lorromex.app.editing.crop.CropViewModel;
import com.lorromex.app.editing.crop.CropViewModel_Factory;
import com.lorromex.app.editing.effects.EffectsFragment;
import com.lorromex.app.editing.effects.EffectsFragment_MembersInjector;
import com.lorromex.app.editing.facecam.FacecamFragment;
import com.lorromex.app.editing.facecam.FacecamFragment_MembersInjector;
import com.lorromex.app.editing.facecam.FacecamViewModel;
import com.lorromex.app.editing.facecam.FacecamViewModel_Factory;
import com.lorromex.app.editing.filter.FilterFragment;
import com.lorromex.app.editing.filter.FilterFragment_MembersInjector;
import com.lorromex.app.editing.filter.FilterViewModel;
import com.lorromex.app.editing.filter.FilterViewModel_Factory;
import com.lorromex.app.editing.insert.ExistingRecordingsFragment;
import com.lorromex.app.editing.insert.ExistingRecordingsViewModel;
import com.lorromex.app.editing.insert.ExistingRecordingsViewModel_Factory;
import com.lorromex.app.editing.insert.InsertVideosFragment;
import com.lorromex.app.editing.insert.InsertVideosFragment_MembersInjector;
import com.lorromex.app.editing.insert.InsertVideosViewModel;
import com.lorromex.app.editing.insert.InsertVideosViewModel_Factory;
import com.lorromex.app.editing.insert.StockViewModel;
import com.lorromex.app.editing.insert.StockViewModel_Factory;
import com.lorromex.app.editing.insert.VideosSelectionFragment;
import com.lorromex.app.editing.insert.VideosSelectionViewModel;
import com.lorromex.app.editing.insert.VideosSelectionViewModel_Factory;
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment;
import com.lorromex.app.editing.music.InAppPurchaseFragment;
import com.lorromex.app.editing.music.InAppPurchaseFragment_MembersInjector;
import com.lorromex.app.editing.music.InAppPurchaseViewModel;
import com.lorromex.app.editing.music.InAppPurchaseViewModel_Factory;
import com.lorromex.app.editing.music.MusicCategoriesFragment;
import com.lorromex.app.editing.music.MusicCategoriesFragment_MembersInjector;
import com.lorromex.app.editing.music.MusicCategoriesViewModel;
import com.lorromex.app.editing.music.MusicCategoriesViewModel_Factory;
import com.lorromex.app.editing.music.MusicFragment;
import com.lorromex.app.editing.music.MusicFragment_MembersInjector;
import com.lorromex.app.editing.music.MusicSelectionFragment;
import com.lorromex.app.editing.music.MusicSelectionFragment_MembersInjector;
import com.lorromex.app.editing.music.MusicViewModel;
import com.lorromex.app.editing.music.MusicViewModel_Factory;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.editing.music.model.BillingManager_Factory;
import com.lorromex.app.editing.narrate.NarrateFragment;
import com.lorromex.app.editing.narrate.NarrateFragment_MembersInjector;
import com.lorromex.app.editing.narrate.NarrateViewModel;
import com.lorromex.app.editing.narrate.NarrateViewModel_Factory;
import com.lorromex.app.editing.narrate.VoiceRecorder;
import com.lorromex.app.editing.overlay.BlurFragment;
import com.lorromex.app.editing.overlay.BlurFragment_MembersInjector;
import com.lorromex.app.editing.overlay.BlurViewModel;
import com.lorromex.app.editing.overlay.BlurViewModel_Factory;
import com.lorromex.app.editing.overlay.ColorPickerDialogFragment;
import com.lorromex.app.editing.overlay.MultiOverlayViewModel;
import com.lorromex.app.editing.overlay.MultiOverlayViewModel_Factory;
import com.lorromex.app.editing.overlay.OverlayFragment;
import com.lorromex.app.editing.overlay.OverlayFragment_MembersInjector;
import com.lorromex.app.editing.overlay.OverlayTextViewModel;
import com.lorromex.app.editing.overlay.OverlayTextViewModel_Factory;
import com.lorromex.app.editing.speed.SpeedFragment;
import com.lorromex.app.editing.speed.SpeedFragment_MembersInjector;
import com.lorromex.app.editing.speed.SpeedViewModel;
import com.lorromex.app.editing.speed.SpeedViewModel_Factory;
import com.lorromex.app.editing.trim.ChromeosTrimFragment;
import com.lorromex.app.editing.trim.ChromeosTrimFragment_MembersInjector;
import com.lorromex.app.editing.trim.ChromeosTrimViewModel;
import com.lorromex.app.editing.trim.ChromeosTrimViewModel_Factory;
import com.lorromex.app.editing.trim.TrimFragment;
import com.lorromex.app.editing.trim.TrimFragment_MembersInjector;
import com.lorromex.app.editing.trim.TrimViewModel;
import com.lorromex.app.editing.trim.TrimViewModel_Factory;
import com.lorromex.app.preview.DeletePreviewDialogFragment;
import com.lorromex.app.preview.VideoPreviewFragment;
import com.lorromex.app.preview.VideoPreviewFragment_MembersInjector;
import com.lorromex.app.preview.VideoPreviewViewModel;
import com.lorromex.app.preview.VideoPreviewViewModel_Factory;
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment;
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment_MembersInjector;
import com.lorromex.app.recording.InternalAudioRecordingService;
import com.lorromex.app.recording.ManageRecordingFragment;
import com.lorromex.app.recording.ManageRecordingViewModel;
import com.lorromex.app.recording.ManageRecordingViewModel_Factory;
import com.lorromex.app.recording.RecordCameraFragment;
import com.lorromex.app.recording.RecordCameraFragment_MembersInjector;
import com.lorromex.app.recording.RecordCameraViewModel;
import com.lorromex.app.recording.RecordCameraViewModel_Factory;
import com.lorromex.app.recording.RecordingDetailsFragment;
import com.lorromex.app.recording.RecordingDetailsViewModel;
import com.lorromex.app.recording.RecordingDetailsViewModel_Factory;
import com.lorromex.app.recording.RecordingService;
import com.lorromex.app.recording.RecordingService_MembersInjector;
import com.lorromex.app.recording.RecordingSession;
import com.lorromex.app.recording.RecordingTypeDialog;
import com.lorromex.app.recording.RecordingViewModel;
import com.lorromex.app.recording.RecordingViewModel_Factory;
import com.lorromex.app.recording.SOMService;
import com.lorromex.app.recording.SOMService_MembersInjector;
import com.lorromex.app.recording.TranslucentRecordingActivity;
import com.lorromex.app.recording.TranslucentRecordingActivity_MembersInjector;
import com.lorromex.app.recording.VideoRecorder;
import com.lorromex.app.recording.VideoRecorder_Factory;
import com.lorromex.app.recording.chromeos.ChromeosRecordingCheckListModal;
import com.lorromex.app.recording.chromeos.ChromeosRecordingCheckListModal_MembersInjector;
import com.lorromex.app.recording.chromeos.WebCamRecorder;
import com.lorromex.app.recording.chromeos.WebCamRecorder_Factory;
import com.lorromex.app.settings.AccountSettingViewModel;
import com.lorromex.app.settings.AccountSettingViewModel_Factory;
import com.lorromex.app.settings.ChromeosControlSettingsFragment;
import com.lorromex.app.settings.ControlSettingsFragment;
import com.lorromex.app.settings.ControlSettingsViewModel;
import com.lorromex.app.settings.ControlSettingsViewModel_Factory;
import com.lorromex.app.settings.DisconnectDialogFragment;
import com.lorromex.app.settings.DisconnectDialogFragment_MembersInjector;
import com.lorromex.app.settings.FragmentDeleteAccount;
import com.lorromex.app.settings.SettingsFragment;
import com.lorromex.app.settings.SettingsFragment_MembersInjector;
import com.lorromex.app.settings.SettingsViewModel;
import com.lorromex.app.settings.SettingsViewModel_Factory;
import com.lorromex.app.settings.TransferRecordingFragment;
import com.lorromex.app.settings.TransferRecordingFragment_MembersInjector;
import com.lorromex.app.settings.VideoViewFragment;
import com.lorromex.app.settings.VideoViewFragment_MembersInjector;
import com.lorromex.app.settings.VideoViewViewModel;
import com.lorromex.app.settings.VideoViewViewModel_Factory;
import com.lorromex.app.splash.SplashFragment;
import com.lorromex.app.splash.SplashFragment_MembersInjector;
import com.lorromex.app.splash.SplashViewModel;
import com.lorromex.app.splash.SplashViewModel_Factory;
import com.lorromex.app.sync.SyncManager;
import com.lorromex.app.sync.SyncManager_Factory;
import com.lorromex.app.sync.UserViewModel;
import com.lorromex.app.sync.UserViewModel_Factory;
import com.lorromex.app.ui.SOMActivity;
import com.lorromex.app.ui.SOMActivity_MembersInjector;
import com.lorromex.app.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseDialogFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;
import com.lorromex.app.user.SubscriptionViewModel;
import com.lorromex.app.user.SubscriptionViewModel_Factory;
import com.lorromex.app.util.Navigator;
import com.lorromex.app.util.Navigator_Factory;
import com.lorromex.app.util.UpdateManager;
import com.lorromex.app.util.UpdateManager_Factory;
import com.lorromex.app.videos.DeleteRecordingDialogFragment;
import com.lorromex.app.videos.ImportDetailsBottomSheetFragment;
import com.lorromex.app.videos.MigrationBottomSheetFragment;
import com.lorromex.app.videos.MigrationBottomSheetFragment_MembersInjector;
import com.lorromex.app.videos.OpenH264DialogFragment;
import com.lorromex.app.videos.OpenH264Loader;
import com.lorromex.app.videos.OpenH264Loader_Factory;
import com.lorromex.app.videos.RateUsDialogFragment;
import com.lorromex.app.videos.RateUsDialogFragment_MembersInjector;
import com.lorromex.app.videos.SharingToSOMDialogFragment;
import com.lorromex.app.videos.SharingToSOMViewModel;
import com.lorromex.app.videos.SharingToSOMViewModel_Factory;
import com.lorromex.app.videos.VideoDetailFragment;
import com.lorromex.app.videos.VideoDetailViewModel;
import com.lorromex.app.videos.VideoDetailViewModel_Factory;
import com.lorromex.app.videos.VideoListFragment;
import com.lorromex.app.videos.VideoListFragment_MembersInjector;
import com.lorromex.app.videos.VideoListViewModel;
import com.lorromex.app.videos.VideoListViewModel_Factory;
import com.lorromex.app.videos.VideoPagerFragment;
import com.lorromex.app.videos.VideoPagerFragment_MembersInjector;
import com.lorromex.app.videos.VideoPagerViewModel;
import com.lorromex.app.videos.VideoPagerViewModel_Factory;
import com.lorromex.app.videos.VideoSharingDialogFragment;
import com.lorromex.app.videos.VideoViewModel;
import com.lorromex.app.videos.VideoViewModel_Factory;
import com.lorromex.app.videos.chromeos.ChromeosDownloadingVideoModal;
import com.lorromex.app.videos.chromeos.ChromeosDownloadingVideoModalViewModel;
import com.lorromex.app.videos.chromeos.ChromeosDownloadingVideoModalViewModel_Factory;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.util.Map;
import javax.inject.Provider;

// Dagger component: the subcomponent implementations and factories inject the fragments,
// wiring their members from the app component and the activity subcomponent.
/**
 * Root of the injection graph. Each nested factory builds a subcomponent for exactly one activity
 * or fragment type, and each subcomponent fills that instance's fields from providers held by
 * AppComponentImpl.
 *
 * Root of the Dagger object graph. Each screen or service class gets a Factory/SubcomponentImpl
 * pair below. Factories hold only their parent graphs, and each create call builds a fresh
 * subcomponent bound to one target instance.
 *
 * Holds the dependency graph for the app; the nested subcomponent below draws its activity and
 * service factories from the app-level graph it is created with.
 *
 * Top-level holder for the app's dependency graph. The activity-level subcomponent nested here
 * builds one factory provider per fragment or dialog the activity can host.
 *
 * Root of the injection graph: app-wide bindings live in AppComponentImpl, and each Android class
 * gets a subcomponent whose factory hands it the parent graph. Fragments and dialogs opened from
 * SOMActivity go through that activity's subcomponent, so they can reach its dispatching injector
 * as well as app-wide providers.
 *
 * Holds one factory and one subcomponent per fragment type reached through the activity
 * subcomponent. Every subcomponent shares the same AppComponentImpl, so each app-level provider is
 * read from a single graph no matter which fragment asks for it.
 *
 * Subcomponent bindings for the fragments and dialogs hosted by the activity subcomponent. Each
 * pairs a Factory, which takes the fragment instance, with an Impl that performs member injection.
 * Every Impl shares its parent AppComponentImpl and SOMActivitySubcomponentImpl, so the injected
 * values come from those same parent graphs.
 *
 * Entry point for the application-wide dependency graph. All bindings live in the nested
 * implementation class, which is built once per Application instance.
 *
 * Dagger component implementation; each nested class supplies dependencies for one scope level,
 * and fragment subcomponents reach app-wide bindings through the app component they hold.
 *
 * Unchecked and raw-type warnings are suppressed for the whole class, so a new type-unsafe cast
 * added anywhere inside will also compile silently.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  // Private, so no instance of the outer class ever exists; everything is reached through the
  // static builder() and the nested implementation that it builds.
  private DaggerAppComponent() {
  }

  // Returns a new Builder on every call. Two components built from two builders share no cached
  // instances, because each build creates its own AppComponentImpl with its own DoubleCheck
  // providers.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Subcomponent that fills one VideosSelectionFragment. It owns no providers: the AndroidInjector
  // comes from the SOMActivity subcomponent that created its factory, and every other value comes
  // from the app graph.
  private static final class VideosSelectionFragmentSubcomponentImpl implements SOMActivityModule_VideosSelectionFragment.VideosSelectionFragmentSubcomponent {
    private final VideosSelectionFragmentSubcomponentImpl videosSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    /**
     * Only the two parent references are kept. No provider is read here, so building the
     * subcomponent costs almost nothing and every lookup waits until inject runs.
     */
    private VideosSelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, VideosSelectionFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    /**
     * The entry the dispatching injector calls. The helper's return value is dropped because the
     * fields are set on the passed object itself.
     */
    @Override
    public void inject(VideosSelectionFragment fragment) {
      injectVideosSelectionFragment(fragment);
    }

    /**
     * Sets DaggerFragment's injector first, then the four BaseFragment fields: view model factory,
     * preference manager, logger and billing manager. VideosSelectionFragment receives nothing
     * beyond those base values.
     */
    private VideosSelectionFragment injectVideosSelectionFragment(VideosSelectionFragment instance) {
      // dispatchingAndroidInjectorOfObject builds a new injector over the activity's 55-entry map
      // on each call, so this fragment can pass injection on to its own children using the same
      // activity-level bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // viewModelFactoryProvider is wrapped in DoubleCheck, so this is the same ViewModelFactory
      // object that every other screen in the app receives.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }

  // Factory registered for VideosSelectionFragment.class in the activity map. It captures both
  // parent graphs and builds one new subcomponent on each create call.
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
      // A null fragment is rejected with NullPointerException before any subcomponent object is
      // built.
      Preconditions.checkNotNull(fragment);
      return new VideosSelectionFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for VideoViewFragment. Unlike most fragments here it gets no preference manager,
  // logger or billing manager: only the injector and a view model factory.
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

    /**
     * The view model factory is set through VideoViewFragment_MembersInjector, not
     * BaseFragment_MembersInjector. A change to the field set that BaseFragment's injector fills
     * does not reach this fragment.
     */
    private VideoViewFragment injectVideoViewFragment(VideoViewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // This is the same DoubleCheck-cached ViewModelFactory that the activity and all other
      // screens receive.
      VideoViewFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // The activity map entry for VideoViewFragment.class reaches this factory through
  // videoViewFragmentSubcomponentFactoryProvider, which creates a new factory object on each get.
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
      // A null argument throws NullPointerException here, before the subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new VideoViewFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for VideoSharingDialogFragment. The dialog goes through the DaggerDialogFragment
  // and BaseDialogFragment injectors instead of the fragment ones.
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

    /**
     * Only two fields are set: the dialog's AndroidInjector and BaseDialogFragment's view model
     * factory. No preference manager or logger is injected into this dialog.
     */
    private VideoSharingDialogFragment injectVideoSharingDialogFragment(
        VideoSharingDialogFragment instance) {
      // The injector comes from the activity subcomponent, so anything nested in this dialog
      // resolves against the same 55 class keys as the activity's fragments.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builds one VideoSharingDialogFragment subcomponent per dialog instance. The factory itself is
  // recreated whenever its provider is read.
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
      // A null dialog is rejected with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new VideoSharingDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for VideoPreviewFragment. It sets the four BaseFragment values plus a repository,
  // a file manager and a navigator.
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
     * The order follows the class chain: DaggerFragment, then BaseFragment, then
     * VideoPreviewFragment. Every value comes from a DoubleCheck provider, so the repository, file
     * manager and navigator are the same objects VideoPreviewViewModel is built with.
     */
    private VideoPreviewFragment injectVideoPreviewFragment(VideoPreviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // On first use, videoRepositoryProvider.get() builds VideoRepository from its ten providers.
      // That also builds the video, upload, download and shared-upload services and the video DAO
      // chain if nothing has built them yet.
      VideoPreviewFragment_MembersInjector.injectVideoRepository(instance, appComponentImpl.videoRepositoryProvider.get());
      VideoPreviewFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      // Navigator is built from the application alone and cached. The graph never hands it this
      // fragment.
      VideoPreviewFragment_MembersInjector.injectNavigator(instance, appComponentImpl.navigatorProvider.get());
      return instance;
    }
  }

  // Bound to VideoPreviewFragment.class through videoPreviewFragmentSubcomponentFactoryProvider.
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
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(fragment);
      return new VideoPreviewFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for VideoPreviewChromeFragment. It has the largest field set of the preview
  // screens: five subclass fields on top of the four from BaseFragment.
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

    /**
     * The preference manager is injected twice, once as BaseFragment's prefManager and once as
     * this class's preferenceManager. Both get the same object, because providePrefferenceProvider
     * caches its first result.
     */
    private VideoPreviewChromeFragment injectVideoPreviewChromeFragment(
        VideoPreviewChromeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      VideoPreviewChromeFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      VideoPreviewChromeFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      // VideoRecorder is the cached instance that SOMActivity, SOMService, SettingsFragment,
      // VideoListFragment and TranslucentRecordingActivity also receive, so all of them hold one
      // recorder object.
      VideoPreviewChromeFragment_MembersInjector.injectVideoRecorder(instance, appComponentImpl.videoRecorderProvider.get());
      VideoPreviewChromeFragment_MembersInjector.injectNavigator(instance, appComponentImpl.navigatorProvider.get());
      VideoPreviewChromeFragment_MembersInjector.injectVideoRepository(instance, appComponentImpl.videoRepositoryProvider.get());
      return instance;
    }
  }

  // Each create pairs a new subcomponent with this activity's graph. The factory keeps no state
  // per fragment.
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
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new VideoPreviewChromeFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for VideoPagerFragment, declared under SOMActivityModule_VideoDetailFragment. The
  // module name and the injected class differ, and the activity map keys this by
  // VideoPagerFragment.class.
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

    /**
     * Sets the four BaseFragment values plus a FileManager. The file manager is the single cached
     * instance built from the application.
     */
    private VideoPagerFragment injectVideoPagerFragment(VideoPagerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      VideoPagerFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  // Reached through videoPagerFragmentSubcomponentFactoryProvider, keyed by
  // VideoPagerFragment.class.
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
      // A null pager fragment is rejected with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new VideoPagerFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for VideoListFragment. Besides the base values it gets recording collaborators: a
  // VideoRecorder and the RecordingSession.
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
     * Eight fields follow the injector. preferenceManager repeats BaseFragment's prefManager and
     * receives the same cached object.
     */
    private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      VideoListFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      VideoListFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      VideoListFragment_MembersInjector.injectVideoRecorder(instance, appComponentImpl.videoRecorderProvider.get());
      // provideRecordingSessionProvider is wrapped in DoubleCheck. This is the same
      // RecordingSession that SOMActivity, both recording services, SettingsFragment,
      // RecordCameraFragment and FacecamFragment receive, and that VideoRecorder was built with.
      VideoListFragment_MembersInjector.injectRecordingSession(instance, appComponentImpl.provideRecordingSessionProvider.get());
      return instance;
    }
  }

  // Bound to VideoListFragment.class, the second fragment key in the activity map.
  private static final class VideoListFragmentSubcomponentFactory implements SOMActivityModule_VideoListFragment.VideoListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private VideoListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_VideoListFragment.VideoListFragmentSubcomponent create(
        VideoListFragment fragment) {
      // A null list fragment throws NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new VideoListFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Factory for VideoDetailFragment, declared under SOMActivityModule_VideoListDetailFragment. The
  // names cross: the module called VideoDetailFragment binds VideoPagerFragment, while this module
  // binds VideoDetailFragment.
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
      // A null fragment is rejected with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new VideoDetailFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for VideoDetailFragment. It sets nothing beyond the base-class values.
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
     * Only the DaggerFragment injector and BaseFragment's four values. VideoDetailViewModel, which
     * the injected factory can create, comes from a factory with no dependencies.
     */
    private VideoDetailFragment injectVideoDetailFragment(VideoDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }

  // Factory keyed by VideoEditFragment.class in the activity map.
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
      // A null edit fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new VideoEditFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for VideoEditFragment: the base values plus a file manager and a second handle on
  // the preference manager.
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
     * No Editor is set on this fragment directly. VideoEditViewModel, which the injected factory
     * can build, is the binding made with the shared Editor, the Application and preferences.
     */
    private VideoEditFragment injectVideoEditFragment(VideoEditFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      VideoEditFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      // This is the same PreferenceManager instance that was set as prefManager three lines
      // earlier.
      VideoEditFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  // Factory for TrimFragment. A new one is created whenever
  // trimFragmentSubcomponentFactoryProvider is read.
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
      // A null trim fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new TrimFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for TrimFragment. It adds only a FileManager to the base values.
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
     * TrimViewModel, which the injected factory can create, is built from the shared Editor alone,
     * so it holds the same Editor as the other editing view models.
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

  // Factory for SpeedFragment. Its parameter is named arg0 but is checked and passed on like the
  // fragment arguments elsewhere.
  private static final class SpeedFragmentSubcomponentFactory implements SOMActivityModule_SpeedFragment.SpeedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private SpeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_SpeedFragment.SpeedFragmentSubcomponent create(SpeedFragment arg0) {
      // Throws NullPointerException on null, so no subcomponent is built for a missing fragment.
      Preconditions.checkNotNull(arg0);
      return new SpeedFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, arg0);
    }
  }

  // Subcomponent for SpeedFragment. Like the trim screen, it adds a FileManager to the base
  // values.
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
     * SpeedViewModel's provider is not cached, so each get builds a new view model around the one
     * shared Editor.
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

  // Factory for SplashFragment, the first key in the activity map after the five activity and
  // service entries.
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
      // A null splash fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new SplashFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for SplashFragment. It receives the SyncManager and the Editor as well as the
  // base values.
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
     * Both extra fields come from DoubleCheck providers. If nothing has asked for them yet, this
     * splash injection is what builds them.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // The first syncManagerProvider.get() pulls in the application, preference manager,
      // UserRepository and VideoRepository, and through those the user and video network services
      // and DAOs.
      SplashFragment_MembersInjector.injectSyncManager(instance, appComponentImpl.syncManagerProvider.get());
      // Editor is built from the application and the FileManager. It is the same instance that the
      // editing view models, SharingRepository and RecordingService receive.
      SplashFragment_MembersInjector.injectEditor(instance, appComponentImpl.editorProvider.get());
      return instance;
    }
  }

  // Factory for TransferRecordingFragment, created anew on every get of its provider.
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
      // A null fragment is rejected with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new TransferRecordingFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for TransferRecordingFragment. It adds a second preference handle and the
  // SyncManager.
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

    private TransferRecordingFragment injectTransferRecordingFragment(
        TransferRecordingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // injectPref sets a field separate from BaseFragment's prefManager, but with the same
      // PreferenceManager object.
      TransferRecordingFragment_MembersInjector.injectPref(instance, appComponentImpl.providePrefferenceProvider.get());
      // The member injector method is named injectSynManager. It receives the cached SyncManager,
      // the same one SOMActivity and SplashFragment get.
      TransferRecordingFragment_MembersInjector.injectSynManager(instance, appComponentImpl.syncManagerProvider.get());
      return instance;
    }
  }

  // Factory for TranslucentRecordingActivity. It holds only the app graph: this activity is a
  // sibling of SOMActivity, not a child, so it has no activity-level parent.
  private static final class TranslucentRecordingActivitySubcomponentFactory implements ActivityBindingModule_TranslucentRecordingActivity.TranslucentRecordingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TranslucentRecordingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_TranslucentRecordingActivity.TranslucentRecordingActivitySubcomponent create(
        TranslucentRecordingActivity activity) {
      // A null activity throws NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new TranslucentRecordingActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Subcomponent for TranslucentRecordingActivity, built straight from the app graph.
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
     * Sets three fields: an AndroidInjector, the VideoRecorder and the view model factory.
     */
    private TranslucentRecordingActivity injectTranslucentRecordingActivity(
        TranslucentRecordingActivity instance) {
      // The injector is the app-level one with only five class keys. A fragment attached to this
      // activity finds no entry for its class there, because fragment keys live only in
      // SOMActivity's map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // injectRecorder receives the shared VideoRecorder, the same object SOMActivity and
      // SOMService use.
      TranslucentRecordingActivity_MembersInjector.injectRecorder(instance, appComponentImpl.videoRecorderProvider.get());
      TranslucentRecordingActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Subcomponent for SharingToSOMDialogFragment, which is filled through
  // BaseBottomSheetDialogFragment's member injector.
  private static final class SharingToSOMDialogFragmentSubcomponentImpl implements SOMActivityModule_SharingToSOMDialogFragment.SharingToSOMDialogFragmentSubcomponent {
    private final SharingToSOMDialogFragmentSubcomponentImpl sharingToSOMDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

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
     * Sets three BaseBottomSheetDialogFragment fields and no AndroidInjector, so this sheet gets
     * no dispatching injector to pass on to anything nested in it.
     */
    private SharingToSOMDialogFragment injectSharingToSOMDialogFragment(SharingToSOMDialogFragment instance) {
      // The injected factory can build SharingToSOMViewModel. Its map provider is not wrapped in
      // DoubleCheck, so each get creates a new view model over the shared repositories.
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      return instance;
    }
  }

  // Factory for SharingToSOMDialogFragment, keyed by its class in the activity map.
  private static final class SharingToSOMDialogFragmentSubcomponentFactory implements SOMActivityModule_SharingToSOMDialogFragment.SharingToSOMDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private SharingToSOMDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_SharingToSOMDialogFragment.SharingToSOMDialogFragmentSubcomponent create(SharingToSOMDialogFragment arg0) {
      // A null argument throws NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new SharingToSOMDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, arg0);
    }
  }

  // Subcomponent for SettingsFragment, which combines storage, preference and recording
  // collaborators.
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
     * Sets the base values, then four subclass fields: FileManager, a second preference handle,
     * VideoRecorder and RecordingSession.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      SettingsFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      SettingsFragment_MembersInjector.injectPref(instance, appComponentImpl.providePrefferenceProvider.get());
      SettingsFragment_MembersInjector.injectVideoRecorder(instance, appComponentImpl.videoRecorderProvider.get());
      // RecordingSession and VideoRecorder are the cached instances also held by SOMActivity and
      // SOMService, so this screen and those components share one object of each.
      SettingsFragment_MembersInjector.injectRecordingSession(instance, appComponentImpl.provideRecordingSessionProvider.get());
      return instance;
    }
  }

  // Factory for SettingsFragment. Its arg0 parameter is the fragment.
  private static final class SettingsFragmentSubcomponentFactory implements SOMActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_SettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment arg0) {
      // A null settings fragment throws NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, arg0);
    }
  }

  // Subcomponent for SOMService, declared under ActivityBindingModule_BubbleService. Its only
  // parent is the app graph, and it sets no AndroidInjector.
  private static final class SOMServiceSubcomponentImpl implements ActivityBindingModule_BubbleService.SOMServiceSubcomponent {
    private final SOMServiceSubcomponentImpl sOMServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SOMServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMService appParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SOMService arg0) {
      injectSOMService(arg0);
    }

    /**
     * Sets seven fields, all from DoubleCheck providers, so the service holds the same preference
     * manager, session, repository, recorders, file manager and logger as the activity.
     */
    private SOMService injectSOMService(SOMService instance) {
      SOMService_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      SOMService_MembersInjector.injectRecordingSession(instance, appComponentImpl.provideRecordingSessionProvider.get());
      SOMService_MembersInjector.injectVideoRepository(instance, appComponentImpl.videoRepositoryProvider.get());
      SOMService_MembersInjector.injectRecorder(instance, appComponentImpl.videoRecorderProvider.get());
      SOMService_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      SOMService_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      // WebCamRecorder is built from FileManager and PreferenceManager and is assigned last in
      // AppComponentImpl.initialize. It is read only here and in RecordingService, at injection
      // time.
      SOMService_MembersInjector.injectWebCamRecorder(instance, appComponentImpl.webCamRecorderProvider.get());
      return instance;
    }
  }

  // Factory for SOMService, keyed by SOMService.class in both dispatching maps, since the activity
  // map copies the five app entries.
  private static final class SOMServiceSubcomponentFactory implements ActivityBindingModule_BubbleService.SOMServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SOMServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BubbleService.SOMServiceSubcomponent create(SOMService arg0) {
      // A null service throws NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new SOMServiceSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Activity-level subcomponent for the main activity. It holds one Provider per fragment or
   * dialog factory, so each screen's factory is resolved lazily through get(). A subcomponent is
   * created only when that screen is injected.
   * Graph scoped to one SOMActivity. It resolves which injector factory serves each activity,
   * service or fragment class that asks to be injected while this activity lives.
   * Subcomponent scoped to a single SOMActivity. Its provider fields stay null until initialize
   * runs, so no fragment or dialog may ask for its factory before then.
   * Subcomponent for SOMActivity, the parent of every fragment and dialog subcomponent here except
   * RecordingService. It keeps a reference to the app graph, so all providers read from it resolve
   * against the single AppComponentImpl.
   */
  private static final class SOMActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.SOMActivitySubcomponent {
    /**
     * Alias for this. The anonymous providers in initialize capture it, because inside those
     * classes this would mean the provider and not this activity graph.
     */
    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl = this;

    /**
     * The parent graph. Every value injected below this activity, apart from the AndroidInjector,
     * comes from here.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Each of the 50 factory provider fields from here on supplies one fragment or dialog factory.
     * None of them is set until initialize runs in the constructor.
     */
    private Provider<SOMActivityModule_ManageRecordingFragment.ManageRecordingFragmentSubcomponent.Factory> manageRecordingFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_DeletePreviewDialogFragment.DeletePreviewDialogFragmentSubcomponent.Factory> deletePreviewDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_DeleteRecordingDialogFragment.DeleteRecordingDialogFragmentSubcomponent.Factory> deleteRecordingDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_DisconnectDialogFragment.DisconnectDialogFragmentSubcomponent.Factory> disconnectDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_FragmentDeleteAccount.FragmentDeleteAccountSubcomponent.Factory> fragmentDeleteAccountSubcomponentFactoryProvider;

    /**
     * Declared under SOMActivityModule_MusicFragment but supplies the factory for
     * MusicCategoriesFragment. MusicFragment itself is bound under
     * SOMActivityModule_EditMusicFragment.
     */
    private Provider<SOMActivityModule_MusicFragment.MusicCategoriesFragmentSubcomponent.Factory> musicCategoriesFragmentSubcomponentFactoryProvider;

    /**
     * The module is InAppPurchaseMusicFragment, yet it yields
     * InAppPurchaseDialogFragmentSubcomponent. This provider is separate from the
     * InAppPurchaseFragment provider on the next field.
     * The field is declared under the InAppPurchaseMusicFragment module but typed as
     * InAppPurchaseDialogFragmentSubcomponent. The module name and the subcomponent name differ,
     * and both are used as they stand.
     */
    private Provider<SOMActivityModule_InAppPurchaseMusicFragment.InAppPurchaseDialogFragmentSubcomponent.Factory> inAppPurchaseDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_InAppPurchaseFragment.InAppPurchaseFragmentSubcomponent.Factory> inAppPurchaseFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_CropFragment.CropFragmentSubcomponent.Factory> cropFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ConfirmSavingDialogFragment.ConfirmSavingDialogFragmentSubcomponent.Factory> confirmSavingDialogFragmentSubcomponentFactoryProvider;

    /**
     * Module SOMActivityModule_VideoFaceCamFragment; the injected class is FacecamFragment.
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

    /**
     * The module spells Checklist and the subcomponent spells CheckListModal. Both are used as
     * they stand.
     */
    private Provider<SOMActivityModule_ChromeosRecordingChecklistModal.ChromeosRecordingCheckListModalSubcomponent.Factory> chromeosRecordingCheckListModalSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_MigrationBottomSheetFragment.MigrationBottomSheetFragmentSubcomponent.Factory> migrationBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ImportDetailsBottomSheetFragment.ImportDetailsBottomSheetFragmentSubcomponent.Factory> importDetailsBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_InsertVideosFragment.InsertVideosFragmentSubcomponent.Factory> insertVideosFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ExistingRecordingsFragment.ExistingRecordingsFragmentSubcomponent.Factory> existingRecordingsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent.Factory> colorPickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_SplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_NarrateFragment.NarrateFragmentSubcomponent.Factory> narrateFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_RecordingTypeDialog.RecordingTypeDialogSubcomponent.Factory> recordingTypeDialogSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_SpeedFragment.SpeedFragmentSubcomponent.Factory> speedFragmentSubcomponentFactoryProvider;

    /**
     * Module SOMActivityModule_OverlayTextFragment binds OverlayFragment.
     */
    private Provider<SOMActivityModule_OverlayTextFragment.OverlayFragmentSubcomponent.Factory> overlayFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_TrimFragment.TrimFragmentSubcomponent.Factory> trimFragmentSubcomponentFactoryProvider;

    /**
     * VideoDetailFragment comes from SOMActivityModule_VideoListDetailFragment, not from
     * SOMActivityModule_VideoDetailFragment.
     */
    private Provider<SOMActivityModule_VideoListDetailFragment.VideoDetailFragmentSubcomponent.Factory> videoDetailFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_RecordCameraFragment.RecordCameraFragmentSubcomponent.Factory> recordCameraFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_OpenH264DialogFragment.OpenH264DialogFragmentSubcomponent.Factory> openH264DialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_RateUsDialogFragment.RateUsDialogFragmentSubcomponent.Factory> rateUsDialogFragmentSubcomponentFactoryProvider;

    /**
     * Module SOMActivityModule_SelectSongFragment binds MusicSelectionFragment.
     */
    private Provider<SOMActivityModule_SelectSongFragment.MusicSelectionFragmentSubcomponent.Factory> musicSelectionFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_RecordingDetailsFragment.RecordingDetailsFragmentSubcomponent.Factory> recordingDetailsFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    /**
     * Module SOMActivityModule_EditMusicFragment binds MusicFragment.
     */
    private Provider<SOMActivityModule_EditMusicFragment.MusicFragmentSubcomponent.Factory> musicFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_SharingToSOMDialogFragment.SharingToSOMDialogFragmentSubcomponent.Factory> sharingToSOMDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_TransferRecordingFragment.TransferRecordingFragmentSubcomponent.Factory> transferRecordingFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoListFragment.VideoListFragmentSubcomponent.Factory> videoListFragmentSubcomponentFactoryProvider;

    /**
     * Module SOMActivityModule_VideoDetailFragment binds VideoPagerFragment.
     */
    private Provider<SOMActivityModule_VideoDetailFragment.VideoPagerFragmentSubcomponent.Factory> videoPagerFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoSharingDialogFragment.VideoSharingDialogFragmentSubcomponent.Factory> videoSharingDialogFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoPreviewFragment.VideoPreviewFragmentSubcomponent.Factory> videoPreviewFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoViewFragment.VideoViewFragmentSubcomponent.Factory> videoViewFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoEditFragment.VideoEditFragmentSubcomponent.Factory> videoEditFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideoPreviewChromeFragment.VideoPreviewChromeFragmentSubcomponent.Factory> videoPreviewChromeFragmentSubcomponentFactoryProvider;

    private Provider<SOMActivityModule_VideosSelectionFragment.VideosSelectionFragmentSubcomponent.Factory> videosSelectionFragmentSubcomponentFactoryProvider;

    /**
     * The constructor runs initialize at once. The object returned from the factory's create
     * therefore already has every provider set, and building the map cannot meet a null provider.
     */
    private SOMActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SOMActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // Sets all 50 factory providers. Any code added to this constructor that builds the injector
      // map must come after this call, because ImmutableMap rejects null values with
      // NullPointerException.
      initialize(activity);
    }

    /**
     * Maps each injectable class to the provider of its factory. The five activity and service
     * entries reuse the app graph's providers, and the other 50 are this activity's fragment and
     * dialog factories. The expected size of 55 matches that count, and a duplicate key would make
     * build() throw IllegalArgumentException.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The raw (Provider) casts let each typed factory provider sit in a map whose value type is
      // Provider of AndroidInjector.Factory. The unchecked warnings are silenced at class level.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(55).put(SOMActivity.class, (Provider) appComponentImpl.sOMActivitySubcomponentFactoryProvider).put(TranslucentRecordingActivity.class, (Provider) appComponentImpl.translucentRecordingActivitySubcomponentFactoryProvider).put(RecordingService.class, (Provider) appComponentImpl.recordingServiceSubcomponentFactoryProvider).put(SOMService.class, (Provider) appComponentImpl.sOMServiceSubcomponentFactoryProvider).put(InternalAudioRecordingService.class, (Provider) appComponentImpl.internalAudioRecordingServiceSubcomponentFactoryProvider).put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider).put(VideoListFragment.class, (Provider) videoListFragmentSubcomponentFactoryProvider).put(ManageRecordingFragment.class, (Provider) manageRecordingFragmentSubcomponentFactoryProvider).put(VideoPagerFragment.class, (Provider) videoPagerFragmentSubcomponentFactoryProvider).put(RecordingDetailsFragment.class, (Provider) recordingDetailsFragmentSubcomponentFactoryProvider).put(VideoSharingDialogFragment.class, (Provider) videoSharingDialogFragmentSubcomponentFactoryProvider).put(SharingToSOMDialogFragment.class, (Provider) sharingToSOMDialogFragmentSubcomponentFactoryProvider).put(VideoPreviewFragment.class, (Provider) videoPreviewFragmentSubcomponentFactoryProvider).put(VideoPreviewChromeFragment.class, (Provider) videoPreviewChromeFragmentSubcomponentFactoryProvider).put(DeletePreviewDialogFragment.class, (Provider) deletePreviewDialogFragmentSubcomponentFactoryProvider).put(DeleteRecordingDialogFragment.class, (Provider) deleteRecordingDialogFragmentSubcomponentFactoryProvider).put(VideoEditFragment.class, (Provider) videoEditFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(DisconnectDialogFragment.class, (Provider) disconnectDialogFragmentSubcomponentFactoryProvider).put(VideoViewFragment.class, (Provider) videoViewFragmentSubcomponentFactoryProvider).put(TransferRecordingFragment.class, (Provider) transferRecordingFragmentSubcomponentFactoryProvider).put(FragmentDeleteAccount.class, (Provider) fragmentDeleteAccountSubcomponentFactoryProvider).put(VideoDetailFragment.class, (Provider) videoDetailFragmentSubcomponentFactoryProvider).put(TrimFragment.class, (Provider) trimFragmentSubcomponentFactoryProvider).put(SpeedFragment.class, (Provider) speedFragmentSubcomponentFactoryProvider).put(MusicCategoriesFragment.class, (Provider) musicCategoriesFragmentSubcomponentFactoryProvider).put(MusicSelectionFragment.class, (Provider) musicSelectionFragmentSubcomponentFactoryProvider).put(MusicFragment.class, (Provider) musicFragmentSubcomponentFactoryProvider).put(InAppPurchaseDialogFragment.class, (Provider) inAppPurchaseDialogFragmentSubcomponentFactoryProvider).put(InAppPurchaseFragment.class, (Provider) inAppPurchaseFragmentSubcomponentFactoryProvider).put(CropFragment.class, (Provider) cropFragmentSubcomponentFactoryProvider).put(ConfirmSavingDialogFragment.class, (Provider) confirmSavingDialogFragmentSubcomponentFactoryProvider).put(FacecamFragment.class, (Provider) facecamFragmentSubcomponentFactoryProvider).put(ConfirmCancelDialogFragment.class, (Provider) confirmCancelDialogFragmentSubcomponentFactoryProvider).put(ControlSettingsFragment.class, (Provider) controlSettingsFragmentSubcomponentFactoryProvider).put(ChromeosControlSettingsFragment.class, (Provider) chromeosControlSettingsFragmentSubcomponentFactoryProvider).put(OpenH264DialogFragment.class, (Provider) openH264DialogFragmentSubcomponentFactoryProvider).put(BlurFragment.class, (Provider) blurFragmentSubcomponentFactoryProvider).put(OverlayFragment.class, (Provider) overlayFragmentSubcomponentFactoryProvider).put(FilterFragment.class, (Provider) filterFragmentSubcomponentFactoryProvider).put(EffectsFragment.class, (Provider) effectsFragmentSubcomponentFactoryProvider).put(AdjustmentsFragment.class, (Provider) adjustmentsFragmentSubcomponentFactoryProvider).put(NarrateFragment.class, (Provider) narrateFragmentSubcomponentFactoryProvider).put(RateUsDialogFragment.class, (Provider) rateUsDialogFragmentSubcomponentFactoryProvider).put(ChromeosTrimFragment.class, (Provider) chromeosTrimFragmentSubcomponentFactoryProvider).put(RecordingTypeDialog.class, (Provider) recordingTypeDialogSubcomponentFactoryProvider).put(RecordCameraFragment.class, (Provider) recordCameraFragmentSubcomponentFactoryProvider).put(ChromeosDownloadingVideoModal.class, (Provider) chromeosDownloadingVideoModalSubcomponentFactoryProvider).put(ChromeosRecordingCheckListModal.class, (Provider) chromeosRecordingCheckListModalSubcomponentFactoryProvider).put(MigrationBottomSheetFragment.class, (Provider) migrationBottomSheetFragmentSubcomponentFactoryProvider).put(ImportDetailsBottomSheetFragment.class, (Provider) importDetailsBottomSheetFragmentSubcomponentFactoryProvider).put(InsertVideosFragment.class, (Provider) insertVideosFragmentSubcomponentFactoryProvider).put(VideosSelectionFragment.class, (Provider) videosSelectionFragmentSubcomponentFactoryProvider).put(ExistingRecordingsFragment.class, (Provider) existingRecordingsFragmentSubcomponentFactoryProvider).put(ColorPickerDialogFragment.class, (Provider) colorPickerDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new DispatchingAndroidInjector and a new 55-entry map on every call; the activity
     * and each fragment or dialog injection call it once. The second, string-keyed map is empty,
     * so lookups go by class alone.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    // Creates a provider for each fragment and dialog subcomponent factory of the activity.
    private void initialize(final SOMActivity somActivity) {
      // Each provider here builds a new factory on every get. Factories are two-field holders, so
      // nothing is cached and each fragment instance ends up with its own subcomponent.
      this.splashFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_SplashFragment.SplashFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_SplashFragment.SplashFragmentSubcomponent.Factory get() {
          // Uses sOMActivitySubcomponentImpl rather than this, because inside this anonymous
          // Provider, this would be the provider.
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
      // Typed with the VideoDetailFragment module but builds the VideoPagerFragment factory.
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
      // Builds the VideoDetailFragment factory from the VideoListDetailFragment module.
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
      // The MusicFragment module's provider builds the MusicCategoriesFragment factory.
      this.musicCategoriesFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_MusicFragment.MusicCategoriesFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_MusicFragment.MusicCategoriesFragmentSubcomponent.Factory get() {
          return new MusicCategoriesFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // The SelectSongFragment module's provider builds the MusicSelectionFragment factory.
      this.musicSelectionFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_SelectSongFragment.MusicSelectionFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_SelectSongFragment.MusicSelectionFragmentSubcomponent.Factory get(
            ) {
          return new MusicSelectionFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // The EditMusicFragment module's provider builds the MusicFragment factory.
      this.musicFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_EditMusicFragment.MusicFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_EditMusicFragment.MusicFragmentSubcomponent.Factory get() {
          return new MusicFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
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
      // The VideoFaceCamFragment module's provider builds the FacecamFragment factory.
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
      // The OverlayTextFragment module's provider builds the OverlayFragment factory.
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
      this.chromeosDownloadingVideoModalSubcomponentFactoryProvider = new Provider<SOMActivityModule_ChromeosDownloadingVideoModal.ChromeosDownloadingVideoModalSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_ChromeosDownloadingVideoModal.ChromeosDownloadingVideoModalSubcomponent.Factory get(
            ) {
          return new ChromeosDownloadingVideoModalSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
      // The ChromeosRecordingChecklist module's provider builds the
      // ChromeosRecordingCheckListModal factory.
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
      // The last of the 50 assignments. Every field read by
      // mapOfClassOfAndProviderOfAndroidInjectorFactoryOf is now non-null.
      this.colorPickerDialogFragmentSubcomponentFactoryProvider = new Provider<SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent.Factory get(
            ) {
          return new ColorPickerDialogFragmentSubcomponentFactory(appComponentImpl, sOMActivitySubcomponentImpl);
        }
      };
    }

    /**
     * The entry from the app-level dispatching injector, which found SOMActivity.class in its
     * five-entry map and created this subcomponent for the same activity.
     */
    @Override
    public void inject(SOMActivity activity) {
      injectSOMActivity(activity);
    }

    /**
     * Injects the activity with this subcomponent's own 55-entry injector, not the app one. That
     * is what lets fragments attached to SOMActivity find their factories.
     */
    private SOMActivity injectSOMActivity(SOMActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SOMActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // SyncManager and the values after it are cached app-wide, so the activity and its fragments
      // share each of them.
      SOMActivity_MembersInjector.injectSyncManager(instance, appComponentImpl.syncManagerProvider.get());
      SOMActivity_MembersInjector.injectRecordingSession(instance, appComponentImpl.provideRecordingSessionProvider.get());
      SOMActivity_MembersInjector.injectVideoRecorder(instance, appComponentImpl.videoRecorderProvider.get());
      SOMActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      SOMActivity_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      // On first get, SharingRepository is built from the application, VideoRepository, Editor,
      // PreferenceManager, FileManager and AmplitudeLogger.
      SOMActivity_MembersInjector.injectSharingRepository(instance, appComponentImpl.sharingRepositoryProvider.get());
      SOMActivity_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      // UpdateManager has no dependencies and is cached, so repeated activity injections receive
      // the same object.
      SOMActivity_MembersInjector.injectUpdateManager(instance, appComponentImpl.updateManagerProvider.get());
      return instance;
    }
  }

  // Factory for SOMActivity. Each create builds a new SOMActivitySubcomponentImpl and reruns
  // initialize, so a recreated activity gets fresh factory providers while the app-level values
  // stay the cached ones.
  private static final class SOMActivitySubcomponentFactory implements ActivityBindingModule_MainActivity.SOMActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SOMActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_MainActivity.SOMActivitySubcomponent create(
        SOMActivity instance) {
      // A null activity throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new SOMActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Subcomponent for RecordingTypeDialog, which is filled through BaseBottomSheetDialogFragment's
  // member injector.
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
     * Only the three BaseBottomSheetDialogFragment fields are set. No AndroidInjector is set,
     * unlike the dialogs that go through DaggerDialogFragment.
     */
    private RecordingTypeDialog injectRecordingTypeDialog(RecordingTypeDialog instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      return instance;
    }
  }

  // Factory keyed by RecordingTypeDialog.class.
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
      // A null dialog throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new RecordingTypeDialogSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, instance);
    }
  }

  // Subcomponent for RecordingService. Like SOMService, it hangs off the app graph directly and
  // receives no AndroidInjector.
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
     * Sets five cached values: preference manager, VideoRepository, RecordingSession,
     * WebCamRecorder and Editor. It is the only service here that receives the Editor.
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

  // Factory keyed by RecordingService.class in both the app map and the activity map.
  private static final class RecordingServiceSubcomponentFactory implements ActivityBindingModule_RecordingService.RecordingServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RecordingServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_RecordingService.RecordingServiceSubcomponent create(
        RecordingService instance) {
      // A null service throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new RecordingServiceSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Subcomponent for RecordingDetailsFragment. It sets the base values only.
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
     * RecordingDetailsViewModel, which the injected factory can create, is built from the
     * application and FileManager and is not cached.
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

  // Factory keyed by RecordingDetailsFragment.class.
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
      // A null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new RecordingDetailsFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, instance);
    }
  }

  // Subcomponent for RecordCameraFragment. It adds the RecordingSession to the base values.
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
     * RecordCameraViewModel, available through the injected factory, is built from the
     * application, preferences, Editor, FileManager and VideoRepository.
     */
    private RecordCameraFragment injectRecordCameraFragment(RecordCameraFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // This is the same RecordingSession the services and SOMActivity hold.
      RecordCameraFragment_MembersInjector.injectRecordingSession(instance, appComponentImpl.provideRecordingSessionProvider.get());
      return instance;
    }
  }

  // Factory keyed by RecordCameraFragment.class.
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
      Preconditions.checkNotNull(instance);
      return new RecordCameraFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, instance);
    }
  }

  // Subcomponent for RateUsDialogFragment, a DaggerDialogFragment-based dialog with one extra
  // field.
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
     * Sets the AndroidInjector and view model factory from the dialog base classes, then the
     * shared PreferenceManager.
     */
    private RateUsDialogFragment injectRateUsDialogFragment(RateUsDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      RateUsDialogFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  // Factory keyed by RateUsDialogFragment.class.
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
      Preconditions.checkNotNull(instance);
      return new RateUsDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, instance);
    }
  }

  // Subcomponent for OverlayFragment, registered under SOMActivityModule_OverlayTextFragment.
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
     * Sets the base values plus FileManager and a second handle on the same PreferenceManager.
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

  // Factory keyed by OverlayFragment.class.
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
      Preconditions.checkNotNull(instance);
      return new OverlayFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, instance);
    }
  }

  // Subcomponent for OpenH264DialogFragment. It sets two fields only.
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
     * OpenH264Loader is not injected here even though it is cached app-wide. VideoViewModel is the
     * binding that receives it.
     */
    private OpenH264DialogFragment injectOpenH264DialogFragment(OpenH264DialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory keyed by OpenH264DialogFragment.class.
  private static final class OpenH264DialogFragmentSubcomponentFactory implements SOMActivityModule_OpenH264DialogFragment.OpenH264DialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private OpenH264DialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_OpenH264DialogFragment.OpenH264DialogFragmentSubcomponent create(OpenH264DialogFragment fragment) {
      // A null dialog throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new OpenH264DialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Factory for NarrateFragment.
  private static final class NarrateFragmentSubcomponentFactory implements SOMActivityModule_NarrateFragment.NarrateFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private NarrateFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_NarrateFragment.NarrateFragmentSubcomponent create(NarrateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NarrateFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for NarrateFragment.
  private static final class NarrateFragmentSubcomponentImpl implements SOMActivityModule_NarrateFragment.NarrateFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private final NarrateFragmentSubcomponentImpl narrateFragmentSubcomponentImpl = this;

    private NarrateFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, NarrateFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(NarrateFragment fragment) {
      injectNarrateFragment(fragment);
    }

    /**
     * Sets the base values plus FileManager. NarrateViewModel, which the injected factory builds
     * uncached, combines the shared Editor with the cached VoiceRecorder from ScreencastModule.
     */
    private NarrateFragment injectNarrateFragment(NarrateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      NarrateFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  // Factory for MusicSelectionFragment, declared under SOMActivityModule_SelectSongFragment.
  private static final class MusicSelectionFragmentSubcomponentFactory implements SOMActivityModule_SelectSongFragment.MusicSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private MusicSelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_SelectSongFragment.MusicSelectionFragmentSubcomponent create(MusicSelectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MusicSelectionFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for MusicSelectionFragment.
  private static final class MusicSelectionFragmentSubcomponentImpl implements SOMActivityModule_SelectSongFragment.MusicSelectionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private final MusicSelectionFragmentSubcomponentImpl musicSelectionFragmentSubcomponentImpl = this;

    private MusicSelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, MusicSelectionFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(MusicSelectionFragment fragment) {
      injectMusicSelectionFragment(fragment);
    }

    /**
     * Sets the base values, a second handle on the same PreferenceManager, and FileManager.
     */
    private MusicSelectionFragment injectMusicSelectionFragment(MusicSelectionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      MusicSelectionFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      MusicSelectionFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  // Factory for MusicFragment, declared under SOMActivityModule_EditMusicFragment.
  private static final class MusicFragmentSubcomponentFactory implements SOMActivityModule_EditMusicFragment.MusicFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private MusicFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_EditMusicFragment.MusicFragmentSubcomponent create(MusicFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MusicFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for MusicFragment.
  private static final class MusicFragmentSubcomponentImpl implements SOMActivityModule_EditMusicFragment.MusicFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private final MusicFragmentSubcomponentImpl musicFragmentSubcomponentImpl = this;

    private MusicFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, MusicFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(MusicFragment fragment) {
      injectMusicFragment(fragment);
    }

    /**
     * Sets the base values plus FileManager. MusicViewModel, available through the injected
     * factory, pairs the shared Editor with the application.
     */
    private MusicFragment injectMusicFragment(MusicFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      MusicFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  // Factory for MusicCategoriesFragment, declared under SOMActivityModule_MusicFragment.
  private static final class MusicCategoriesFragmentSubcomponentFactory implements SOMActivityModule_MusicFragment.MusicCategoriesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private MusicCategoriesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_MusicFragment.MusicCategoriesFragmentSubcomponent create(MusicCategoriesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MusicCategoriesFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for MusicCategoriesFragment.
  private static final class MusicCategoriesFragmentSubcomponentImpl implements SOMActivityModule_MusicFragment.MusicCategoriesFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private final MusicCategoriesFragmentSubcomponentImpl musicCategoriesFragmentSubcomponentImpl = this;

    private MusicCategoriesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, MusicCategoriesFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(MusicCategoriesFragment fragment) {
      injectMusicCategoriesFragment(fragment);
    }

    /**
     * Sets the base values plus FileManager. MusicCategoriesViewModel, built through the injected
     * factory, is the one binding that uses StockRepository.
     */
    private MusicCategoriesFragment injectMusicCategoriesFragment(MusicCategoriesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      MusicCategoriesFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  // Factory for MigrationBottomSheetFragment.
  private static final class MigrationBottomSheetFragmentSubcomponentFactory implements SOMActivityModule_MigrationBottomSheetFragment.MigrationBottomSheetFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private MigrationBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_MigrationBottomSheetFragment.MigrationBottomSheetFragmentSubcomponent create(
        MigrationBottomSheetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MigrationBottomSheetFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for MigrationBottomSheetFragment, filled through BaseBottomSheetDialogFragment's
  // member injector.
  private static final class MigrationBottomSheetFragmentSubcomponentImpl implements SOMActivityModule_MigrationBottomSheetFragment.MigrationBottomSheetFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private final MigrationBottomSheetFragmentSubcomponentImpl migrationBottomSheetFragmentSubcomponentImpl = this;

    private MigrationBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, MigrationBottomSheetFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(MigrationBottomSheetFragment fragment) {
      injectMigrationBottomSheetFragment(fragment);
    }

    /**
     * Sets the three bottom-sheet base fields and no AndroidInjector, then one subclass field.
     */
    private MigrationBottomSheetFragment injectMigrationBottomSheetFragment(MigrationBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      // The same PreferenceManager object set as prefManager two lines earlier.
      MigrationBottomSheetFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  // Factory for ManageRecordingFragment.
  private static final class ManageRecordingFragmentSubcomponentFactory implements SOMActivityModule_ManageRecordingFragment.ManageRecordingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ManageRecordingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_ManageRecordingFragment.ManageRecordingFragmentSubcomponent create(ManageRecordingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ManageRecordingFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for ManageRecordingFragment.
  private static final class ManageRecordingFragmentSubcomponentImpl implements SOMActivityModule_ManageRecordingFragment.ManageRecordingFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private final ManageRecordingFragmentSubcomponentImpl manageRecordingFragmentSubcomponentImpl = this;

    private ManageRecordingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, ManageRecordingFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(ManageRecordingFragment fragment) {
      injectManageRecordingFragment(fragment);
    }

    /**
     * Sets the base values only. ManageRecordingViewModel, available through the injected factory,
     * takes just the application.
     */
    private ManageRecordingFragment injectManageRecordingFragment(ManageRecordingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }

  // Factory for InternalAudioRecordingService, keyed by its class in both dispatching maps.
  private static final class InternalAudioRecordingServiceSubcomponentFactory implements ActivityBindingModule_AudioService.InternalAudioRecordingServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InternalAudioRecordingServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_AudioService.InternalAudioRecordingServiceSubcomponent create(InternalAudioRecordingService service) {
      // A null service throws NullPointerException even though injection would set nothing.
      Preconditions.checkNotNull(service);
      return new InternalAudioRecordingServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  // Subcomponent for InternalAudioRecordingService. It gives the service class an entry in the
  // dispatching maps although its inject method sets nothing.
  private static final class InternalAudioRecordingServiceSubcomponentImpl implements ActivityBindingModule_AudioService.InternalAudioRecordingServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InternalAudioRecordingServiceSubcomponentImpl internalAudioRecordingServiceSubcomponentImpl = this;

    private InternalAudioRecordingServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        InternalAudioRecordingService service) {
      this.appComponentImpl = appComponentImpl;
    }

    // The service has no injected members.
    @Override
    public void inject(InternalAudioRecordingService service) {
    }
  }

  // Subcomponent for InsertVideosFragment.
  private static final class InsertVideosFragmentSubcomponentImpl implements SOMActivityModule_InsertVideosFragment.InsertVideosFragmentSubcomponent {
    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private final InsertVideosFragmentSubcomponentImpl insertVideosFragmentSubcomponentImpl = this;

    private InsertVideosFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, InsertVideosFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(InsertVideosFragment insertVideosFragment) {
      injectInsertVideosFragment(insertVideosFragment);
    }

    /**
     * Sets the base values plus FileManager. InsertVideosViewModel, built through the injected
     * factory, takes the Editor, FileManager and preferences.
     */
    private InsertVideosFragment injectInsertVideosFragment(InsertVideosFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      InsertVideosFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  // Factory for InsertVideosFragment.
  private static final class InsertVideosFragmentSubcomponentFactory implements SOMActivityModule_InsertVideosFragment.InsertVideosFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private InsertVideosFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_InsertVideosFragment.InsertVideosFragmentSubcomponent create(
        InsertVideosFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InsertVideosFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for InAppPurchaseFragment.
  private static final class InAppPurchaseFragmentSubcomponentImpl implements SOMActivityModule_InAppPurchaseFragment.InAppPurchaseFragmentSubcomponent {
    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private final InAppPurchaseFragmentSubcomponentImpl inAppPurchaseFragmentSubcomponentImpl = this;

    private InAppPurchaseFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, InAppPurchaseFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(InAppPurchaseFragment inAppPurchaseFragment) {
      injectInAppPurchaseFragment(inAppPurchaseFragment);
    }

    /**
     * Sets the base values, including the cached BillingManager, then a second preference handle.
     */
    private InAppPurchaseFragment injectInAppPurchaseFragment(InAppPurchaseFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // The same PreferenceManager as prefManager above.
      InAppPurchaseFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  // Factory for InAppPurchaseFragment. It is separate from the InAppPurchaseDialogFragment
  // factory.
  private static final class InAppPurchaseFragmentSubcomponentFactory implements SOMActivityModule_InAppPurchaseFragment.InAppPurchaseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private InAppPurchaseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_InAppPurchaseFragment.InAppPurchaseFragmentSubcomponent create(
        InAppPurchaseFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InAppPurchaseFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for InAppPurchaseDialogFragment, filled through BaseBottomSheetDialogFragment's
  // member injector.
  private static final class InAppPurchaseDialogFragmentSubcomponentImpl implements SOMActivityModule_InAppPurchaseMusicFragment.InAppPurchaseDialogFragmentSubcomponent {
    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private final InAppPurchaseDialogFragmentSubcomponentImpl inAppPurchaseDialogFragmentSubcomponentImpl = this;

    private InAppPurchaseDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, InAppPurchaseDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(InAppPurchaseDialogFragment inAppPurchaseDialogFragment) {
      injectInAppPurchaseDialogFragment(inAppPurchaseDialogFragment);
    }

    /**
     * Sets only the three bottom-sheet base fields. This dialog gets no BillingManager and no
     * AndroidInjector.
     */
    private InAppPurchaseDialogFragment injectInAppPurchaseDialogFragment(
        InAppPurchaseDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      return instance;
    }
  }

  // Factory for InAppPurchaseDialogFragment, declared under
  // SOMActivityModule_InAppPurchaseMusicFragment.
  private static final class InAppPurchaseDialogFragmentSubcomponentFactory implements SOMActivityModule_InAppPurchaseMusicFragment.InAppPurchaseDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private InAppPurchaseDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_InAppPurchaseMusicFragment.InAppPurchaseDialogFragmentSubcomponent create(
        InAppPurchaseDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InAppPurchaseDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for ImportDetailsBottomSheetFragment.
  private static final class ImportDetailsBottomSheetFragmentSubcomponentImpl implements SOMActivityModule_ImportDetailsBottomSheetFragment.ImportDetailsBottomSheetFragmentSubcomponent {
    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private final ImportDetailsBottomSheetFragmentSubcomponentImpl importDetailsBottomSheetFragmentSubcomponentImpl = this;

    private ImportDetailsBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        ImportDetailsBottomSheetFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(ImportDetailsBottomSheetFragment importDetailsBottomSheetFragment) {
      injectImportDetailsBottomSheetFragment(importDetailsBottomSheetFragment);
    }

    /**
     * Sets only the three bottom-sheet base fields, with no AndroidInjector.
     */
    private ImportDetailsBottomSheetFragment injectImportDetailsBottomSheetFragment(
        ImportDetailsBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      return instance;
    }
  }

  // Factory for ImportDetailsBottomSheetFragment.
  private static final class ImportDetailsBottomSheetFragmentSubcomponentFactory implements SOMActivityModule_ImportDetailsBottomSheetFragment.ImportDetailsBottomSheetFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ImportDetailsBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_ImportDetailsBottomSheetFragment.ImportDetailsBottomSheetFragmentSubcomponent create(
        ImportDetailsBottomSheetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ImportDetailsBottomSheetFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for FragmentDeleteAccount.
  private static final class FragmentDeleteAccountSubcomponentImpl implements SOMActivityModule_FragmentDeleteAccount.FragmentDeleteAccountSubcomponent {
    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private final FragmentDeleteAccountSubcomponentImpl fragmentDeleteAccountSubcomponentImpl = this;

    private FragmentDeleteAccountSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, FragmentDeleteAccount fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentDeleteAccount fragmentDeleteAccount) {
      injectFragmentDeleteAccount(fragmentDeleteAccount);
    }

    /**
     * Sets the base values only. AccountSettingViewModel, available through the injected factory,
     * takes preferences and SyncManager.
     */
    private FragmentDeleteAccount injectFragmentDeleteAccount(FragmentDeleteAccount instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }

  // Factory for FragmentDeleteAccount.
  private static final class FragmentDeleteAccountSubcomponentFactory implements SOMActivityModule_FragmentDeleteAccount.FragmentDeleteAccountSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private FragmentDeleteAccountSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_FragmentDeleteAccount.FragmentDeleteAccountSubcomponent create(
        FragmentDeleteAccount fragment) {
      Preconditions.checkNotNull(fragment);
      return new FragmentDeleteAccountSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for FilterFragment.
  private static final class FilterFragmentSubcomponentImpl implements SOMActivityModule_FilterFragment.FilterFragmentSubcomponent {
    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private final FilterFragmentSubcomponentImpl filterFragmentSubcomponentImpl = this;

    private FilterFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, FilterFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(FilterFragment filterFragment) {
      injectFilterFragment(filterFragment);
    }

    /**
     * Sets the base values plus FileManager and a second handle on the same PreferenceManager.
     * FilterViewModel, available through the factory, takes only the Editor.
     */
    private FilterFragment injectFilterFragment(FilterFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      FilterFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      FilterFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  // Factory for FilterFragment.
  private static final class FilterFragmentSubcomponentFactory implements SOMActivityModule_FilterFragment.FilterFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private FilterFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_FilterFragment.FilterFragmentSubcomponent create(FilterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FilterFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for FacecamFragment.
  private static final class FacecamFragmentSubcomponentImpl implements SOMActivityModule_VideoFaceCamFragment.FacecamFragmentSubcomponent {
    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private final FacecamFragmentSubcomponentImpl facecamFragmentSubcomponentImpl = this;

    private FacecamFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, FacecamFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(FacecamFragment facecamFragment) {
      injectFacecamFragment(facecamFragment);
    }

    /**
     * Sets the base values plus the shared RecordingSession. FacecamViewModel, built through the
     * factory, pairs the Editor with the application.
     */
    private FacecamFragment injectFacecamFragment(FacecamFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      FacecamFragment_MembersInjector.injectRecordingSession(instance, appComponentImpl.provideRecordingSessionProvider.get());
      return instance;
    }
  }

  /**
   * Each factory only captures the two parent graphs. A fresh subcomponent is built on every
   * create() call, so nothing is cached between fragment instances.
   * Each create() call returns a new FacecamFragment subcomponent tied to the same activity and
   * app components.
   */
  private static final class FacecamFragmentSubcomponentFactory implements
      SOMActivityModule_VideoFaceCamFragment.FacecamFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private FacecamFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_VideoFaceCamFragment.FacecamFragmentSubcomponent create(
        FacecamFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FacecamFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Factory for ExistingRecordingsFragment.
  private static final class ExistingRecordingsFragmentSubcomponentFactory implements
      SOMActivityModule_ExistingRecordingsFragment.ExistingRecordingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ExistingRecordingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_ExistingRecordingsFragment.ExistingRecordingsFragmentSubcomponent create(
        ExistingRecordingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ExistingRecordingsFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for ExistingRecordingsFragment.
  private static final class ExistingRecordingsFragmentSubcomponentImpl implements
      SOMActivityModule_ExistingRecordingsFragment.ExistingRecordingsFragmentSubcomponent {
    private final ExistingRecordingsFragmentSubcomponentImpl existingRecordingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ExistingRecordingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        ExistingRecordingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(ExistingRecordingsFragment fragment) {
      injectExistingRecordingsFragment(fragment);
    }

    /**
     * Sets the base values only. ExistingRecordingsViewModel, built through the factory, takes the
     * application, VideoRepository and FileManager.
     */
    private ExistingRecordingsFragment injectExistingRecordingsFragment(
        ExistingRecordingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }

  // Factory for EffectsFragment.
  private static final class EffectsFragmentSubcomponentFactory implements
      SOMActivityModule_EffectsFragment.EffectsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private EffectsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_EffectsFragment.EffectsFragmentSubcomponent create(
        EffectsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EffectsFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for EffectsFragment.
  private static final class EffectsFragmentSubcomponentImpl implements
      SOMActivityModule_EffectsFragment.EffectsFragmentSubcomponent {
    private final EffectsFragmentSubcomponentImpl effectsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private EffectsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, EffectsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(EffectsFragment fragment) {
      injectEffectsFragment(fragment);
    }

    /**
     * Sets the base values plus FileManager and a second handle on the same PreferenceManager.
     */
    private EffectsFragment injectEffectsFragment(EffectsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      EffectsFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      EffectsFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  // Factory for DisconnectDialogFragment.
  private static final class DisconnectDialogFragmentSubcomponentFactory implements
      SOMActivityModule_DisconnectDialogFragment.DisconnectDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private DisconnectDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_DisconnectDialogFragment.DisconnectDialogFragmentSubcomponent create(
        DisconnectDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DisconnectDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for DisconnectDialogFragment.
  private static final class DisconnectDialogFragmentSubcomponentImpl implements
      SOMActivityModule_DisconnectDialogFragment.DisconnectDialogFragmentSubcomponent {
    private final DisconnectDialogFragmentSubcomponentImpl disconnectDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private DisconnectDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        DisconnectDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(DisconnectDialogFragment fragment) {
      injectDisconnectDialogFragment(fragment);
    }

    /**
     * Sets the dialog's AndroidInjector, then the view model factory.
     */
    private DisconnectDialogFragment injectDisconnectDialogFragment(
        DisconnectDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Goes through DisconnectDialogFragment_MembersInjector instead of
      // BaseDialogFragment_MembersInjector, the same pattern as VideoViewFragment.
      DisconnectDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for DeleteRecordingDialogFragment.
  private static final class DeleteRecordingDialogFragmentSubcomponentFactory implements
      SOMActivityModule_DeleteRecordingDialogFragment.DeleteRecordingDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private DeleteRecordingDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_DeleteRecordingDialogFragment.DeleteRecordingDialogFragmentSubcomponent create(
        DeleteRecordingDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DeleteRecordingDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for DeleteRecordingDialogFragment.
  private static final class DeleteRecordingDialogFragmentSubcomponentImpl implements
      SOMActivityModule_DeleteRecordingDialogFragment.DeleteRecordingDialogFragmentSubcomponent {
    private final DeleteRecordingDialogFragmentSubcomponentImpl deleteRecordingDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private DeleteRecordingDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        DeleteRecordingDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(DeleteRecordingDialogFragment fragment) {
      injectDeleteRecordingDialogFragment(fragment);
    }

    /**
     * Sets the dialog's AndroidInjector and BaseDialogFragment's view model factory only.
     */
    private DeleteRecordingDialogFragment injectDeleteRecordingDialogFragment(
        DeleteRecordingDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for DeletePreviewDialogFragment.
  private static final class DeletePreviewDialogFragmentSubcomponentFactory implements
      SOMActivityModule_DeletePreviewDialogFragment.DeletePreviewDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private DeletePreviewDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_DeletePreviewDialogFragment.DeletePreviewDialogFragmentSubcomponent create(
        DeletePreviewDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DeletePreviewDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for DeletePreviewDialogFragment.
  private static final class DeletePreviewDialogFragmentSubcomponentImpl implements
      SOMActivityModule_DeletePreviewDialogFragment.DeletePreviewDialogFragmentSubcomponent {
    private final DeletePreviewDialogFragmentSubcomponentImpl deletePreviewDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private DeletePreviewDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        DeletePreviewDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(DeletePreviewDialogFragment fragment) {
      injectDeletePreviewDialogFragment(fragment);
    }

    /**
     * Sets the dialog's AndroidInjector and BaseDialogFragment's view model factory only.
     */
    private DeletePreviewDialogFragment injectDeletePreviewDialogFragment(
        DeletePreviewDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for CropFragment.
  private static final class CropFragmentSubcomponentFactory implements
      SOMActivityModule_CropFragment.CropFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private CropFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_CropFragment.CropFragmentSubcomponent create(CropFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CropFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for CropFragment.
  private static final class CropFragmentSubcomponentImpl implements
      SOMActivityModule_CropFragment.CropFragmentSubcomponent {
    private final CropFragmentSubcomponentImpl cropFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private CropFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl, CropFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(CropFragment fragment) {
      injectCropFragment(fragment);
    }

    /**
     * Sets the base values only. CropViewModel, built through the factory, pairs the application
     * with the Editor.
     */
    private CropFragment injectCropFragment(CropFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }

  // Factory for ControlSettingsFragment.
  private static final class ControlSettingsFragmentSubcomponentFactory implements
      SOMActivityModule_ControlSettingsFragment.ControlSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ControlSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_ControlSettingsFragment.ControlSettingsFragmentSubcomponent create(
        ControlSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ControlSettingsFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for ControlSettingsFragment.
  private static final class ControlSettingsFragmentSubcomponentImpl implements
      SOMActivityModule_ControlSettingsFragment.ControlSettingsFragmentSubcomponent {
    private final ControlSettingsFragmentSubcomponentImpl controlSettingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ControlSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        ControlSettingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(ControlSettingsFragment fragment) {
      injectControlSettingsFragment(fragment);
    }

    /**
     * Sets the base values only. ControlSettingsViewModel, built through the factory, takes the
     * application and preferences.
     */
    private ControlSettingsFragment injectControlSettingsFragment(
        ControlSettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }

  // Subcomponent for ConfirmSavingDialogFragment.
  private static final class ConfirmSavingDialogFragmentSubcomponentImpl implements SOMActivityModule_ConfirmSavingDialogFragment.ConfirmSavingDialogFragmentSubcomponent {
    private final ConfirmSavingDialogFragmentSubcomponentImpl confirmSavingDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ConfirmSavingDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        ConfirmSavingDialogFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(ConfirmSavingDialogFragment fragment) {
      injectConfirmSavingDialogFragment(fragment);
    }

    /**
     * Sets the dialog's AndroidInjector and BaseDialogFragment's view model factory only.
     */
    private ConfirmSavingDialogFragment injectConfirmSavingDialogFragment(
        ConfirmSavingDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for ConfirmSavingDialogFragment.
  private static final class ConfirmSavingDialogFragmentSubcomponentFactory implements SOMActivityModule_ConfirmSavingDialogFragment.ConfirmSavingDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ConfirmSavingDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_ConfirmSavingDialogFragment.ConfirmSavingDialogFragmentSubcomponent create(
        ConfirmSavingDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConfirmSavingDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for ConfirmCancelDialogFragment.
  private static final class ConfirmCancelDialogFragmentSubcomponentImpl implements SOMActivityModule_ConfirmCancelDialogFragment.ConfirmCancelDialogFragmentSubcomponent {
    private final ConfirmCancelDialogFragmentSubcomponentImpl confirmCancelDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ConfirmCancelDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        ConfirmCancelDialogFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(ConfirmCancelDialogFragment fragment) {
      injectConfirmCancelDialogFragment(fragment);
    }

    /**
     * Sets the dialog's AndroidInjector and BaseDialogFragment's view model factory only.
     */
    private ConfirmCancelDialogFragment injectConfirmCancelDialogFragment(
        ConfirmCancelDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for ConfirmCancelDialogFragment.
  private static final class ConfirmCancelDialogFragmentSubcomponentFactory implements SOMActivityModule_ConfirmCancelDialogFragment.ConfirmCancelDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ConfirmCancelDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_ConfirmCancelDialogFragment.ConfirmCancelDialogFragmentSubcomponent create(
        ConfirmCancelDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConfirmCancelDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for ColorPickerDialogFragment, the last key in the activity map.
  private static final class ColorPickerDialogFragmentSubcomponentImpl implements SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent {
    private final ColorPickerDialogFragmentSubcomponentImpl colorPickerDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ColorPickerDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        ColorPickerDialogFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(ColorPickerDialogFragment fragment) {
      injectColorPickerDialogFragment(fragment);
    }

    /**
     * Sets the dialog's AndroidInjector and BaseDialogFragment's view model factory only.
     */
    private ColorPickerDialogFragment injectColorPickerDialogFragment(
        ColorPickerDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for ColorPickerDialogFragment.
  private static final class ColorPickerDialogFragmentSubcomponentFactory implements SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ColorPickerDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent create(
        ColorPickerDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ColorPickerDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for ChromeosTrimFragment.
  private static final class ChromeosTrimFragmentSubcomponentImpl implements SOMActivityModule_ChromeosTrimFragment.ChromeosTrimFragmentSubcomponent {
    private final ChromeosTrimFragmentSubcomponentImpl chromeosTrimFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ChromeosTrimFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        ChromeosTrimFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChromeosTrimFragment fragment) {
      injectChromeosTrimFragment(fragment);
    }

    /**
     * Sets the base values plus FileManager. ChromeosTrimViewModel, built through the factory,
     * takes only the Editor, as TrimViewModel does.
     */
    private ChromeosTrimFragment injectChromeosTrimFragment(ChromeosTrimFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      ChromeosTrimFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  // Factory for ChromeosTrimFragment.
  private static final class ChromeosTrimFragmentSubcomponentFactory implements SOMActivityModule_ChromeosTrimFragment.ChromeosTrimFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ChromeosTrimFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_ChromeosTrimFragment.ChromeosTrimFragmentSubcomponent create(
        ChromeosTrimFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChromeosTrimFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for ChromeosRecordingCheckListModal.
  private static final class ChromeosRecordingCheckListModalSubcomponentImpl implements SOMActivityModule_ChromeosRecordingChecklistModal.ChromeosRecordingCheckListModalSubcomponent {
    private final ChromeosRecordingCheckListModalSubcomponentImpl chromeosRecordingCheckListModalSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ChromeosRecordingCheckListModalSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        ChromeosRecordingCheckListModal fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChromeosRecordingCheckListModal fragment) {
      injectChromeosRecordingCheckListModal(fragment);
    }

    /**
     * Sets the dialog base fields, then one subclass field.
     */
    private ChromeosRecordingCheckListModal injectChromeosRecordingCheckListModal(
        ChromeosRecordingCheckListModal instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // The shared PreferenceManager. It is the only value this modal receives beyond the dialog
      // base fields.
      ChromeosRecordingCheckListModal_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  // Factory for ChromeosRecordingCheckListModal.
  private static final class ChromeosRecordingCheckListModalSubcomponentFactory implements SOMActivityModule_ChromeosRecordingChecklistModal.ChromeosRecordingCheckListModalSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ChromeosRecordingCheckListModalSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_ChromeosRecordingChecklistModal.ChromeosRecordingCheckListModalSubcomponent create(
        ChromeosRecordingCheckListModal fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChromeosRecordingCheckListModalSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for ChromeosDownloadingVideoModal.
  private static final class ChromeosDownloadingVideoModalSubcomponentImpl implements SOMActivityModule_ChromeosDownloadingVideoModal.ChromeosDownloadingVideoModalSubcomponent {
    private final ChromeosDownloadingVideoModalSubcomponentImpl chromeosDownloadingVideoModalSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ChromeosDownloadingVideoModalSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        ChromeosDownloadingVideoModal fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChromeosDownloadingVideoModal fragment) {
      injectChromeosDownloadingVideoModal(fragment);
    }

    /**
     * Sets the dialog's AndroidInjector and view model factory only. Its matching view model,
     * built through the factory, takes FileManager and VideoRepository.
     */
    private ChromeosDownloadingVideoModal injectChromeosDownloadingVideoModal(
        ChromeosDownloadingVideoModal instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for ChromeosDownloadingVideoModal.
  private static final class ChromeosDownloadingVideoModalSubcomponentFactory implements SOMActivityModule_ChromeosDownloadingVideoModal.ChromeosDownloadingVideoModalSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ChromeosDownloadingVideoModalSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_ChromeosDownloadingVideoModal.ChromeosDownloadingVideoModalSubcomponent create(
        ChromeosDownloadingVideoModal fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChromeosDownloadingVideoModalSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for ChromeosControlSettingsFragment.
  private static final class ChromeosControlSettingsFragmentSubcomponentImpl implements SOMActivityModule_ChromeosControlSettingsFragment.ChromeosControlSettingsFragmentSubcomponent {
    private final ChromeosControlSettingsFragmentSubcomponentImpl chromeosControlSettingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ChromeosControlSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        ChromeosControlSettingsFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChromeosControlSettingsFragment fragment) {
      injectChromeosControlSettingsFragment(fragment);
    }

    /**
     * Sets the base values only, the same set as ControlSettingsFragment.
     */
    private ChromeosControlSettingsFragment injectChromeosControlSettingsFragment(
        ChromeosControlSettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }

  // Factory for ChromeosControlSettingsFragment.
  private static final class ChromeosControlSettingsFragmentSubcomponentFactory implements SOMActivityModule_ChromeosControlSettingsFragment.ChromeosControlSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ChromeosControlSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_ChromeosControlSettingsFragment.ChromeosControlSettingsFragmentSubcomponent create(
        ChromeosControlSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChromeosControlSettingsFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  // Collects the Application. The four modules are created inside build, so nothing outside can
  // supply or replace them.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until application() is called. build() checks it.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application throws NullPointerException here at once, not later at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build creates new NetModule, ServicesModule, StorageModule and ScreencastModule
      // objects, so two built components keep separate caches.
      return new AppComponentImpl(
          new NetModule(),
          new ServicesModule(),
          new StorageModule(),
          new ScreencastModule(),
          application);
    }
  }

  // Subcomponent for BlurFragment.
  private static final class BlurFragmentSubcomponentImpl implements SOMActivityModule_BlurFragment.BlurFragmentSubcomponent {
    private final BlurFragmentSubcomponentImpl blurFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private BlurFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        BlurFragment blurFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(BlurFragment blurFragment) {
      injectBlurFragment(blurFragment);
    }

    /**
     * Sets the base values plus FileManager. BlurViewModel, built through the factory, takes only
     * the Editor.
     */
    private BlurFragment injectBlurFragment(BlurFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      BlurFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  // Factory for BlurFragment.
  private static final class BlurFragmentSubcomponentFactory implements SOMActivityModule_BlurFragment.BlurFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private BlurFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public SOMActivityModule_BlurFragment.BlurFragmentSubcomponent create(BlurFragment blurFragment) {
      // A null blur fragment throws NullPointerException.
      Preconditions.checkNotNull(blurFragment);
      return new BlurFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, blurFragment);
    }
  }

  // Holds every app-wide binding as a Provider field. The fields are null until initialize
  // finishes inside the constructor; child subcomponents read them through get() only later, at
  // inject time.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Alias for this, used inside the anonymous Provider classes in initialize, where this would
     * mean the provider.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * View model providers without DoubleCheck build a new instance on each get. Of the 36 view
     * models, only UserViewModel and VideoPreviewViewModel are cached.
     */
    private Provider<FacecamViewModel> facecamViewModelProvider;

    private Provider<VideoListViewModel> videoListViewModelProvider;

    private Provider<AccountSettingViewModel> accountSettingViewModelProvider;

    private Provider<StockViewModel> stockViewModelProvider;

    private Provider<OverlayTextViewModel> overlayTextViewModelProvider;

    private Provider<ManageRecordingViewModel> manageRecordingViewModelProvider;

    private Provider<ControlSettingsViewModel> controlSettingsViewModelProvider;

    private Provider<ExistingRecordingsViewModel> existingRecordingsViewModelProvider;

    private Provider<VideosSelectionViewModel> videosSelectionViewModelProvider;

    private Provider<MusicViewModel> musicViewModelProvider;

    private Provider<TrimViewModel> trimViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<VideoPreviewViewModel> videoPreviewViewModelProvider;

    private Provider<FilterViewModel> filterViewModelProvider;

    private Provider<CropViewModel> cropViewModelProvider;

    private Provider<ChromeosTrimViewModel> chromeosTrimViewModelProvider;

    private Provider<UserViewModel> userViewModelProvider;

    /**
     * These five factory providers make up the whole app-level dispatching map, and SOMActivity's
     * map copies them.
     */
    private Provider<ActivityBindingModule_MainActivity.SOMActivitySubcomponent.Factory> sOMActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_TranslucentRecordingActivity.TranslucentRecordingActivitySubcomponent.Factory> translucentRecordingActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_RecordingService.RecordingServiceSubcomponent.Factory> recordingServiceSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BubbleService.SOMServiceSubcomponent.Factory> sOMServiceSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AudioService.InternalAudioRecordingServiceSubcomponent.Factory> internalAudioRecordingServiceSubcomponentFactoryProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<RecordingViewModel> recordingViewModelProvider;

    private Provider<SharingToSOMViewModel> sharingToSOMViewModelProvider;

    private Provider<RecordCameraViewModel> recordCameraViewModelProvider;

    private Provider<RecordingDetailsViewModel> recordingDetailsViewModelProvider;

    private Provider<ChromeosDownloadingVideoModalViewModel> chromeosDownloadingVideoModalViewModelProvider;

    private Provider<VideoPagerViewModel> videoPagerViewModelProvider;

    private Provider<BlurViewModel> blurViewModelProvider;

    private Provider<NarrateViewModel> narrateViewModelProvider;

    private Provider<MusicCategoriesViewModel> musicCategoriesViewModelProvider;

    private Provider<InAppPurchaseViewModel> inAppPurchaseViewModelProvider;

    private Provider<VideoEditViewModel> videoEditViewModelProvider;

    private Provider<InsertVideosViewModel> insertVideosViewModelProvider;

    /**
     * Backs ViewModelFactory: a ViewModel class that is not a key in this map cannot be created
     * through the factory.
     * Key is the ViewModel class, value is the provider that builds it. The view model factory
     * uses this map to create view models by class.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Cached, so every activity, fragment and dialog that takes a view model factory receives this
     * one object.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Wraps the Application passed to the builder. Many factories receive it through a raw
     * (Provider) cast.
     */
    private Provider<Application> applicationProvider;

    private Provider<SpeedViewModel> speedViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<MediaProjectionManager> provideMediaProjectionManagerProvider;

    private Provider<VoiceRecorder> provideVoiceRecorderProvider;

    private Provider<SyncManager> syncManagerProvider;

    private Provider<Editor> editorProvider;

    /**
     * The only PreferenceManager binding. The network base URL is built from it.
     */
    private Provider<PreferenceManager> providePrefferenceProvider;

    private Provider<UpdateManager> updateManagerProvider;

    /**
     * The single RecordingSession, shared by the activity, both recording services, VideoRecorder
     * and several fragments.
     */
    private Provider<RecordingSession> provideRecordingSessionProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<VideoDao> provideVideoDaoProvider;

    private Provider<AmplitudeLogger> amplitudeLoggerProvider;

    private Provider<FileManager> fileManagerProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Interceptor> provideUserSpecsInterceptorProvider;

    /**
     * There are three Provider of String fields: user agent, base URL and stock API token. Their
     * types cannot tell them apart, so a swapped argument in initialize still compiles.
     */
    private Provider<String> userAgentProvider;

    private Provider<Interceptor> provideUserAgentInterceptorProvider;

    /**
     * Four OkHttpClient providers and four Retrofit providers exist. Each Retrofit pairs with its
     * own client, and the field names are all that tell them apart.
     */
    private Provider<OkHttpClient> provideOkHttpProvider;

    private Provider<String> provideBaseUrlProvider;

    private Provider<String> provideStockApiTokenProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<StockService> provideStockServiceProvider;

    private Provider<SubscriptionService> provideSubscriptionServiceProvider;

    private Provider<BillingManager> billingManagerProvider;

    private Provider<VideoService> provideVideoServiceProvider;

    private Provider<StockRepository> stockRepositoryProvider;

    private Provider<SharingRepository> sharingRepositoryProvider;

    private Provider<VideoRepository> videoRepositoryProvider;

    private Provider<Retrofit> provideUploadRetrofitProvider;

    private Provider<OkHttpClient> provideOkHttpUploadClientProvider;

    private Provider<Retrofit> provideStockRetrofitProvider;

    private Provider<OkHttpClient> provideOkHttpStockClientProvider;

    private Provider<OkHttpClient> provideOkHttpSharedVideoUploadClientProvider;

    private Provider<OpenH264Loader> openH264LoaderProvider;

    private Provider<UserDao> provideUserDaoProvider;

    private Provider<SharedUserDao> provideSharedUserDaoProvider;

    private Provider<UserService> provideUserServiceProvider;

    private Provider<Retrofit> provideSharedVideoUploadRetrofitProvider;

    private Provider<SharedVideoUploadService> provideSharedVideoUploadServiceProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<DownloadService> provideDownloadServiceProvider;

    private Provider<SharedUserService> provideSharedUserServiceProvider;

    private Provider<UploadService> provideUploadServiceProvider;

    private Provider<WebCamRecorder> webCamRecorderProvider;

    private Provider<VideoRecorder> videoRecorderProvider;

    private Provider<DownloadRepository> downloadRepositoryProvider;

    /**
     * Each Observable-typed provider wraps the matching service or DAO provider and is cached, so
     * every consumer receives the same Observable object.
     */
    private Provider<Observable<VideoDao>> provideAsyncVideoDaoProvider;

    private Provider<Observable<UserDao>> provideAsyncUserDaoProvider;

    private Provider<Observable<SharedUserDao>> provideAsyncSharedUserDaoProvider;

    private Provider<Observable<StockService>> provideAsyncStockServiceProvider;

    private Provider<Observable<SubscriptionService>> provideAsyncSubscriptionServiceProvider;

    private Provider<Observable<VideoService>> provideAsyncVideoServiceProvider;

    private Provider<Observable<UserService>> provideAsyncUserServiceProvider;

    private Provider<Observable<DownloadService>> provideAsyncDownloadServiceProvider;

    private Provider<Observable<SharedUserService>> provideAsyncSharedUserServiceProvider;

    private Provider<Observable<UploadService>> provideAsyncUploadServiceProvider;

    private Provider<Observable<SharedVideoUploadService>> provideAsyncSharedVideoUploadServiceProvider;

    /**
     * Receives new module instances from Builder.build and hands them straight to initialize. The
     * modules are not kept as fields.
     */
    private AppComponentImpl(
        NetModule netModuleParam, ServicesModule servicesModuleParam,
        StorageModule storageModuleParam, ScreencastModule screencastModuleParam,
        Application applicationParam) {
      initialize(netModuleParam, servicesModuleParam, storageModuleParam, screencastModuleParam, applicationParam);
    }

    /**
     * The app-level injector map, with exactly five activity and service classes. Fragment classes
     * are absent, so fragments must be injected through SOMActivity's injector.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(SOMActivity.class, (Provider) sOMActivitySubcomponentFactoryProvider, TranslucentRecordingActivity.class, (Provider) translucentRecordingActivitySubcomponentFactoryProvider, RecordingService.class, (Provider) recordingServiceSubcomponentFactoryProvider, SOMService.class, (Provider) sOMServiceSubcomponentFactoryProvider, InternalAudioRecordingService.class, (Provider) internalAudioRecordingServiceSubcomponentFactoryProvider);
    }

    /**
     * Builds a new injector and map on each call. Only injectApp and
     * TranslucentRecordingActivity's injection use it.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    // Builds the provider graph of the component's bindings.
    private void initialize(final NetModule netModule, final ServicesModule servicesModule,
        final StorageModule storageModule, final ScreencastModule screencastModule,
        final Application applicationParam) {
      // The five subcomponent factory providers come first and need no place in the ordering of
      // the rest: each reads appComponentImpl only when get runs, after construction has finished.
      this.sOMServiceSubcomponentFactoryProvider =
          new Provider<ActivityBindingModule_BubbleService.SOMServiceSubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_BubbleService.SOMServiceSubcomponent.Factory get() {
              // Uses appComponentImpl instead of this, because inside this anonymous Provider,
              // this would be the provider itself.
              return new SOMServiceSubcomponentFactory(appComponentImpl);
            }
          };
      this.recordingServiceSubcomponentFactoryProvider =
          new Provider<ActivityBindingModule_RecordingService.RecordingServiceSubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_RecordingService.RecordingServiceSubcomponent.Factory get() {
              return new RecordingServiceSubcomponentFactory(appComponentImpl);
            }
          };
      this.translucentRecordingActivitySubcomponentFactoryProvider =
          new Provider<ActivityBindingModule_TranslucentRecordingActivity.TranslucentRecordingActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_TranslucentRecordingActivity.TranslucentRecordingActivitySubcomponent.Factory get() {
              return new TranslucentRecordingActivitySubcomponentFactory(
                  appComponentImpl);
            }
          };
      this.sOMActivitySubcomponentFactoryProvider =
          new Provider<ActivityBindingModule_MainActivity.SOMActivitySubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_MainActivity.SOMActivitySubcomponent.Factory get() {
              return new SOMActivitySubcomponentFactory(appComponentImpl);
            }
          };
      this.internalAudioRecordingServiceSubcomponentFactoryProvider =
          new Provider<ActivityBindingModule_AudioService.InternalAudioRecordingServiceSubcomponent.Factory>() {
            @Override
            public ActivityBindingModule_AudioService.InternalAudioRecordingServiceSubcomponent.Factory get() {
              return new InternalAudioRecordingServiceSubcomponentFactory(
                  appComponentImpl);
            }
          };
      // InstanceFactory returns the same Application on every get; nothing is created.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // FileManager comes first among the cached services because many later factories capture
      // fileManagerProvider. A factory handed a field that is still null at that moment keeps that
      // null.
      this.fileManagerProvider =
          DoubleCheck.provider(FileManager_Factory.create(applicationProvider));
      // PreferenceManager is built from NetModule and the Application. It must precede the base
      // URL, which is built with it.
      this.providePrefferenceProvider =
          DoubleCheck.provider(
              NetModule_ProvidePrefferenceFactory.create(
                  netModule, (Provider) applicationProvider));
      // Built once with the preference manager and then cached. A later preference change does not
      // alter the URL that the four Retrofit instances were built with.
      this.provideBaseUrlProvider =
          DoubleCheck.provider(
              NetModule_ProvideBaseUrlFactory.create(
                  netModule, providePrefferenceProvider));
      // One Gson instance is shared by all four Retrofit builders.
      this.provideGsonProvider =
          DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModule));
      // The logging interceptor is the one interceptor that every OkHttp client here receives.
      this.provideLoggingInterceptorProvider =
          DoubleCheck.provider(NetModule_ProvideLoggingInterceptorFactory.create(netModule));
      // A cached String. Only the user-agent interceptor below uses it.
      this.userAgentProvider =
          DoubleCheck.provider(NetModule_UserAgentFactory.create(netModule));
      // Built from the user agent string. It is added to the main and stock clients but not to the
      // two upload clients.
      this.provideUserAgentInterceptorProvider =
          DoubleCheck.provider(
              NetModule_ProvideUserAgentInterceptorFactory.create(
                  netModule, userAgentProvider));
      // Takes nothing from the graph. Only the main client receives it.
      this.provideUserSpecsInterceptorProvider =
          DoubleCheck.provider(NetModule_ProvideUserSpecsInterceptorFactory.create(netModule));
      // The main client, with three interceptors: logging, user agent and user specs. It backs the
      // Retrofit used by the video, download, user, shared-user and subscription services.
      this.provideOkHttpProvider =
          DoubleCheck.provider(
              NetModule_ProvideOkHttpFactory.create(
                  netModule,
                  provideLoggingInterceptorProvider,
                  provideUserAgentInterceptorProvider,
                  provideUserSpecsInterceptorProvider));
      // The main Retrofit uses the cached base URL, the shared Gson and the main client. Example:
      // the first get on provideVideoServiceProvider builds this Retrofit, which in turn builds
      // the client and its three interceptors.
      this.provideRetrofitProvider =
          DoubleCheck.provider(
              NetModule_ProvideRetrofitFactory.create(
                  netModule,
                  provideBaseUrlProvider,
                  provideGsonProvider,
                  provideOkHttpProvider));
      // VideoService is created from the main Retrofit and cached.
      this.provideVideoServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideVideoServiceFactory.create(
                  servicesModule, provideRetrofitProvider));
      // The async providers wrap each service or DAO in an RxJava Observable and cache that
      // Observable, so every repository subscribes to the same object.
      this.provideAsyncVideoServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideAsyncVideoServiceFactory.create(
                  servicesModule, provideVideoServiceProvider));
      // The upload client carries only the logging interceptor. No user-agent or user-specs
      // interceptor is attached.
      this.provideOkHttpUploadClientProvider =
          DoubleCheck.provider(
              NetModule_ProvideOkHttpUploadClientFactory.create(
                  netModule, provideLoggingInterceptorProvider));
      // Same base URL and Gson as the main Retrofit but with the upload client, so only the client
      // settings differ between the two.
      this.provideUploadRetrofitProvider =
          DoubleCheck.provider(
              NetModule_ProvideUploadRetrofitFactory.create(
                  netModule,
                  provideBaseUrlProvider,
                  provideGsonProvider,
                  provideOkHttpUploadClientProvider));
      // UploadService is the only service built on the upload Retrofit.
      this.provideUploadServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideUploadServiceFactory.create(
                  servicesModule, provideUploadRetrofitProvider));
      this.provideAsyncUploadServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideAsyncUploadServiceFactory.create(
                  servicesModule, provideUploadServiceProvider));
      // DownloadService shares the main Retrofit and its three-interceptor client.
      this.provideDownloadServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideDownloadServiceFactory.create(
                  servicesModule, provideRetrofitProvider));
      // VideoRepository and DownloadRepository both take this Observable.
      this.provideAsyncDownloadServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideAsyncDownloadServiceFactory.create(
                  servicesModule, provideDownloadServiceProvider));
      // The client for shared-video uploads. Like the upload client, it carries only logging.
      this.provideOkHttpSharedVideoUploadClientProvider =
          DoubleCheck.provider(
              NetModule_ProvideOkHttpSharedVideoUploadClientFactory.create(
                  netModule, provideLoggingInterceptorProvider));
      // The fourth Retrofit: the shared base URL and Gson with the shared-upload client.
      this.provideSharedVideoUploadRetrofitProvider =
          DoubleCheck.provider(
              NetModule_ProvideSharedVideoUploadRetrofitFactory.create(
                  netModule,
                  provideBaseUrlProvider,
                  provideGsonProvider,
                  provideOkHttpSharedVideoUploadClientProvider));
      // SharedVideoUploadService is the only service on that Retrofit.
      this.provideSharedVideoUploadServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideSharedVideoUploadServiceFactory.create(
                  servicesModule, provideSharedVideoUploadRetrofitProvider));
      this.provideAsyncSharedVideoUploadServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideAsyncSharedVideoUploadServiceFactory.create(
                  servicesModule, provideSharedVideoUploadServiceProvider));
      // The database is built from the Application once. The video, user and shared-user DAOs
      // below all come from this one instance.
      this.provideDatabaseProvider =
          DoubleCheck.provider(StorageModule_ProvideDatabaseFactory.create(storageModule, (Provider) applicationProvider));
      // The video DAO is cached and wrapped on the next step. VideoRepository takes the wrapped
      // form only.
      this.provideVideoDaoProvider =
          DoubleCheck.provider(
              StorageModule_ProvideVideoDaoFactory.create(
                  storageModule, provideDatabaseProvider));
      this.provideAsyncVideoDaoProvider =
          DoubleCheck.provider(
              StorageModule_ProvideAsyncVideoDaoFactory.create(
                  storageModule, provideVideoDaoProvider));
      // The stock API token needs only NetModule. It goes directly to VideoRepository and
      // MusicCategoriesViewModel; no interceptor here takes it.
      this.provideStockApiTokenProvider =
          DoubleCheck.provider(NetModule_ProvideStockApiTokenFactory.create(netModule));
      // AmplitudeLogger needs the Application, FileManager and PreferenceManager, all assigned
      // above. Many later repositories and view models take it.
      this.amplitudeLoggerProvider =
          DoubleCheck.provider(
              AmplitudeLogger_Factory.create(
                  (Provider) applicationProvider, fileManagerProvider, providePrefferenceProvider, applicationProvider));
      // VideoRepository takes ten providers: the application, FileManager, PreferenceManager, four
      // async services (video, upload, download, shared upload), the async video DAO, the stock
      // token and AmplitudeLogger. Every one is assigned above this line, which is the order rule
      // the whole method follows.
      this.videoRepositoryProvider =
          DoubleCheck.provider(
              VideoRepository_Factory.create(
                  (Provider) applicationProvider,
                  fileManagerProvider,
                  providePrefferenceProvider,
                  provideAsyncVideoServiceProvider,
                  provideAsyncUploadServiceProvider,
                  provideAsyncDownloadServiceProvider,
                  provideAsyncSharedVideoUploadServiceProvider,
                  provideAsyncVideoDaoProvider,
                  provideStockApiTokenProvider,
                  amplitudeLoggerProvider));
      // The user, shared-user and subscription services all come from the main Retrofit.
      this.provideUserServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideUserServiceFactory.create(
                  servicesModule, provideRetrofitProvider));
      this.provideAsyncUserServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideAsyncUserServiceFactory.create(
                  servicesModule, provideUserServiceProvider));
      // The user DAO shares the one database instance.
      this.provideUserDaoProvider =
          DoubleCheck.provider(StorageModule_ProvideUserDaoFactory.create(storageModule, provideDatabaseProvider));
      this.provideAsyncUserDaoProvider =
          DoubleCheck.provider(
              StorageModule_ProvideAsyncUserDaoFactory.create(
                  storageModule, provideUserDaoProvider));
      this.provideSharedUserServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideSharedUserServiceFactory.create(
                  servicesModule, provideRetrofitProvider));
      this.provideAsyncSharedUserServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideAsyncSharedUserServiceFactory.create(
                  servicesModule, provideSharedUserServiceProvider));
      this.provideSubscriptionServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideSubscriptionServiceFactory.create(
                  servicesModule, provideRetrofitProvider));
      this.provideAsyncSubscriptionServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideAsyncSubscriptionServiceFactory.create(
                  servicesModule, provideSubscriptionServiceProvider));
      this.provideSharedUserDaoProvider =
          DoubleCheck.provider(
              StorageModule_ProvideSharedUserDaoFactory.create(
                  storageModule, provideDatabaseProvider));
      this.provideAsyncSharedUserDaoProvider =
          DoubleCheck.provider(
              StorageModule_ProvideAsyncSharedUserDaoFactory.create(
                  storageModule, provideSharedUserDaoProvider));
      // UserRepository combines three async services, two async DAOs and the PreferenceManager. It
      // is passed to SyncManager, UserViewModel, InAppPurchaseViewModel and SharingToSOMViewModel.
      this.userRepositoryProvider =
          DoubleCheck.provider(
              UserRepository_Factory.create(
                  provideAsyncUserServiceProvider,
                  provideAsyncUserDaoProvider,
                  provideAsyncSharedUserServiceProvider,
                  provideAsyncSubscriptionServiceProvider,
                  provideAsyncSharedUserDaoProvider,
                  providePrefferenceProvider));
      // SyncManager links UserRepository and VideoRepository, so it must follow both.
      this.syncManagerProvider =
          DoubleCheck.provider(
              SyncManager_Factory.create(
                  (Provider) applicationProvider,
                  providePrefferenceProvider,
                  userRepositoryProvider,
                  videoRepositoryProvider));
      // Cached, unlike most view model providers, so every get on this provider returns the same
      // UserViewModel for the graph's lifetime.
      this.userViewModelProvider =
          DoubleCheck.provider(
              UserViewModel_Factory.create(
                  (Provider) applicationProvider,
                  syncManagerProvider,
                  userRepositoryProvider,
                  providePrefferenceProvider,
                  amplitudeLoggerProvider,
                  provideBaseUrlProvider));
      // One Editor, built from the Application and FileManager, reaches SplashFragment,
      // RecordingService, SharingRepository and every editing view model, so they all hold the
      // same object.
      this.editorProvider =
          DoubleCheck.provider(Editor_Factory.create((Provider) applicationProvider, fileManagerProvider));
      // OpenH264Loader is the only consumer of DownloadRepository in this graph.
      this.downloadRepositoryProvider =
          DoubleCheck.provider(
              DownloadRepository_Factory.create(provideAsyncDownloadServiceProvider, fileManagerProvider));
      // A cached loader built from the Application, FileManager and DownloadRepository.
      // VideoViewModel is its only consumer here.
      this.openH264LoaderProvider =
          DoubleCheck.provider(
              OpenH264Loader_Factory.create(
                  (Provider) applicationProvider, fileManagerProvider, downloadRepositoryProvider));
      // Not cached: each get builds a new VideoViewModel from eight providers, though all eight
      // return shared objects.
      this.videoViewModelProvider =
          VideoViewModel_Factory.create(
              (Provider) applicationProvider,
              videoRepositoryProvider,
              syncManagerProvider,
              editorProvider,
              openH264LoaderProvider,
              fileManagerProvider,
              providePrefferenceProvider,
              amplitudeLoggerProvider);
      // The MediaProjectionManager, obtained through ScreencastModule from the Application and
      // cached.
      this.provideMediaProjectionManagerProvider =
          DoubleCheck.provider(
              ScreencastModule_ProvideMediaProjectionManagerFactory.create(
                  screencastModule, (Provider) applicationProvider));
      // RecordingSession needs FileManager, PreferenceManager and AmplitudeLogger, so it follows
      // them. VideoRecorder below depends on it.
      this.provideRecordingSessionProvider =
          DoubleCheck.provider(
              ScreencastModule_ProvideRecordingSessionFactory.create(
                  screencastModule,
                  (Provider) applicationProvider,
                  fileManagerProvider,
                  providePrefferenceProvider,
                  amplitudeLoggerProvider));
      // VideoRecorder combines the media projection manager, preferences and the shared
      // RecordingSession.
      this.videoRecorderProvider =
          DoubleCheck.provider(
              VideoRecorder_Factory.create(
                  (Provider) applicationProvider,
                  provideMediaProjectionManagerProvider,
                  providePrefferenceProvider,
                  provideRecordingSessionProvider));
      // Not cached. Each RecordingViewModel wraps the one VideoRecorder.
      this.recordingViewModelProvider =
          RecordingViewModel_Factory.create(
              (Provider) applicationProvider, videoRecorderProvider);
      // Not cached. Built from the Application and FileManager.
      this.recordingDetailsViewModelProvider =
          RecordingDetailsViewModel_Factory.create((Provider) applicationProvider, fileManagerProvider);
      // A view model over SyncManager, UserRepository and PreferenceManager, not cached.
      this.inAppPurchaseViewModelProvider =
          InAppPurchaseViewModel_Factory.create(
              syncManagerProvider, userRepositoryProvider, providePrefferenceProvider);
      // SharingRepository must follow VideoRepository and Editor. VideoPreviewViewModel and
      // VideoListViewModel below take it.
      this.sharingRepositoryProvider =
          DoubleCheck.provider(
              SharingRepository_Factory.create(
                  (Provider) applicationProvider,
                  videoRepositoryProvider,
                  editorProvider,
                  providePrefferenceProvider,
                  fileManagerProvider,
                  amplitudeLoggerProvider));
      // Navigator needs only the Application.
      this.navigatorProvider =
          DoubleCheck.provider(Navigator_Factory.create((Provider) applicationProvider));
      // The second cached view model. Its seven inputs include SharingRepository and Navigator,
      // both assigned just above.
      this.videoPreviewViewModelProvider =
          DoubleCheck.provider(
              VideoPreviewViewModel_Factory.create(
                  (Provider) applicationProvider,
                  editorProvider,
                  fileManagerProvider,
                  videoRepositoryProvider,
                  sharingRepositoryProvider,
                  providePrefferenceProvider,
                  navigatorProvider));
      // Not cached. Built from the Application, SharingRepository and preferences.
      this.videoListViewModelProvider =
          VideoListViewModel_Factory.create(
              (Provider) applicationProvider, sharingRepositoryProvider, providePrefferenceProvider);
      // Six inputs: the application, UserRepository, VideoRepository, FileManager, AmplitudeLogger
      // and preferences.
      this.sharingToSOMViewModelProvider =
          SharingToSOMViewModel_Factory.create(
              applicationProvider,
              userRepositoryProvider,
              videoRepositoryProvider,
              fileManagerProvider,
              amplitudeLoggerProvider,
              providePrefferenceProvider);
      // Needs only the Application.
      this.manageRecordingViewModelProvider =
          ManageRecordingViewModel_Factory.create((Provider) applicationProvider);
      // The trim, speed, overlay text, blur, filter and ChromeosTrim view models all take the
      // Editor alone.
      this.trimViewModelProvider = TrimViewModel_Factory.create(editorProvider);
      this.speedViewModelProvider = SpeedViewModel_Factory.create(editorProvider);
      // The music, crop and facecam view models pair the Editor with the Application.
      this.musicViewModelProvider =
          MusicViewModel_Factory.create(editorProvider, (Provider) applicationProvider);
      this.cropViewModelProvider =
          CropViewModel_Factory.create((Provider) applicationProvider, editorProvider);
      // VideoPagerViewModel takes only the Application.
      this.videoPagerViewModelProvider =
          VideoPagerViewModel_Factory.create((Provider) applicationProvider);
      // Takes the Editor, the Application and preferences.
      this.videoEditViewModelProvider =
          VideoEditViewModel_Factory.create(
              editorProvider, (Provider) applicationProvider, providePrefferenceProvider);
      this.facecamViewModelProvider =
          FacecamViewModel_Factory.create(editorProvider, (Provider) applicationProvider);
      // The splash and control-settings view models take the Application and preferences. The
      // settings view model also takes FileManager.
      this.splashViewModelProvider =
          SplashViewModel_Factory.create((Provider) applicationProvider, providePrefferenceProvider);
      this.controlSettingsViewModelProvider =
          ControlSettingsViewModel_Factory.create((Provider) applicationProvider, providePrefferenceProvider);
      this.settingsViewModelProvider =
          SettingsViewModel_Factory.create(
              (Provider) applicationProvider, providePrefferenceProvider, fileManagerProvider);
      // StockViewModel does not take StockRepository. Its inputs are the Application, FileManager,
      // preferences, VideoRepository and AmplitudeLogger.
      this.stockViewModelProvider =
          StockViewModel_Factory.create(
              (Provider) applicationProvider,
              fileManagerProvider,
              providePrefferenceProvider,
              videoRepositoryProvider,
              amplitudeLoggerProvider);
      this.overlayTextViewModelProvider =
          OverlayTextViewModel_Factory.create(editorProvider);
      this.blurViewModelProvider = BlurViewModel_Factory.create(editorProvider);
      this.filterViewModelProvider = FilterViewModel_Factory.create(editorProvider);
      // VoiceRecorder comes from ScreencastModule with no graph inputs and is cached, so every
      // NarrateViewModel shares it.
      this.provideVoiceRecorderProvider =
          DoubleCheck.provider(
              ScreencastModule_ProvideVoiceRecorderFactory.create(screencastModule));
      // A view model over the Editor, the Application, the shared VoiceRecorder and FileManager,
      // not cached.
      this.narrateViewModelProvider =
          NarrateViewModel_Factory.create(
              editorProvider,
              (Provider) applicationProvider,
              provideVoiceRecorderProvider,
              fileManagerProvider);
      // Takes the Application, VideoRepository and FileManager.
      this.existingRecordingsViewModelProvider =
          ExistingRecordingsViewModel_Factory.create(
              (Provider) applicationProvider,
              videoRepositoryProvider,
              fileManagerProvider);
      // The stock client has the logging and user-agent interceptors but no user-specs
      // interceptor.
      this.provideOkHttpStockClientProvider =
          DoubleCheck.provider(
              NetModule_ProvideOkHttpStockClientFactory.create(
                  netModule,
                  provideLoggingInterceptorProvider,
                  provideUserAgentInterceptorProvider));
      // The stock Retrofit still uses the shared base URL and Gson. Only its client differs from
      // the main one.
      this.provideStockRetrofitProvider =
          DoubleCheck.provider(
              NetModule_ProvideStockRetrofitFactory.create(
                  netModule,
                  provideBaseUrlProvider,
                  provideGsonProvider,
                  provideOkHttpStockClientProvider));
      // StockService is the only service on the stock Retrofit.
      this.provideStockServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideStockServiceFactory.create(
                  servicesModule, provideStockRetrofitProvider));
      this.provideAsyncStockServiceProvider =
          DoubleCheck.provider(
              ServicesModule_ProvideAsyncStockServiceFactory.create(
                  servicesModule, provideStockServiceProvider));
      // StockRepository wraps the async stock service. MusicCategoriesViewModel is its only
      // consumer here.
      this.stockRepositoryProvider =
          DoubleCheck.provider(
              StockRepository_Factory.create(provideAsyncStockServiceProvider));
      // Seven inputs, including the stock repository and the token, so it must follow both chains.
      this.musicCategoriesViewModelProvider =
          MusicCategoriesViewModel_Factory.create(
              providePrefferenceProvider,
              stockRepositoryProvider,
              provideStockApiTokenProvider,
              videoRepositoryProvider,
              fileManagerProvider,
              (Provider) applicationProvider, amplitudeLoggerProvider);
      this.chromeosTrimViewModelProvider =
          ChromeosTrimViewModel_Factory.create(editorProvider);
      // Takes the Application, preferences, Editor, FileManager and VideoRepository.
      this.recordCameraViewModelProvider =
          RecordCameraViewModel_Factory.create(
              (Provider) applicationProvider,
              providePrefferenceProvider,
              editorProvider,
              fileManagerProvider,
              videoRepositoryProvider);
      // BillingManager is assigned late but in time. The only factory in this method that captures
      // it is SubscriptionViewModel just below, and fragments read the field through get() only
      // when they are injected, after construction.
      this.billingManagerProvider =
          DoubleCheck.provider(
              BillingManager_Factory.create((Provider) applicationProvider, amplitudeLoggerProvider));
      // Takes the Application, BillingManager and AmplitudeLogger.
      this.subscriptionViewModelProvider =
          SubscriptionViewModel_Factory.create(applicationProvider, billingManagerProvider, amplitudeLoggerProvider);
      // Takes FileManager and VideoRepository only.
      this.chromeosDownloadingVideoModalViewModelProvider =
          ChromeosDownloadingVideoModalViewModel_Factory.create(
              fileManagerProvider,
              videoRepositoryProvider);
      // Takes preferences and SyncManager.
      this.accountSettingViewModelProvider =
          AccountSettingViewModel_Factory.create(
              providePrefferenceProvider, syncManagerProvider);
      // Takes the Editor, FileManager and preferences.
      this.insertVideosViewModelProvider =
          InsertVideosViewModel_Factory.create(
              editorProvider, fileManagerProvider, providePrefferenceProvider);
      // Takes the Application and FileManager.
      this.videosSelectionViewModelProvider =
          VideosSelectionViewModel_Factory.create((Provider) applicationProvider, fileManagerProvider);
      // A map of 36 view model classes to their providers. MapProviderFactory returns the
      // providers themselves, so a view model is built only when its own provider's get runs.
      // VideoViewViewModel, VideoDetailViewModel and MultiOverlayViewModel use no-argument factory
      // create calls inline instead of a field.
      this.mapOfClassOfAndProviderOfViewModelProvider =
          MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(36)
              .put(UserViewModel.class, (Provider) userViewModelProvider)
              .put(VideoViewModel.class, (Provider) videoViewModelProvider)
              .put(RecordingViewModel.class, (Provider) recordingViewModelProvider)
              .put(
                  RecordingDetailsViewModel.class,
                  (Provider) recordingDetailsViewModelProvider)
              .put(
                  InAppPurchaseViewModel.class,
                  (Provider) inAppPurchaseViewModelProvider)
              .put(
                  VideoPreviewViewModel.class,
                  (Provider) videoPreviewViewModelProvider)
              .put(
                  VideoViewViewModel.class,
                  (Provider) VideoViewViewModel_Factory.create())
              .put(VideoListViewModel.class, (Provider) videoListViewModelProvider)
              .put(
                  SharingToSOMViewModel.class,
                  (Provider) sharingToSOMViewModelProvider)
              .put(
                  ManageRecordingViewModel.class,
                  (Provider) manageRecordingViewModelProvider)
              .put(TrimViewModel.class, (Provider) trimViewModelProvider)
              .put(SpeedViewModel.class, (Provider) speedViewModelProvider)
              .put(MusicViewModel.class, (Provider) musicViewModelProvider)
              .put(CropViewModel.class, (Provider) cropViewModelProvider)
              .put(
                  VideoDetailViewModel.class,
                  (Provider) VideoDetailViewModel_Factory.create())
              .put(VideoPagerViewModel.class, (Provider) videoPagerViewModelProvider)
              .put(VideoEditViewModel.class, (Provider) videoEditViewModelProvider)
              .put(FacecamViewModel.class, (Provider) facecamViewModelProvider)
              .put(SplashViewModel.class, (Provider) splashViewModelProvider)
              .put(
                  ControlSettingsViewModel.class,
                  (Provider) controlSettingsViewModelProvider)
              .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
              .put(StockViewModel.class, (Provider) stockViewModelProvider)
              .put(
                  OverlayTextViewModel.class,
                  (Provider) overlayTextViewModelProvider)
              .put(BlurViewModel.class, (Provider) blurViewModelProvider)
              .put(FilterViewModel.class, (Provider) filterViewModelProvider)
              .put(NarrateViewModel.class, (Provider) narrateViewModelProvider)
              .put(
                  MultiOverlayViewModel.class,
                  (Provider) MultiOverlayViewModel_Factory.create())
              .put(
                  ExistingRecordingsViewModel.class,
                  (Provider) existingRecordingsViewModelProvider)
              .put(
                  MusicCategoriesViewModel.class,
                  (Provider) musicCategoriesViewModelProvider)
              .put(
                  ChromeosTrimViewModel.class,
                  (Provider) chromeosTrimViewModelProvider)
              .put(
                  RecordCameraViewModel.class,
                  (Provider) recordCameraViewModelProvider)
              .put(
                  SubscriptionViewModel.class,
                  (Provider) subscriptionViewModelProvider)
              .put(
                  ChromeosDownloadingVideoModalViewModel.class,
                  (Provider) chromeosDownloadingVideoModalViewModelProvider)
              .put(
                  AccountSettingViewModel.class,
                  (Provider) accountSettingViewModelProvider)
              .put(
                  InsertVideosViewModel.class,
                  (Provider) insertVideosViewModelProvider)
              .put(
                  VideosSelectionViewModel.class,
                  (Provider) videosSelectionViewModelProvider)
              .build();
      // Must follow the map, since ViewModelFactory_Factory captures
      // mapOfClassOfAndProviderOfViewModelProvider by value. It is cached, so one factory serves
      // the whole app.
      this.viewModelFactoryProvider =
          DoubleCheck.provider(
              ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // UpdateManager has no inputs. It is cached, and only SOMActivity receives it.
      this.updateManagerProvider = DoubleCheck.provider(UpdateManager_Factory.create());
      // Assigned last because no factory in this method depends on it. SOMService and
      // RecordingService read it at injection time.
      this.webCamRecorderProvider =
          DoubleCheck.provider(
              WebCamRecorder_Factory.create(fileManagerProvider, providePrefferenceProvider));
    }

    /**
     * Fills the App with the app-level dispatching injector and VideoRepository.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    private App injectApp(App instance) {
      // The five-entry injector set here is the one activities and services are injected through.
      // SOMActivity is found by class in that map and then builds its own subcomponent.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The first get builds VideoRepository and, through its providers, whichever services, DAOs
      // and helpers it needs that are not built yet.
      App_MembersInjector.injectVideoRepository(instance, videoRepositoryProvider.get());
      return instance;
    }
  }

  // Subcomponent for AdjustmentsFragment.
  private static final class AdjustmentsFragmentSubcomponentImpl
      implements SOMActivityModule_AdjustmentsFragment.AdjustmentsFragmentSubcomponent {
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

    /**
     * Sets the base values plus FileManager and a second handle on the same PreferenceManager.
     */
    private AdjustmentsFragment injectAdjustmentsFragment(AdjustmentsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      AdjustmentsFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      AdjustmentsFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  // Factory for AdjustmentsFragment.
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
      // A null fragment throws NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(adjustmentsFragment);
      return new AdjustmentsFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, adjustmentsFragment);
    }
  }
}
