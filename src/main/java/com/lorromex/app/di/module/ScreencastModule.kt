/*
 * Supplies single shared instances for screen capture, recording and voice narration: the system
 * MediaProjectionManager, a RecordingSession built from file, preference and logging helpers, and
 * a VoiceRecorder.
 */
package com.lorromex.app.di.module

import android.content.Context
import android.media.projection.MediaProjectionManager
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.editing.narrate.VoiceRecorder
import com.lorromex.app.recording.RecordingSession
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides SOM singletons
 *
 */
@Module
class ScreencastModule {

    @Provides
    @Singleton
    fun provideMediaProjectionManager(context: Context): MediaProjectionManager {
        // getSystemService can return null; the cast then throws when this singleton is first
        // requested.
        return context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }

    /**
     * Every injection site receives this same session, so state held in it is shared by each class
     * that injects it.
     */
    @Provides
    @Singleton
    fun provideRecordingSession(
            context: Context,
            fileManager: FileManager,
            preferenceManager: PreferenceManager,
            amplitudeLogger: AmplitudeLogger
    ): RecordingSession =
            RecordingSession(context, fileManager, preferenceManager, amplitudeLogger)

    @Provides
    @Singleton
    fun provideVoiceRecorder(): VoiceRecorder = VoiceRecorder()
}
