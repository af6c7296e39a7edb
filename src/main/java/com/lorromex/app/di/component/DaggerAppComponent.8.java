package com.lorromex.app.di.component;

import com.lorromex.app.di.module.SOMActivityModule_FilterFragment;
import com.lorromex.app.di.module.SOMActivityModule_FragmentDeleteAccount;
import com.lorromex.app.di.module.SOMActivityModule_ImportDetailsBottomSheetFragment;
import com.lorromex.app.di.module.SOMActivityModule_InAppPurchaseFragment;
import com.lorromex.app.di.module.SOMActivityModule_InAppPurchaseMusicFragment;
import com.lorromex.app.di.module.SOMActivityModule_InsertVideosFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoFaceCamFragment;
import com.lorromex.app.editing.facecam.FacecamFragment;
import com.lorromex.app.editing.facecam.FacecamFragment_MembersInjector;
import com.lorromex.app.editing.filter.FilterFragment;
import com.lorromex.app.editing.filter.FilterFragment_MembersInjector;
import com.lorromex.app.editing.insert.InsertVideosFragment;
import com.lorromex.app.editing.insert.InsertVideosFragment_MembersInjector;
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment;
import com.lorromex.app.editing.music.InAppPurchaseFragment;
import com.lorromex.app.editing.music.InAppPurchaseFragment_MembersInjector;
import com.lorromex.app.settings.FragmentDeleteAccount;
import com.lorromex.app.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;
import com.lorromex.app.videos.ImportDetailsBottomSheetFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerAppComponent {
  /**
   * One subcomponent is created per InsertVideosFragment inject request. It holds only the
   * app-level and activity-level parents, and the fragment passed to the constructor is not kept.
   */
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
      // The instance returned by the helper is discarded, because the interface method is void.
      // Injection works purely by mutating the passed fragment.
      injectInsertVideosFragment(insertVideosFragment);
    }

    private InsertVideosFragment injectInsertVideosFragment(InsertVideosFragment instance) {
      // The Android injector comes from the enclosing activity subcomponent rather than from the
      // app component. That way any fragments nested inside this one are resolved against the
      // activity's bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The shared base-class fields are viewModelFactory, prefManager, amplitudeLogger and
      // billingManager. They are set before any subclass field, so this block must stay in step
      // with every other full-screen fragment here.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // The file manager is the only subclass-specific dependency of InsertVideosFragment.
      InsertVideosFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  /**
   * Builds a fresh InsertVideosFragment subcomponent for each request. The captured parents are
   * shared by every subcomponent this factory creates.
   */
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
      // A null fragment fails here, before any subcomponent is allocated. Nothing is injected in
      // that case.
      Preconditions.checkNotNull(fragment);
      return new InsertVideosFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Subcomponent for InAppPurchaseFragment. It injects the base fragment fields plus a second
   * preference manager field declared on the subclass.
   */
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
      // Delegates to the helper; the returned instance is not used.
      injectInAppPurchaseFragment(inAppPurchaseFragment);
    }

    /**
     * The preference provider is called twice here as well: once for BaseFragment's field and once
     * for InAppPurchaseFragment's own field. The two are equal only if the provider returns a
     * shared instance.
     */
    private InAppPurchaseFragment injectInAppPurchaseFragment(InAppPurchaseFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      InAppPurchaseFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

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
      // A null fragment is rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new InAppPurchaseFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * This subcomponent is bound under the music module, but it injects InAppPurchaseDialogFragment,
   * which is a bottom-sheet type and not a BaseFragment.
   */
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
      // Delegates to the helper; the returned instance is not used.
      injectInAppPurchaseDialogFragment(inAppPurchaseDialogFragment);
    }

    /**
     * Bottom-sheet dialogs go through BaseBottomSheetDialogFragment_MembersInjector. They receive
     * only the view-model factory, preference manager and Amplitude logger. They get no Android
     * injector and no billing manager, so such a dialog cannot inject child fragments through this
     * path.
     */
    private InAppPurchaseDialogFragment injectInAppPurchaseDialogFragment(
        InAppPurchaseDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      return instance;
    }
  }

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
      // A null dialog fragment is rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new InAppPurchaseDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Subcomponent for ImportDetailsBottomSheetFragment. It uses the bottom-sheet injection path,
   * not the full-fragment one.
   */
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
      // Delegates to the helper; the returned instance is not used.
      injectImportDetailsBottomSheetFragment(importDetailsBottomSheetFragment);
    }

    /**
     * Same reduced set as the purchase dialog: three base bottom-sheet fields, with no Android
     * injector and no billing manager.
     */
    private ImportDetailsBottomSheetFragment injectImportDetailsBottomSheetFragment(
        ImportDetailsBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      return instance;
    }
  }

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
      // A null fragment is rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new ImportDetailsBottomSheetFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Subcomponent for FragmentDeleteAccount. It sets only the base fragment fields and has no
   * subclass-specific dependency.
   */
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
      // Delegates to the helper; the returned instance is not used.
      injectFragmentDeleteAccount(fragmentDeleteAccount);
    }

    /**
     * Only the five base fields are set: the Android injector plus the four app-level singletons.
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
      // A null fragment is rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new FragmentDeleteAccountSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Subcomponent for FilterFragment. It adds a file manager and a preference manager on top of the
   * base fields.
   */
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
      // Delegates to the helper; the returned instance is not used.
      injectFilterFragment(filterFragment);
    }

    /**
     * FilterFragment asks the preference provider twice, once for the base field and once for its
     * own field. Each get() is a separate call, so whether both fields point to the same object
     * depends on how that provider is scoped.
     */
    private FilterFragment injectFilterFragment(FilterFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      FilterFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      // This is the second preference lookup for the same instance, the other being the base-class
      // field set earlier in this method.
      FilterFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  /**
   * Each create() call returns a new FilterFragment subcomponent tied to the same activity and app
   * components.
   */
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
      // A null fragment is rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new FilterFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Subcomponent for FacecamFragment. It adds the recording session on top of the base fields.
   */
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
      // Delegates to the helper; the returned instance is not used.
      injectFacecamFragment(facecamFragment);
    }

    /**
     * Superclass fields are set first, in the same order as every other full-screen fragment here,
     * and the face-cam-only recording session comes last. Every value is fetched from its provider
     * at the moment of injection, not when the subcomponent was built.
     */
    private FacecamFragment injectFacecamFragment(FacecamFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // The recording session is the only binding in this file that FacecamFragment needs beyond
      // the shared base set. A fragment that reads it before inject() has run will see the field
      // unset.
      FacecamFragment_MembersInjector.injectRecordingSession(instance, appComponentImpl.provideRecordingSessionProvider.get());
      return instance;
    }
  }

  /**
   * Each create() call returns a new FacecamFragment subcomponent tied to the same activity and
   * app components.
   */
  private static final class FacecamFragmentSubcomponentFactory implements SOMActivityModule_VideoFaceCamFragment.FacecamFragmentSubcomponent.Factory {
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
      // A null fragment is rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new FacecamFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }
}
