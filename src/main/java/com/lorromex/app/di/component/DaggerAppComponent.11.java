package com.lorromex.app.di.component;

import android.app.Application;
import android.media.projection.MediaProjectionManager;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.lorromex.app.data.AmplitudeLogger;
import com.lorromex.app.data.DownloadRepository;
import com.lorromex.app.data.SharingRepository;
import com.lorromex.app.data.StockRepository;
import com.lorromex.app.data.UserRepository;
import com.lorromex.app.data.VideoRepository;
import com.lorromex.app.data.local.AppDatabase;
import com.lorromex.app.data.local.FileManager;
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
import com.lorromex.app.di.module.ActivityBindingModule_AudioService;
import com.lorromex.app.di.module.ActivityBindingModule_BubbleService;
import com.lorromex.app.di.module.ActivityBindingModule_MainActivity;
import com.lorromex.app.di.module.ActivityBindingModule_RecordingService;
import com.lorromex.app.di.module.ActivityBindingModule_TranslucentRecordingActivity;
import com.lorromex.app.di.module.NetModule;
import com.lorromex.app.di.module.SOMActivityModule_BlurFragment;
import com.lorromex.app.di.module.ScreencastModule;
import com.lorromex.app.di.module.ServicesModule;
import com.lorromex.app.di.module.StorageModule;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.VideoEditViewModel;
import com.lorromex.app.editing.crop.CropViewModel;
import com.lorromex.app.editing.facecam.FacecamViewModel;
import com.lorromex.app.editing.filter.FilterViewModel;
import com.lorromex.app.editing.insert.ExistingRecordingsViewModel;
import com.lorromex.app.editing.insert.InsertVideosViewModel;
import com.lorromex.app.editing.insert.StockViewModel;
import com.lorromex.app.editing.insert.VideosSelectionViewModel;
import com.lorromex.app.editing.music.InAppPurchaseViewModel;
import com.lorromex.app.editing.music.MusicCategoriesViewModel;
import com.lorromex.app.editing.music.MusicViewModel;
import com.lorromex.app.editing.music.model.BillingManager;
import com.lorromex.app.editing.narrate.NarrateViewModel;
import com.lorromex.app.editing.narrate.VoiceRecorder;
import com.lorromex.app.editing.overlay.BlurFragment;
import com.lorromex.app.editing.overlay.BlurFragment_MembersInjector;
import com.lorromex.app.editing.overlay.BlurViewModel;
import com.lorromex.app.editing.overlay.OverlayTextViewModel;
import com.lorromex.app.editing.speed.SpeedViewModel;
import com.lorromex.app.editing.trim.ChromeosTrimViewModel;
import com.lorromex.app.editing.trim.TrimViewModel;
import com.lorromex.app.preview.VideoPreviewViewModel;
import com.lorromex.app.recording.InternalAudioRecordingService;
import com.lorromex.app.recording.ManageRecordingViewModel;
import com.lorromex.app.recording.RecordCameraViewModel;
import com.lorromex.app.recording.RecordingDetailsViewModel;
import com.lorromex.app.recording.RecordingService;
import com.lorromex.app.recording.RecordingSession;
import com.lorromex.app.recording.RecordingViewModel;
import com.lorromex.app.recording.SOMService;
import com.lorromex.app.recording.TranslucentRecordingActivity;
import com.lorromex.app.recording.VideoRecorder;
import com.lorromex.app.recording.chromeos.WebCamRecorder;
import com.lorromex.app.settings.AccountSettingViewModel;
import com.lorromex.app.settings.ControlSettingsViewModel;
import com.lorromex.app.settings.SettingsViewModel;
import com.lorromex.app.splash.SplashViewModel;
import com.lorromex.app.sync.SyncManager;
import com.lorromex.app.sync.UserViewModel;
import com.lorromex.app.ui.SOMActivity;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;
import com.lorromex.app.user.SubscriptionViewModel;
import com.lorromex.app.util.Navigator;
import com.lorromex.app.util.UpdateManager;
import com.lorromex.app.videos.OpenH264Loader;
import com.lorromex.app.videos.SharingToSOMViewModel;
import com.lorromex.app.videos.VideoListViewModel;
import com.lorromex.app.videos.VideoPagerViewModel;
import com.lorromex.app.videos.VideoViewModel;
import com.lorromex.app.videos.chromeos.ChromeosDownloadingVideoModalViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {

  // Collects the bound Application before the component is built. build() may be called more than
  // once, and each call returns an independent graph.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      // Fails fast when application() was never called on the builder, since the whole graph below
      // is rooted at the Application instance.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every module is created fresh here rather than taken from the caller, so each component
      // gets its own module instances. Only the Application comes from outside.
      return new AppComponentImpl(
          new NetModule(),
          new ServicesModule(),
          new StorageModule(),
          new ScreencastModule(),
          application);
    }
  }

  // Subcomponent created once per BlurFragment injection. It keeps references to both parent
  // components so the fragment can use application-wide providers and the activity's dispatching
  // injector.
  private static final class BlurFragmentSubcomponentImpl implements SOMActivityModule_BlurFragment.BlurFragmentSubcomponent {
    /**
     * Self reference kept for symmetry with the parent component field of the same kind; nothing
     * in this class reads it.
     */
    private final BlurFragmentSubcomponentImpl blurFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    /**
     * The fragment argument is accepted to satisfy the factory contract but is not stored. The
     * instance that gets injected is the one passed to inject().
     */
    private BlurFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl,
        BlurFragment blurFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    @Override
    public void inject(BlurFragment blurFragment) {
      // The returned instance is discarded because injection works by side effect on the
      // fragment's fields.
      injectBlurFragment(blurFragment);
    }

    /**
     * Sets the fields directly on the given instance and returns that same instance. No new
     * fragment is created.
     */
    private BlurFragment injectBlurFragment(BlurFragment instance) {
      // Order follows the class hierarchy, with DaggerFragment fields first, then BaseFragment
      // fields, then BlurFragment's own field. Each field is set from a separate provider call, so
      // whether two fragments share an instance depends on how that provider was bound, not on
      // this method.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      BlurFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  // Bound in the activity subcomponent so each BlurFragment gets a fresh subcomponent tied to its
  // hosting activity.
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
      // Rejects a null fragment up front. Otherwise the failure would only surface later, in
      // inject(), at the first field write.
      Preconditions.checkNotNull(blurFragment);
      return new BlurFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, blurFragment);
    }
  }

  // Root application graph. Every provider field below is assigned in initialize(), and a field
  // must be set before anything reads it. Some providers read others, so changing the order of
  // assignment there can leave a provider holding null.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self reference handed to child subcomponents so they can reach the providers declared on
     * this class.
     */
    private final AppComponentImpl appComponentImpl = this;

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
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<Application> applicationProvider;

    private Provider<SpeedViewModel> speedViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<MediaProjectionManager> provideMediaProjectionManagerProvider;

    private Provider<VoiceRecorder> provideVoiceRecorderProvider;

    private Provider<SyncManager> syncManagerProvider;

    private Provider<Editor> editorProvider;

    private Provider<PreferenceManager> providePrefferenceProvider;

    private Provider<UpdateManager> updateManagerProvider;

    private Provider<RecordingSession> provideRecordingSessionProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<VideoDao> provideVideoDaoProvider;

    private Provider<AmplitudeLogger> amplitudeLoggerProvider;

    private Provider<FileManager> fileManagerProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Interceptor> provideUserSpecsInterceptorProvider;

    /**
     * Two String providers and several Retrofit and OkHttpClient providers share a type, so each
     * one is told apart by its binding, not by its type. Wiring must keep each field matched to
     * the provider it was meant to hold.
     */
    private Provider<String> userAgentProvider;

    private Provider<Interceptor> provideUserAgentInterceptorProvider;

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
     * These wrap DAOs and services in an Observable, so consumers can obtain them through an
     * Observable instead of directly at injection time.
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
     * Construction does all wiring in one pass. Adding a binding means assigning its provider
     * there after every provider it reads from.
     */
    private AppComponentImpl(
        NetModule netModuleParam, ServicesModule servicesModuleParam,
        StorageModule storageModuleParam, ScreencastModule screencastModuleParam,
        Application applicationParam) {
      // Runs the field initialisation before the component is returned, so no provider is read
      // while still null.
      initialize(netModuleParam, servicesModuleParam, storageModuleParam, screencastModuleParam, applicationParam);
    }

    /**
     * Rebuilt on each call from the current provider fields. It is only valid after initialize()
     * has completed.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Maps each Android entry-point class to the provider of its subcomponent factory. A class
      // missing from this map cannot be injected through the dispatching injector. The raw
      // Provider casts are needed because each factory provider is declared with its own concrete
      // Factory type, which Java generics will not widen to Provider<AndroidInjector.Factory<?>>.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(SOMActivity.class, (Provider) sOMActivitySubcomponentFactoryProvider, TranslucentRecordingActivity.class, (Provider) translucentRecordingActivitySubcomponentFactoryProvider, RecordingService.class, (Provider) recordingServiceSubcomponentFactoryProvider, SOMService.class, (Provider) sOMServiceSubcomponentFactoryProvider, InternalAudioRecordingService.class, (Provider) internalAudioRecordingServiceSubcomponentFactoryProvider);
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map, keyed by class name string, is always empty here, so lookup relies only on
      // the class-keyed map above. A new dispatching injector is built on every call; it does not
      // keep a cached one.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

  }
}
