package com.lorromex.app.recording.recorder

import android.content.Intent
import android.media.projection.MediaProjection
import com.lorromex.app.recording.RecordingPreference
import java.io.File

/**
 * A screen recorder run by RecordingService: every start and resume writes a new segment file,
 * pause hands over the segment just written, stop reports all of them.
 */
interface ScreenRecorder {
    var isRecording: Boolean

    /**
     * The projection being captured, once recording has started; internal audio is captured
     * through it.
     */
    var projection: MediaProjection?

    /**
     * The intent carries the projection result extras of RecordingService.createStartRecordingIntent.
     */
    fun prepare(intent: Intent, preference: RecordingPreference?)

    fun start(callback: Callback)

    fun stop()

    fun resume()

    fun pause(callback: (List<File>) -> Unit)

    fun cleanUp(keepRecording: Boolean)

    fun videoSize(): Long

    fun numOfVideos(): Int

    interface Callback {
        fun onRecordStarted()

        fun onRecordingInfo(maxAmplitude: Int)

        fun onMaxFileSizeReached()

        fun onRecordFailed(e: Throwable?, duration: Long)

        fun onRecordSuccess(frames: List<File>)
    }
}
