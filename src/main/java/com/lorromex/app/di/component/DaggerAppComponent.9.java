package com.lorromex.app.di.component;
import com.lorromex.app.di.module.SOMActivityModule_ControlSettingsFragment;
import com.lorromex.app.di.module.SOMActivityModule_CropFragment;
import com.lorromex.app.di.module.SOMActivityModule_DeletePreviewDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_DeleteRecordingDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_DisconnectDialogFragment;
import com.lorromex.app.di.module.SOMActivityModule_EffectsFragment;
import com.lorromex.app.di.module.SOMActivityModule_ExistingRecordingsFragment;
import com.lorromex.app.di.module.SOMActivityModule_VideoFaceCamFragment;
import com.lorromex.app.editing.crop.CropFragment;
import com.lorromex.app.editing.effects.EffectsFragment;
import com.lorromex.app.editing.effects.EffectsFragment_MembersInjector;
import com.lorromex.app.editing.facecam.FacecamFragment;
import com.lorromex.app.editing.insert.ExistingRecordingsFragment;
import com.lorromex.app.preview.DeletePreviewDialogFragment;
import com.lorromex.app.settings.ControlSettingsFragment;
import com.lorromex.app.settings.DisconnectDialogFragment;
import com.lorromex.app.settings.DisconnectDialogFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseDialogFragment_MembersInjector;
import com.lorromex.app.ui.base.BaseFragment_MembersInjector;
import com.lorromex.app.videos.DeleteRecordingDialogFragment;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds one factory and one subcomponent per fragment type reached through the activity
 * subcomponent. Every subcomponent shares the same AppComponentImpl, so each app-level provider is
 * read from a single graph no matter which fragment asks for it.
 */
public final class DaggerAppComponent {

  /**
   * Each factory only captures the two parent graphs. A fresh subcomponent is built on every
   * create() call, so nothing is cached between fragment instances.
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
      // A null fragment fails fast with an exception here. Without the check, the subcomponent
      // would be built and would only fail later inside inject(). The same check guards every
      // factory in this class.
      Preconditions.checkNotNull(fragment);
      return new FacecamFragmentSubcomponentImpl(appComponentImpl, sOMActivitySubcomponentImpl, fragment);
    }
  }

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

  /**
   * The fragment passed to the constructor is not stored. Injection acts only on the instance
   * handed to inject(), so that is the only fragment that matters for the field values.
   */
  private static final class ExistingRecordingsFragmentSubcomponentImpl implements
      SOMActivityModule_ExistingRecordingsFragment.ExistingRecordingsFragmentSubcomponent {
    /**
     * This self-reference is never read inside this class.
     */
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
     * The instance is returned so callers can chain. inject() ignores the return value.
     */
    private ExistingRecordingsFragment injectExistingRecordingsFragment(
        ExistingRecordingsFragment instance) {
      // The android injector is set first, before the app-level fields. It is taken from the
      // activity subcomponent, so any child fragments of this fragment resolve their own factories
      // through the activity's map and not through an app-wide one.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Each provider's get() runs again on every injection. Whether a fragment gets a shared or a
      // new object depends on how that provider is scoped, not on anything here.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }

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

  /**
   * This is built per EffectsFragment. It has the same constructor shape as the other
   * subcomponents and differs only in the extra fields it injects.
   */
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

    private EffectsFragment injectEffectsFragment(EffectsFragment instance) {
      // The first five injections mirror the other BaseFragment subclasses, in the same order. A
      // new base field has to be added here as well as in CropFragment, ExistingRecordingsFragment
      // and ControlSettingsFragment, or those fragments will be left with it unset.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      // These two fields are specific to EffectsFragment. They are set after the base fields, so
      // anything the base setters do cannot overwrite them.
      EffectsFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      // This reads the same provider as injectPrefManager above, so the fragment holds the
      // preference object in two fields. If that provider is unscoped, the two fields can refer to
      // different instances.
      EffectsFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.providePrefferenceProvider.get());
      return instance;
    }
  }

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

  /**
   * This is built per DisconnectDialogFragment. It injects only two fields: the android injector
   * and the view model factory.
   */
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

    private DisconnectDialogFragment injectDisconnectDialogFragment(
        DisconnectDialogFragment instance) {
      // Dialog fragments use the DaggerDialogFragment injector, not the DaggerFragment one. They
      // receive only a view model factory and none of the preference, logging or billing fields.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // DisconnectDialogFragment declares its own viewModelFactory setter, so the base-dialog
      // setter used by the two delete dialogs is not called here. If this fragment is moved onto
      // the base dialog class, this call has to change with it.
      DisconnectDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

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

  /**
   * This is built per DeleteRecordingDialogFragment. Its injection sequence is identical to the
   * one used for DeletePreviewDialogFragment.
   */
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

    private DeleteRecordingDialogFragment injectDeleteRecordingDialogFragment(
        DeleteRecordingDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The view model factory is set through BaseDialogFragment's setter, so the field is the one
      // declared on that base class.
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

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

  /**
   * This is built per DeletePreviewDialogFragment. It injects the android injector and the base
   * dialog view model factory.
   */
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

    private DeletePreviewDialogFragment injectDeletePreviewDialogFragment(
        DeletePreviewDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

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

  /**
   * This is built per CropFragment. It injects only the BaseFragment field set, with no fields
   * specific to CropFragment.
   */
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
     * The setters are called directly on the instance, so the fields are filled synchronously
     * before inject() returns.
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

  /**
   * This is built per ControlSettingsFragment. It injects only the BaseFragment field set, with no
   * fields specific to ControlSettingsFragment.
   */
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

    private ControlSettingsFragment injectControlSettingsFragment(
        ControlSettingsFragment instance) {
      // This uses the same ordering as the other BaseFragment subclasses: the android injector
      // first, then the view model factory, preferences, logger and billing manager.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sOMActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providePrefferenceProvider.get());
      BaseFragment_MembersInjector.injectAmplitudeLogger(instance, appComponentImpl.amplitudeLoggerProvider.get());
      BaseFragment_MembersInjector.injectBillingManager(instance, appComponentImpl.billingManagerProvider.get());
      return instance;
    }
  }
}
