package com.lorromex.app.di.component;

import android.app.Application;
import com.lorromex.app.di.module.SOMActivityModule_ChromeosControlSettingsFragment;
import com.lorromex.app.di.module.SOMActivityModule_ChromeosDownloadingVideoModal;
import com.lorromex.app.di.module.SOMActivityModule_ChromeosRecordingChecklistModal;
import com.lorromex.app.di.module.SOMActivityModule_ChromeosTrimFragment;
import com.lorromex.app.di.module.SOMActivityModule_ColorPickerDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_ConfirmCancelDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_ConfirmSavingDialogFragment;
import com.lorromex.app.editing.ConfirmCancelDialogFragment;
import com.lorromex.app.editing.ConfirmSavingDialogFragment;
import com.lorromex.app.editing.overlay.ColorPickerDialogFragment;
import com.lorromex.app.editing.trim.ChromeosTrimFragment;
import com.lorromex.app.editing.trim.ChromeosTrimFragment_MembersInjector;
import com.lorromex.app.recording.chromeos.ChromeosRecordingCheckListModal;
import com.lorromex.app.recording.chromeos.ChromeosRecordingCheckListModal_MembersInjector;
import com.lorromex.app.settings.ChromeosControlSettingsFragment;
import com.lorromex.app.ui.base.BaseDialogFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;
import com.lorromex.app.videos.chromeos.ChromeosDownloadingVideoModal;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Subcomponent bindings for the fragments and dialogs hosted by the activity subcomponent. Each
 * pairs a Factory, which takes the fragment instance, with an Impl that performs member injection.
 * Every Impl shares its parent AppComponentImpl and SOMActivitySubcomponentImpl, so the injected
 * values come from those same parent graphs.
 */
public final class DaggerAppComponent {
  /**
   * Injects ConfirmSavingDialogFragment. It is created per fragment by its Factory and holds only
   * references to its parent components.
   */
  private static final class ConfirmSavingDialogFragmentSubcomponentImpl implements SOMActivityModule_ConfirmSavingDialogFragment.ConfirmSavingDialogFragmentSubcomponent {
    /**
     * Self-reference kept in the same shape as the other subcomponents. Nothing in this class
     * reads it.
     */
    private final ConfirmSavingDialogFragmentSubcomponentImpl confirmSavingDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    /**
     * fragmentParam is accepted but not stored, because no binding in this subcomponent depends on
     * the fragment instance itself.
     */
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
     * The android injector comes from the activity subcomponent, so fragments nested inside this
     * dialog resolve through the activity's graph. The view model factory comes from the app-level
     * provider.
     */
    private ConfirmSavingDialogFragment injectConfirmSavingDialogFragment(
        ConfirmSavingDialogFragment instance) {
      // The Dagger base injector is set before the base dialog's own fields, following the class
      // hierarchy from the library base upward.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Holds both parent components so that each create call can build a fresh Impl bound to the same
   * activity scope.
   */
  private static final class ConfirmSavingDialogFragmentSubcomponentFactory implements SOMActivityModule_ConfirmSavingDialogFragment.ConfirmSavingDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ConfirmSavingDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    /**
     * create rejects a null fragment through Preconditions.checkNotNull, which throws a
     * NullPointerException before any Impl is built.
     */
    @Override
    public SOMActivityModule_ConfirmSavingDialogFragment.ConfirmSavingDialogFragmentSubcomponent create(
        ConfirmSavingDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConfirmSavingDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Same structure as the saving-dialog subcomponent. ConfirmCancelDialogFragment receives only
   * the two BaseDialogFragment-level fields.
   */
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
     * Injection sequence: the android injector from the activity graph first, then the view model
     * factory from the app graph.
     */
    private ConfirmCancelDialogFragment injectConfirmCancelDialogFragment(
        ConfirmCancelDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the cancel-dialog subcomponent, bound to one activity subcomponent instance.
   */
  private static final class ConfirmCancelDialogFragmentSubcomponentFactory implements SOMActivityModule_ConfirmCancelDialogFragment.ConfirmCancelDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ConfirmCancelDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    /**
     * A null fragment fails here rather than later, during injection.
     */
    @Override
    public SOMActivityModule_ConfirmCancelDialogFragment.ConfirmCancelDialogFragmentSubcomponent create(
        ConfirmCancelDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConfirmCancelDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ColorPickerDialogFragment needs nothing beyond what BaseDialogFragment declares.
   */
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
     * The same two dialog-level injections as the other dialogs. Any field added to
     * ColorPickerDialogFragment would need its own injector call here.
     */
    private ColorPickerDialogFragment injectColorPickerDialogFragment(
        ColorPickerDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the color picker subcomponent.
   */
  private static final class ColorPickerDialogFragmentSubcomponentFactory implements SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ColorPickerDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    /**
     * Non-null check on the fragment, then a new Impl sharing the parent components.
     */
    @Override
    public SOMActivityModule_ColorPickerDialogFragment.ColorPickerDialogFragmentSubcomponent create(
        ColorPickerDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ColorPickerDialogFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ChromeosTrimFragment extends the BaseFragment chain rather than the dialog chain. It therefore
   * receives the four BaseFragment fields plus its own file manager.
   */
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
     * Order runs from the library base class to the subclass: the Dagger fragment injector, then
     * the four BaseFragment fields, then the ChromeosTrimFragment field. Each get() on an
     * app-level provider returns whatever that provider's scope yields. Nothing in this class
     * caches the values.
     */
    private ChromeosTrimFragment injectChromeosTrimFragment(ChromeosTrimFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // This is the only fragment here that receives the file manager. The other subcomponents
      // never request fileManagerProvider.
      ChromeosTrimFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the trim fragment subcomponent.
   */
  private static final class ChromeosTrimFragmentSubcomponentFactory implements SOMActivityModule_ChromeosTrimFragment.ChromeosTrimFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ChromeosTrimFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    /**
     * Rejects a null fragment, then builds an Impl tied to this factory's parent components.
     */
    @Override
    public SOMActivityModule_ChromeosTrimFragment.ChromeosTrimFragmentSubcomponent create(
        ChromeosTrimFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChromeosTrimFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ChromeosRecordingCheckListModal is a dialog subclass that adds a preference manager field on
   * top of the dialog base fields.
   */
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
     * Base dialog fields are set first, then the modal's own preference manager. The preference
     * manager comes from the same providePrefferenceProvider that BaseFragment's prefManager uses.
     */
    private ChromeosRecordingCheckListModal injectChromeosRecordingCheckListModal(
        ChromeosRecordingCheckListModal instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      ChromeosRecordingCheckListModal_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the recording checklist subcomponent. The module's type is named "Checklist" while
   * the modal's is named "CheckList", and both spellings must match their declarations.
   */
  private static final class ChromeosRecordingCheckListModalSubcomponentFactory implements SOMActivityModule_ChromeosRecordingChecklistModal.ChromeosRecordingCheckListModalSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ChromeosRecordingCheckListModalSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    /**
     * A null fragment throws here.
     */
    @Override
    public SOMActivityModule_ChromeosRecordingChecklistModal.ChromeosRecordingCheckListModalSubcomponent create(
        ChromeosRecordingCheckListModal fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChromeosRecordingCheckListModalSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ChromeosDownloadingVideoModal receives only the dialog-level fields.
   */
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
     * The android injector comes from the activity graph and the view model factory from the app
     * graph. Nothing modal-specific is injected.
     */
    private ChromeosDownloadingVideoModal injectChromeosDownloadingVideoModal(
        ChromeosDownloadingVideoModal instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the downloading-video subcomponent.
   */
  private static final class ChromeosDownloadingVideoModalSubcomponentFactory implements SOMActivityModule_ChromeosDownloadingVideoModal.ChromeosDownloadingVideoModalSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ChromeosDownloadingVideoModalSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    /**
     * A null check precedes construction, matching every other factory here.
     */
    @Override
    public SOMActivityModule_ChromeosDownloadingVideoModal.ChromeosDownloadingVideoModalSubcomponent create(
        ChromeosDownloadingVideoModal fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChromeosDownloadingVideoModalSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ChromeosControlSettingsFragment takes exactly the BaseFragment set of fields and adds nothing
   * of its own.
   */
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
     * Same sequence as the trim fragment, without the file manager step.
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

  /**
   * Factory for the control settings subcomponent.
   */
  private static final class ChromeosControlSettingsFragmentSubcomponentFactory implements SOMActivityModule_ChromeosControlSettingsFragment.ChromeosControlSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl;

    private ChromeosControlSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SOMActivitySubcomponentImpl sOMActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sOMActivitySubcomponentImpl = sOMActivitySubcomponentImpl;
    }

    /**
     * Rejects a null fragment, then returns a new Impl.
     */
    @Override
    public SOMActivityModule_ChromeosControlSettingsFragment.ChromeosControlSettingsFragmentSubcomponent create(
        ChromeosControlSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChromeosControlSettingsFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Collects the Application that seeds the app component. application() rejects null immediately,
   * so a later build never sees a missing application from this setter.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    /**
     * Returns this so that calls can be chained. A second call replaces the earlier value.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
