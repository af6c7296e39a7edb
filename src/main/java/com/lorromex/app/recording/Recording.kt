/*
 * Holds the audio and video settings for recording, plus notification helpers. On ChromeOS the
 * recording notification is discarded after a delay, except when the method is WebCam. The channel
 * created here is the one the recording services post to.
 */
package com.lorromex.app.recording

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.lorromex.app.R
import com.lorromex.app.util.DeviceUtil

// Screen video recording constraints
const val AUDIO_SAMPLE_RATE = 44100
const val AUDIO_CHANNELS = 1
const val AUDIO_BITRATE = 128000
/**
 * 4 * 1024 * 1024 gives 4,194,304 bits per second.
 */
const val VIDEO_BITRATE = 4 * 1024 * 1024
const val VIDEO_FRAME_RATE = 30

// Facecam audio constraints
const val FACECAM_AUDIO_SAMPLE_RATE = 44100
/**
 * 44100 * 8 gives 352,800 bits per second.
 */
const val FACECAM_AUDIO_BITRATE = 44100 * 8

fun shouldDiscardChromebookRecordingNotification(
    context: Context,
    recordingPreference: RecordingPreference?
): Boolean {
    // A null preference always yields false, so no delay is applied.
    return recordingPreference != null
            && recordingPreference.method != RecordingMethod.WebCam
            && DeviceUtil.isChromeOS(context)
}

fun discardChromebookRecordingNotificationDelayMs(
    context: Context,
    recordingPreference: RecordingPreference?
): Long {
    // Returns 3500 ms only when discarding applies, otherwise 0.
    return if (shouldDiscardChromebookRecordingNotification(context, recordingPreference)) {
        3500L
    } else {
        0
    }
}

/**
 * The channel the recording services post their notifications on.
 */
fun createNotificationChannel(context: Context) {
    // Notification channels exist only from API 26, so below that nothing is created.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            "com.lorromex.app.channel_som_recording",
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_LOW
        )
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }
}
