/*
 * Registers RecordingTypeDialog for injection by putting its subcomponent factory into the parent
 * component's map, keyed by the dialog's class.
 */
package com.lorromex.app.di.module;

import com.lorromex.app.di.scope.FragmentScope;
import com.lorromex.app.recording.RecordingTypeDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SOMActivityModule_RecordingTypeDialog.RecordingTypeDialogSubcomponent.class)
public abstract class SOMActivityModule_RecordingTypeDialog {
    private SOMActivityModule_RecordingTypeDialog() {}

    /**
     * A new instance of this subcomponent is made for each injected dialog, so FragmentScope
     * bindings here are shared only within one RecordingTypeDialog.
     */
    @FragmentScope
    @Subcomponent
    public interface RecordingTypeDialogSubcomponent extends AndroidInjector<RecordingTypeDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RecordingTypeDialog> {}
    }

    @Binds
    @IntoMap
    @ClassKey(RecordingTypeDialog.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(RecordingTypeDialogSubcomponent.Factory factory);
}
