package com.lorromex.app.di.component;

import android.app.Application;
import android.media.projection.MediaProjectionManager;

import androidx.lifecycle.ViewModel;
import com.google.gson.Gson;
import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.AmplitudeLogger_Factory;
import com.lorromex.app.data.DownloadRepository;
import com.lorromex.app.data.DownloadRepository_Factory;
import com.lorromex.app.data.SharingRepository_Factory;
import com.lorromex.app.data.StockRepository_Factory;
import com.lorromex.app.data.UserRepository_Factory;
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
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.Editor_Factory;
import com.lorromex.app.editing.VideoEditViewModel;
import com.lorromex.app.editing.VideoEditViewModel_Factory;
import com.lorromex.app.editing.crop.CropViewModel;
import com.lorromex.app.editing.crop.CropViewModel_Factory;
import com.lorromex.app.editing.facecam.FacecamViewModel;
import com.lorromex.app.editing.facecam.FacecamViewModel_Factory;
import com.lorromex.app.editing.filter.FilterViewModel;
import com.lorromex.app.editing.filter.FilterViewModel_Factory;
import com.lorromex.app.editing.insert.ExistingRecordingsViewModel;
import com.lorromex.app.editing.insert.ExistingRecordingsViewModel_Factory;
import com.lorromex.app.editing.insert.InsertVideosViewModel;
import com.lorromex.app.editing.insert.InsertVideosViewModel_Factory;
import com.lorromex.app.editing.insert.StockViewModel;
import com.lorromex.app.editing.insert.StockViewModel_Factory;
import com.lorromex.app.editing.insert.VideosSelectionViewModel;
import com.lorromex.app.editing.insert.VideosSelectionViewModel_Factory;
import com.lorromex.app.editing.music.InAppPurchaseViewModel;
import com.lorromex.app.editing.music.InAppPurchaseViewModel_Factory;
import com.lorromex.app.editing.music.MusicCategoriesViewModel;
import com.lorromex.app.editing.music.MusicCategoriesViewModel_Factory;
import com.lorromex.app.editing.music.MusicViewModel;
import com.lorromex.app.editing.music.MusicViewModel_Factory;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.editing.music.model.BillingManager_Factory;
import com.lorromex.app.editing.narrate.NarrateViewModel;
import com.lorromex.app.editing.narrate.NarrateViewModel_Factory;
import com.lorromex.app.editing.overlay.BlurViewModel;
import com.lorromex.app.editing.overlay.BlurViewModel_Factory;
import com.lorromex.app.editing.overlay.MultiOverlayViewModel;
import com.lorromex.app.editing.overlay.MultiOverlayViewModel_Factory;
import com.lorromex.app.editing.overlay.OverlayTextViewModel;
import com.lorromex.app.editing.overlay.OverlayTextViewModel_Factory;
import com.lorromex.app.editing.speed.SpeedViewModel;
import com.lorromex.app.editing.speed.SpeedViewModel_Factory;
import com.lorromex.app.editing.trim.ChromeosTrimViewModel;
import com.lorromex.app.editing.trim.ChromeosTrimViewModel_Factory;
import com.lorromex.app.editing.trim.TrimViewModel;
import com.lorromex.app.editing.trim.TrimViewModel_Factory;
import com.lorromex.app.preview.VideoPreviewViewModel;
import com.lorromex.app.preview.VideoPreviewViewModel_Factory;
import com.lorromex.app.recording.ManageRecordingViewModel;
import com.lorromex.app.recording.ManageRecordingViewModel_Factory;
import com.lorromex.app.recording.RecordCameraViewModel;
import com.lorromex.app.recording.RecordCameraViewModel_Factory;
import com.lorromex.app.recording.RecordingDetailsViewModel;
import com.lorromex.app.recording.RecordingDetailsViewModel_Factory;
import com.lorromex.app.recording.RecordingSession;
import com.lorromex.app.recording.RecordingViewModel;
import com.lorromex.app.recording.RecordingViewModel_Factory;
import com.lorromex.app.recording.VideoRecorder_Factory;
import com.lorromex.app.recording.chromeos.WebCamRecorder_Factory;
import com.lorromex.app.settings.AccountSettingViewModel;
import com.lorromex.app.settings.AccountSettingViewModel_Factory;
import com.lorromex.app.settings.ControlSettingsViewModel;
import com.lorromex.app.settings.ControlSettingsViewModel_Factory;
import com.lorromex.app.settings.SettingsViewModel;
import com.lorromex.app.settings.SettingsViewModel_Factory;
import com.lorromex.app.settings.VideoViewViewModel;
import com.lorromex.app.settings.VideoViewViewModel_Factory;
import com.lorromex.app.splash.SplashViewModel;
import com.lorromex.app.splash.SplashViewModel_Factory;
import com.lorromex.app.sync.SyncManager;
import com.lorromex.app.sync.SyncManager_Factory;
import com.lorromex.app.sync.UserViewModel;
import com.lorromex.app.sync.UserViewModel_Factory;
import com.lorromex.app.user.SubscriptionViewModel;
import com.lorromex.app.user.SubscriptionViewModel_Factory;
import com.lorromex.app.util.Navigator;
import com.lorromex.app.util.Navigator_Factory;
import com.lorromex.app.util.UpdateManager_Factory;
import com.lorromex.app.videos.OpenH264Loader;
import com.lorromex.app.videos.OpenH264Loader_Factory;
import com.lorromex.app.videos.SharingToSOMViewModel;
import com.lorromex.app.videos.SharingToSOMViewModel_Factory;
import com.lorromex.app.videos.VideoDetailViewModel;
import com.lorromex.app.videos.VideoDetailViewModel_Factory;
import com.lorromex.app.videos.VideoListViewModel;
import com.lorromex.app.videos.VideoListViewModel_Factory;
import com.lorromex.app.videos.VideoPagerViewModel;
import com.lorromex.app.videos.VideoPagerViewModel_Factory;
import com.lorromex.app.videos.VideoViewModel;
import com.lorromex.app.videos.VideoViewModel_Factory;
import com.lorromex.app.videos.chromeos.ChromeosDownloadingVideoModalViewModel;
import com.lorromex.app.videos.chromeos.ChromeosDownloadingVideoModalViewModel_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Entry point for the application-wide dependency graph. All bindings live in the nested
 * implementation class, which is built once per Application instance.
 */
public final class DaggerAppComponent {

    /**
     * Holds one Provider per binding. Each field is filled once by initialize and read afterwards
     * without further locking.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider<AccountSettingViewModel> accountSettingViewModelProvider;

        private Provider<AmplitudeLogger> amplitudeLoggerProvider;

        private Provider<Application> applicationProvider;

        private Provider<BillingManager> billingManagerProvider;

        private Provider<BlurViewModel> blurViewModelProvider;

        private Provider<ChromeosDownloadingVideoModalViewModel> chromeosDownloadingVideoModalViewModelProvider;

        private Provider<ChromeosTrimViewModel> chromeosTrimViewModelProvider;

        private Provider<ControlSettingsViewModel> controlSettingsViewModelProvider;

        private Provider<CropViewModel> cropViewModelProvider;

        private Provider<DownloadRepository> downloadRepositoryProvider;

        private Provider<Editor> editorProvider;

        private Provider<ExistingRecordingsViewModel> existingRecordingsViewModelProvider;

        private Provider<FacecamViewModel> facecamViewModelProvider;

        private Provider<FileManager> fileManagerProvider;

        private Provider<FilterViewModel> filterViewModelProvider;

        private Provider<InAppPurchaseViewModel> inAppPurchaseViewModelProvider;

        private Provider<InsertVideosViewModel> insertVideosViewModelProvider;

        private Provider<ActivityBindingModule_AudioService.InternalAudioRecordingServiceSubcomponent.Factory> internalAudioRecordingServiceSubcomponentFactoryProvider;

        private Provider<ManageRecordingViewModel> manageRecordingViewModelProvider;

        /**
         * Key is the ViewModel class, value is the provider that builds it. The view model factory
         * uses this map to create view models by class.
         */
        private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

        private Provider<MusicCategoriesViewModel> musicCategoriesViewModelProvider;

        private Provider<MusicViewModel> musicViewModelProvider;

        private Provider<NarrateViewModel> narrateViewModelProvider;

        private Provider<Navigator> navigatorProvider;

        private Provider<OpenH264Loader> openH264LoaderProvider;

        private Provider<OverlayTextViewModel> overlayTextViewModelProvider;

        /**
         * The Observable wrappers around services and DAOs let repositories get the underlying
         * object asynchronously instead of at construction time.
         */
        private Provider<Observable<StockService>> provideAsyncStockServiceProvider;

        private Provider<PreferenceManager> providePrefferenceProvider;

        private Provider<Retrofit> provideRetrofitProvider;

        private Provider<RecordingSession> provideRecordingSessionProvider;

        private Provider<Retrofit> provideStockRetrofitProvider;

        private Provider<StockService> provideStockServiceProvider;

        /**
         * Three extra OkHttp clients exist beside the main one: for stock, upload and shared video
         * upload. Each has its own interceptor set, so each gets its own Retrofit instance.
         */
        private Provider<OkHttpClient> provideOkHttpStockClientProvider;

        private Provider<OkHttpClient> provideOkHttpUploadClientProvider;

        private Provider<OkHttpClient> provideOkHttpSharedVideoUploadClientProvider;

        private Provider<Observable<VideoService>> provideAsyncVideoServiceProvider;

        private Provider<String> provideBaseUrlProvider;

        private Provider<Observable<UploadService>> provideAsyncUploadServiceProvider;

        private Provider<Observable<DownloadService>> provideAsyncDownloadServiceProvider;

        private Provider<Observable<SharedVideoUploadService>> provideAsyncSharedVideoUploadServiceProvider;

        private Provider<Observable<VideoDao>> provideAsyncVideoDaoProvider;

        private Provider<String> provideStockApiTokenProvider;

        private Provider<Observable<UserService>> provideAsyncUserServiceProvider;

        private Provider<Observable<UserDao>> provideAsyncUserDaoProvider;

        private Provider<Observable<SharedUserService>> provideAsyncSharedUserServiceProvider;

        private Provider<Observable<SubscriptionService>> provideAsyncSubscriptionServiceProvider;

        private Provider<Observable<SharedUserDao>> provideAsyncSharedUserDaoProvider;

        private Provider<SyncManager> syncManagerProvider;

        private Provider<MediaProjectionManager> provideMediaProjectionManagerProvider;

        private Provider<Gson> provideGsonProvider;

        private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

        private Provider<Interceptor> provideUserAgentInterceptorProvider;

        private Provider<Interceptor> provideUserSpecsInterceptorProvider;

        private Provider<OkHttpClient> provideOkHttpProvider;

        private Provider<Retrofit> provideUploadRetrofitProvider;

        private Provider<Retrofit> provideSharedVideoUploadRetrofitProvider;

        private Provider<VideoDao> provideVideoDaoProvider;

        private Provider<AppDatabase> provideDatabaseProvider;

        private Provider<UploadService> provideUploadServiceProvider;

        private Provider<DownloadService> provideDownloadServiceProvider;

        private Provider<SharedVideoUploadService> provideSharedVideoUploadServiceProvider;

        private Provider<UserService> provideUserServiceProvider;

        private Provider<UserDao> provideUserDaoProvider;

        private Provider<SharedUserService> provideSharedUserServiceProvider;

        private Provider<SubscriptionService> provideSubscriptionServiceProvider;

        private Provider<SharedUserDao> provideSharedUserDaoProvider;

        // Builds the provider graph of the component's bindings.
        private void initialize(final NetModule netModule, final ServicesModule servicesModule,
                final StorageModule storageModule, final ScreencastModule screencastModule,
                final Application applicationParam) {
            // This provider is not wrapped in DoubleCheck, so every get returns a new subcomponent
            // factory bound to this component. The other four subcomponent factories below work
            // the same way.
            this.sOMServiceSubcomponentFactoryProvider =
                    new Provider<ActivityBindingModule_BubbleService.SOMServiceSubcomponent.Factory>() {
                        @Override
                        public ActivityBindingModule_BubbleService.SOMServiceSubcomponent.Factory get() {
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
            // InstanceFactory wraps the Application passed in at build time. Every get returns
            // that same object, and nothing new is ever created.
            this.applicationProvider = InstanceFactory.create(applicationParam);
            // DoubleCheck turns the factory into a lazily created single instance. The first get
            // builds the value and later gets return it, with thread-safe double-checked locking.
            // Every binding wrapped this way is shared across the whole component.
            this.fileManagerProvider =
                    DoubleCheck.provider(FileManager_Factory.create(applicationProvider));
            // Many bindings below depend on this preference manager, including the base URL. It
            // must be assigned before any of them.
            this.providePrefferenceProvider =
                    DoubleCheck.provider(
                            NetModule_ProvidePrefferenceFactory.create(
                                    netModule, (Provider) applicationProvider));
            // The base URL is derived from preferences. Because it is held by DoubleCheck, it is
            // read only once. A change to the stored value after the first get does not reach any
            // Retrofit instance already built here.
            this.provideBaseUrlProvider =
                    DoubleCheck.provider(
                            NetModule_ProvideBaseUrlFactory.create(
                                    netModule, providePrefferenceProvider));
            this.provideGsonProvider =
                    DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModule));
            this.provideLoggingInterceptorProvider =
                    DoubleCheck.provider(NetModule_ProvideLoggingInterceptorFactory.create(netModule));
            this.userAgentProvider =
                    DoubleCheck.provider(NetModule_UserAgentFactory.create(netModule));
            this.provideUserAgentInterceptorProvider =
                    DoubleCheck.provider(
                            NetModule_ProvideUserAgentInterceptorFactory.create(
                                    netModule, userAgentProvider));
            this.provideUserSpecsInterceptorProvider =
                    DoubleCheck.provider(NetModule_ProvideUserSpecsInterceptorFactory.create(netModule));
            // The main client combines the logging, user agent and user specs interceptors. All
            // three providers must be assigned before this line.
            this.provideOkHttpProvider =
                    DoubleCheck.provider(
                            NetModule_ProvideOkHttpFactory.create(
                                    netModule,
                                    provideLoggingInterceptorProvider,
                                    provideUserAgentInterceptorProvider,
                                    provideUserSpecsInterceptorProvider));
            // The default Retrofit is shared by the video, download, user, shared user and
            // subscription services. A change to its client or converter affects all five.
            this.provideRetrofitProvider =
                    DoubleCheck.provider(
                            NetModule_ProvideRetrofitFactory.create(
                                    netModule,
                                    provideBaseUrlProvider,
                                    provideGsonProvider,
                                    provideOkHttpProvider));
            this.provideVideoServiceProvider =
                    DoubleCheck.provider(
                            ServicesModule_ProvideVideoServiceFactory.create(
                                    servicesModule, provideRetrofitProvider));
            // The async service wraps the plain service provider, so the plain one has to be
            // assigned first. Every Async provider in this method follows that pairing.
            this.provideAsyncVideoServiceProvider =
                    DoubleCheck.provider(
                            ServicesModule_ProvideAsyncVideoServiceFactory.create(
                                    servicesModule, provideVideoServiceProvider));
            // The upload client gets only the logging interceptor, unlike the main client.
            // Requests made through the upload Retrofit therefore skip the user agent and user
            // specs interceptors.
            this.provideOkHttpUploadClientProvider =
                    DoubleCheck.provider(
                            NetModule_ProvideOkHttpUploadClientFactory.create(
                                    netModule, provideLoggingInterceptorProvider));
            this.provideUploadRetrofitProvider =
                    DoubleCheck.provider(
                            NetModule_ProvideUploadRetrofitFactory.create(
                                    netModule,
                                    provideBaseUrlProvider,
                                    provideGsonProvider,
                                    provideOkHttpUploadClientProvider));
            this.provideUploadServiceProvider =
                    DoubleCheck.provider(
                            ServicesModule_ProvideUploadServiceFactory.create(
                                    servicesModule, provideUploadRetrofitProvider));
            this.provideAsyncUploadServiceProvider =
                    DoubleCheck.provider(
                            ServicesModule_ProvideAsyncUploadServiceFactory.create(
                                    servicesModule, provideUploadServiceProvider));
            this.provideDownloadServiceProvider =
                    DoubleCheck.provider(
                            ServicesModule_ProvideDownloadServiceFactory.create(
                                    servicesModule, provideRetrofitProvider));
            this.provideAsyncDownloadServiceProvider =
                    DoubleCheck.provider(
                            ServicesModule_ProvideAsyncDownloadServiceFactory.create(
                                    servicesModule, provideDownloadServiceProvider));
            // The shared video upload client also takes only the logging interceptor. It has its
            // own Retrofit, built with the same base URL and Gson as the main one.
            this.provideOkHttpSharedVideoUploadClientProvider =
                    DoubleCheck.provider(
                            NetModule_ProvideOkHttpSharedVideoUploadClientFactory.create(
                                    netModule, provideLoggingInterceptorProvider));
            this.provideSharedVideoUploadRetrofitProvider =
                    DoubleCheck.provider(
                            NetModule_ProvideSharedVideoUploadRetrofitFactory.create(
                                    netModule,
                                    provideBaseUrlProvider,
                                    provideGsonProvider,
                                    provideOkHttpSharedVideoUploadClientProvider));
            this.provideSharedVideoUploadServiceProvider =
                    DoubleCheck.provider(
                            ServicesModule_ProvideSharedVideoUploadServiceFactory.create(
                                    servicesModule, provideSharedVideoUploadRetrofitProvider));
            this.provideAsyncSharedVideoUploadServiceProvider =
                    DoubleCheck.provider(
                            ServicesModule_ProvideAsyncSharedVideoUploadServiceFactory.create(
                                    servicesModule, provideSharedVideoUploadServiceProvider));
            // The database is created once and shared. The video, user and shared user DAOs all
            // come from this same instance.
            this.provideDatabaseProvider =
                    DoubleCheck.provider(StorageModule_ProvideDatabaseFactory.create(storageModule, (Provider) applicationProvider));
            this.provideVideoDaoProvider =
                    DoubleCheck.provider(
                            StorageModule_ProvideVideoDaoFactory.create(
                                    storageModule, provideDatabaseProvider));
            this.provideAsyncVideoDaoProvider =
                    DoubleCheck.provider(
                            StorageModule_ProvideAsyncVideoDaoFactory.create(
                                    storageModule, provideVideoDaoProvider));
            // The stock API token has no inputs beyond the module. Both the video repository and
            // the music categories view model receive this same token provider.
            this.provideStockApiTokenProvider =
                    DoubleCheck.provider(NetModule_ProvideStockApiTokenFactory.create(netModule));
            // applicationProvider is passed twice, once cast and once as is. The factory takes the
            // Application under two parameter types.
            this.amplitudeLoggerProvider =
                    DoubleCheck.provider(
                            AmplitudeLogger_Factory.create(
                                    (Provider) applicationProvider, fileManagerProvider, providePrefferenceProvider, applicationProvider));
            // The video repository needs all four async video-related services, the async video
            // DAO, the stock token and the logger. Every one of them must be assigned above this
            // line.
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
            this.provideUserServiceProvider =
                    DoubleCheck.provider(
                            ServicesModule_ProvideUserServiceFactory.create(
                                    servicesModule, provideRetrofitProvider));
            this.provideAsyncUserServiceProvider =
                    DoubleCheck.provider(
                            ServicesModule_ProvideAsyncUserServiceFactory.create(
                                    servicesModule, provideUserServiceProvider));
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
            // The user repository draws on both remote services and local DAOs, plus preferences.
            // The sync manager below depends on it together with the video repository.
            this.userRepositoryProvider =
                    DoubleCheck.provider(
                            UserRepository_Factory.create(
                                    provideAsyncUserServiceProvider,
                                    provideAsyncUserDaoProvider,
                                    provideAsyncSharedUserServiceProvider,
                                    provideAsyncSubscriptionServiceProvider,
                                    provideAsyncSharedUserDaoProvider,
                                    providePrefferenceProvider));
            // The sync manager is a single shared instance. Every consumer, such as the user,
            // video, in-app purchase and account setting view models, sees the same sync state.
            this.syncManagerProvider =
                    DoubleCheck.provider(
                            SyncManager_Factory.create(
                                    (Provider) applicationProvider,
                                    providePrefferenceProvider,
                                    userRepositoryProvider,
                                    videoRepositoryProvider));
            // This view model is wrapped in DoubleCheck, unlike most view models here. Every
            // lookup of UserViewModel through the map returns the same instance for the life of
            // the component.
            this.userViewModelProvider =
                    DoubleCheck.provider(
                            UserViewModel_Factory.create(
                                    (Provider) applicationProvider,
                                    syncManagerProvider,
                                    userRepositoryProvider,
                                    providePrefferenceProvider,
                                    amplitudeLoggerProvider,
                                    provideBaseUrlProvider));
            // The editor is one shared instance. All editing view models below, such as trim,
            // speed, music, crop, overlay, blur, filter and narrate, operate on the same Editor
            // state.
            this.editorProvider =
                    DoubleCheck.provider(Editor_Factory.create((Provider) applicationProvider, fileManagerProvider));
            this.downloadRepositoryProvider =
                    DoubleCheck.provider(
                            DownloadRepository_Factory.create(provideAsyncDownloadServiceProvider, fileManagerProvider));
            // The OpenH264 loader depends on the download repository, so the download repository
            // must be assigned first.
            this.openH264LoaderProvider =
                    DoubleCheck.provider(
                            OpenH264Loader_Factory.create(
                                    (Provider) applicationProvider, fileManagerProvider, downloadRepositoryProvider));
            // This provider is not cached. Each get builds a new VideoViewModel, while its
            // dependencies are the shared instances above.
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
            this.provideMediaProjectionManagerProvider =
                    DoubleCheck.provider(
                            ScreencastModule_ProvideMediaProjectionManagerFactory.create(
                                    screencastModule, (Provider) applicationProvider));
            // The recording session is a single shared instance. The video recorder below and any
            // other consumer of this binding therefore share one session.
            this.provideRecordingSessionProvider =
                    DoubleCheck.provider(
                            ScreencastModule_ProvideRecordingSessionFactory.create(
                                    screencastModule,
                                    (Provider) applicationProvider,
                                    fileManagerProvider,
                                    providePrefferenceProvider,
                                    amplitudeLoggerProvider));
            // The video recorder is shared, so every RecordingViewModel built below holds the same
            // recorder.
            this.videoRecorderProvider =
                    DoubleCheck.provider(
                            VideoRecorder_Factory.create(
                                    (Provider) applicationProvider,
                                    provideMediaProjectionManagerProvider,
                                    providePrefferenceProvider,
                                    provideRecordingSessionProvider));
            this.recordingViewModelProvider =
                    RecordingViewModel_Factory.create(
                            (Provider) applicationProvider, videoRecorderProvider);
            this.recordingDetailsViewModelProvider =
                    RecordingDetailsViewModel_Factory.create((Provider) applicationProvider, fileManagerProvider);
            this.inAppPurchaseViewModelProvider =
                    InAppPurchaseViewModel_Factory.create(
                            syncManagerProvider, userRepositoryProvider, providePrefferenceProvider);
            // The sharing repository must be assigned before the video preview and video list view
            // models, which both take it.
            this.sharingRepositoryProvider =
                    DoubleCheck.provider(
                            SharingRepository_Factory.create(
                                    (Provider) applicationProvider,
                                    videoRepositoryProvider,
                                    editorProvider,
                                    providePrefferenceProvider,
                                    fileManagerProvider,
                                    amplitudeLoggerProvider));
            this.navigatorProvider =
                    DoubleCheck.provider(Navigator_Factory.create((Provider) applicationProvider));
            // This view model is also held by DoubleCheck. The same VideoPreviewViewModel is
            // returned on every request, including across screens.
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
            this.videoListViewModelProvider =
                    VideoListViewModel_Factory.create(
                            (Provider) applicationProvider, sharingRepositoryProvider, providePrefferenceProvider);
            this.sharingToSOMViewModelProvider =
                    SharingToSOMViewModel_Factory.create(
                            applicationProvider,
                            userRepositoryProvider,
                            videoRepositoryProvider,
                            fileManagerProvider,
                            amplitudeLoggerProvider,
                            providePrefferenceProvider);
            this.manageRecordingViewModelProvider =
                    ManageRecordingViewModel_Factory.create((Provider) applicationProvider);
            // View models that take only the editor are cheap to create per request. The editor
            // itself stays shared.
            this.trimViewModelProvider = TrimViewModel_Factory.create(editorProvider);
            this.speedViewModelProvider = SpeedViewModel_Factory.create(editorProvider);
            this.musicViewModelProvider =
                    MusicViewModel_Factory.create(editorProvider, (Provider) applicationProvider);
            this.cropViewModelProvider =
                    CropViewModel_Factory.create((Provider) applicationProvider, editorProvider);
            this.videoPagerViewModelProvider =
                    VideoPagerViewModel_Factory.create((Provider) applicationProvider);
            this.videoEditViewModelProvider =
                    VideoEditViewModel_Factory.create(
                            editorProvider, (Provider) applicationProvider, providePrefferenceProvider);
            this.facecamViewModelProvider =
                    FacecamViewModel_Factory.create(editorProvider, (Provider) applicationProvider);
            this.splashViewModelProvider =
                    SplashViewModel_Factory.create((Provider) applicationProvider, providePrefferenceProvider);
            this.controlSettingsViewModelProvider =
                    ControlSettingsViewModel_Factory.create((Provider) applicationProvider, providePrefferenceProvider);
            this.settingsViewModelProvider =
                    SettingsViewModel_Factory.create(
                            (Provider) applicationProvider, providePrefferenceProvider, fileManagerProvider);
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
            // The voice recorder is one shared instance. Every NarrateViewModel created below
            // records through the same object.
            this.provideVoiceRecorderProvider =
                    DoubleCheck.provider(
                            ScreencastModule_ProvideVoiceRecorderFactory.create(screencastModule));
            this.narrateViewModelProvider =
                    NarrateViewModel_Factory.create(
                            editorProvider,
                            (Provider) applicationProvider,
                            provideVoiceRecorderProvider,
                            fileManagerProvider);
            this.existingRecordingsViewModelProvider =
                    ExistingRecordingsViewModel_Factory.create(
                            (Provider) applicationProvider,
                            videoRepositoryProvider,
                            fileManagerProvider);
            // The stock client has logging and user agent interceptors but no user specs
            // interceptor. It is built late because only the stock chain uses it.
            this.provideOkHttpStockClientProvider =
                    DoubleCheck.provider(
                            NetModule_ProvideOkHttpStockClientFactory.create(
                                    netModule,
                                    provideLoggingInterceptorProvider,
                                    provideUserAgentInterceptorProvider));
            // The stock Retrofit uses the same base URL and Gson as the main one and differs only
            // in its client.
            this.provideStockRetrofitProvider =
                    DoubleCheck.provider(
                            NetModule_ProvideStockRetrofitFactory.create(
                                    netModule,
                                    provideBaseUrlProvider,
                                    provideGsonProvider,
                                    provideOkHttpStockClientProvider));
            this.provideStockServiceProvider =
                    DoubleCheck.provider(
                            ServicesModule_ProvideStockServiceFactory.create(
                                    servicesModule, provideStockRetrofitProvider));
            this.provideAsyncStockServiceProvider =
                    DoubleCheck.provider(
                            ServicesModule_ProvideAsyncStockServiceFactory.create(
                                    servicesModule, provideStockServiceProvider));
            // The stock repository wraps the async stock service. It must be assigned before the
            // music categories view model, which takes it.
            this.stockRepositoryProvider =
                    DoubleCheck.provider(
                            StockRepository_Factory.create(provideAsyncStockServiceProvider));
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
            this.recordCameraViewModelProvider =
                    RecordCameraViewModel_Factory.create(
                            (Provider) applicationProvider,
                            providePrefferenceProvider,
                            editorProvider,
                            fileManagerProvider,
                            videoRepositoryProvider);
            // The billing manager is a single shared instance. Every SubscriptionViewModel
            // therefore works with the same billing connection.
            this.billingManagerProvider =
                    DoubleCheck.provider(
                            BillingManager_Factory.create((Provider) applicationProvider, amplitudeLoggerProvider));
            this.subscriptionViewModelProvider =
                    SubscriptionViewModel_Factory.create(applicationProvider, billingManagerProvider, amplitudeLoggerProvider);
            this.chromeosDownloadingVideoModalViewModelProvider =
                    ChromeosDownloadingVideoModalViewModel_Factory.create(
                            fileManagerProvider,
                            videoRepositoryProvider);
            this.accountSettingViewModelProvider =
                    AccountSettingViewModel_Factory.create(
                            providePrefferenceProvider, syncManagerProvider);
            this.insertVideosViewModelProvider =
                    InsertVideosViewModel_Factory.create(
                            editorProvider, fileManagerProvider, providePrefferenceProvider);
            this.videosSelectionViewModelProvider =
                    VideosSelectionViewModel_Factory.create((Provider) applicationProvider, fileManagerProvider);
            // The size argument 36 matches the number of put calls below. Adding or removing a
            // view model should keep the count in step, because it is the expected size for the
            // map.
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
            // The view model factory is shared and holds the map provider. Every view model
            // request goes through it.
            this.viewModelFactoryProvider =
                    DoubleCheck.provider(
                            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
            // The update manager has no dependencies but is still held as a single shared
            // instance.
            this.updateManagerProvider = DoubleCheck.provider(UpdateManager_Factory.create());
            // The webcam recorder is shared and depends only on the file manager and preferences,
            // so it can be built last.
            this.webCamRecorderProvider =
                    DoubleCheck.provider(
                            WebCamRecorder_Factory.create(fileManagerProvider, providePrefferenceProvider));
        }

    }
}
