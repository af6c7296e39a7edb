/*
 * Declares Dagger Android injector subcomponents for two activities and three services, so each
 * can have its fields injected when it is created. Only the SOMActivity subcomponent installs the
 * fragment injector module, which makes those fragments child subcomponents that can reach its
 * @ActivityScope bindings.
 */
package com.lorromex.app.di.module

import com.lorromex.app.di.scope.ActivityScope
import com.lorromex.app.recording.InternalAudioRecordingService
import com.lorromex.app.recording.RecordingService
import com.lorromex.app.recording.SOMService
import com.lorromex.app.recording.TranslucentRecordingActivity
import com.lorromex.app.ui.SOMActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Generates AndroidInjectors for the Activities and Services needed to be injected.
 *
 */
@Module
abstract class ActivityBindingModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [SOMActivityModule::class])
    abstract fun mainActivity(): SOMActivity

    /**
     * These service injectors carry no scope, so services receive only unscoped or ancestor-scoped
     * bindings.
     */
    @ContributesAndroidInjector
    abstract fun recordingService(): RecordingService

    @ContributesAndroidInjector
    abstract fun bubbleService(): SOMService

    @ContributesAndroidInjector
    abstract fun audioService(): InternalAudioRecordingService

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun translucentRecordingActivity(): TranslucentRecordingActivity

}
