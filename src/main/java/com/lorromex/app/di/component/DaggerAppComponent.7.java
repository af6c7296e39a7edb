package com.lorromex.app.di.component;

import com.lorromex.app.di.module.ActivityBindingModule_AudioService;
import com.lorromex.app.di.module.SOMActivityModule_EditMusicFragment;
import com.lorromex.app.di.module.SOMActivityModule_ManageRecordingFragment;
import com.lorromex.app.di.module.SOMActivityModule_MigrationBottomSheetFragment;
import com.lorromex.app.di.module.SOMActivityModule_MusicFragment;
import com.lorromex.app.di.module.SOMActivityModule_NarrateFragment;
import com.lorromex.app.di.module.SOMActivityModule_OpenH264DialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_SelectSongFragment;
import com.lorromex.app.editing.music.MusicCategoriesFragment;
import com.lorromex.app.editing.music.MusicCategoriesFragment_MembersInjector;
import com.lorromex.app.editing.music.MusicFragment;
import com.lorromex.app.editing.music.MusicFragment_MembersInjector;
import com.lorromex.app.editing.music.MusicSelectionFragment;
import com.lorromex.app.editing.music.MusicSelectionFragment_MembersInjector;
import com.lorromex.app.editing.narrate.NarrateFragment;
import com.lorromex.app.editing.narrate.NarrateFragment_MembersInjector;
import com.lorromex.app.recording.InternalAudioRecordingService;
import com.lorromex.app.recording.ManageRecordingFragment;
import com.lorromex.app.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;
import com.lorromex.app.videos.MigrationBottomSheetFragment;
import com.lorromex.app.videos.MigrationBottomSheetFragment_MembersInjector;
import com.lorromex.app.videos.OpenH264DialogFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Unchecked and raw-type warnings are suppressed for the whole class, so a new type-unsafe cast
 * added anywhere inside will also compile silently.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {

  // Each factory keeps a reference to both the app component and the activity subcomponent, so
  // every fragment subcomponent it creates can reach app-wide providers and activity-level
  // bindings.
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
      // A null fragment is rejected here, before any subcomponent is built. Callers get a
      // NullPointerException at this point rather than a later failure during injection.
      Preconditions.checkNotNull(fragment);
      return new OpenH264DialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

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

  private static final class NarrateFragmentSubcomponentImpl implements SOMActivityModule_NarrateFragment.NarrateFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    /**
     * A self reference kept to match the other subcomponents. It is never read in the code shown.
     */
    private final NarrateFragmentSubcomponentImpl narrateFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is accepted but not stored, because every binding used during
     * injection comes from the parent components.
     */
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
     * Each get() on a provider is made at injection time, so the instances a fragment receives
     * depend on each provider's scope. An unscoped provider hands a new object to every fragment.
     */
    private NarrateFragment injectNarrateFragment(NarrateFragment instance) {
      // The Android injector comes from the activity subcomponent, not the app component. That
      // lets child fragments of this fragment resolve factories bound at activity scope.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      NarrateFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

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

  // This subcomponent is bound through the select-song module but injects MusicSelectionFragment.
  // Keep both names in step when renaming either one.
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

    private MusicSelectionFragment injectMusicSelectionFragment(MusicSelectionFragment instance) {
      // The dispatching injector is fetched from the activity subcomponent on every injection, so
      // each fragment sees the activity's current map of factories.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // The same preferences provider feeds both the base prefManager field and this fragment's
      // own preferenceManager field, so the two fields must be kept in step if either binding
      // changes.
      MusicSelectionFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      MusicSelectionFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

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

  // This subcomponent is created per fragment instance through its factory. No state is kept
  // between injections beyond the parent component references.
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

    private MusicFragment injectMusicFragment(MusicFragment instance) {
      // The activity-level injector is passed in first, then the BaseFragment fields, then the
      // fragment's own fields. This follows the class hierarchy from the top down, so subclass
      // fields are set after the fields they inherit.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      MusicFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  // This factory sits under the module named for the music fragment but builds the subcomponent
  // for MusicCategoriesFragment.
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

  private static final class MusicCategoriesFragmentSubcomponentImpl implements SOMActivityModule_MusicFragment.MusicCategoriesFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    /**
     * The self reference follows the common pattern and has no readers in this class.
     */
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

    private MusicCategoriesFragment injectMusicCategoriesFragment(MusicCategoriesFragment instance) {
      // The injection order matches the other fragment injectors: the Android injector first, then
      // the base fields, and the file manager last.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      MusicCategoriesFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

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

  // This subcomponent still receives the activity subcomponent, but its injection method never
  // uses it.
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
     * Unlike the other fragments, this one gets no Android injector and no billing manager,
     * because it goes through the bottom-sheet base injector rather than the fragment base
     * injector. Adding a BaseFragment or DaggerFragment injector call here would not fit this
     * fragment's base type.
     */
    private MigrationBottomSheetFragment injectMigrationBottomSheetFragment(MigrationBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseBottomSheetDialogFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      // The preferences provider is read a second time for the fragment's own preference field.
      // Whether both fields end up holding the same object depends on how that provider is scoped.
      MigrationBottomSheetFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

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

  // Both parent components are stored here, though injection only reads from the app component and
  // the activity's dispatching injector.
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

    private ManageRecordingFragment injectManageRecordingFragment(ManageRecordingFragment instance) {
      // This fragment has no fields of its own beyond those it inherits, so only the
      // DaggerFragment and BaseFragment injections run.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }

  // The service factory holds only the app component: services are bound directly under the app,
  // with no activity subcomponent between them.
  private static final class InternalAudioRecordingServiceSubcomponentFactory implements ActivityBindingModule_AudioService.InternalAudioRecordingServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InternalAudioRecordingServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_AudioService.InternalAudioRecordingServiceSubcomponent create(InternalAudioRecordingService service) {
      // A null service fails fast here, the same way as with the fragment factories.
      Preconditions.checkNotNull(service);
      return new InternalAudioRecordingServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  // This subcomponent carries no activity reference, so any member injection added later can draw
  // only on app-scoped providers.
  private static final class InternalAudioRecordingServiceSubcomponentImpl implements ActivityBindingModule_AudioService.InternalAudioRecordingServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InternalAudioRecordingServiceSubcomponentImpl internalAudioRecordingServiceSubcomponentImpl = this;

    /**
     * The service argument is not kept; with no members to inject, the subcomponent does not need
     * it.
     */
    private InternalAudioRecordingServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        InternalAudioRecordingService service) {
      this.appComponentImpl = appComponentImpl;
    }

    // The service has no injected members.
    @Override
    public void inject(InternalAudioRecordingService service) {
    }
  }
}
