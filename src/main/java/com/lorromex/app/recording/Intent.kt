/*
 * Defines the action and extra strings for recording-related intents, plus small builders that
 * fill those intents and wrap some of them as broadcast PendingIntents. A sender builds an Intent
 * here, and a receiver must match its action and read extras under the same keys, so these string
 * values are the contract between both ends. Pause and resume share one action and differ only by
 * which boolean extra is set. The PendingIntent builders pass FLAG_UPDATE_CURRENT, so building one
 * again for the same action and request code replaces the extras of the one already issued.
 */
package com.lorromex.app.recording

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.lorromex.app.model.EndReason

import java.io.File

const val ACTION_CAMERA_BUTTON_VISIBILITY = "com.lorromex.app.action_camera_button_visibility"
const val ACTION_CLOSE_MOBILE_WEBCAM = "com.lorromex.app.action_close_mobile_webcam"
const val ACTION_DELETE_RECORDING = "com.lorromex.app.ACTION_DELETE_RECORDING"
const val ACTION_MOBILE_WEBCAM = "com.lorromex.app.action_mobile_webcam"
const val ACTION_PAUSE_RECORDING_BY_GPU_MONITOR = "com.lorromex.app.action_pause_recording_by_monitor"
const val ACTION_PAUSE_RECORDING_SYSTEM_AUDIO = "com.lorromex.app.ACTION_PAUSE_RECORDING_SYSTEM_AUDIO"
const val ACTION_PAUSE_RESUME_RECORDING = "com.lorromex.app.action_pause_resume_recording"
const val ACTION_PROJECTION = "com.lorromex.app.ACTION_PROJECTION"
const val ACTION_RECORDING = "com.lorromex.app.ACTION_RECORDING"
const val ACTION_RECORDING_CANCEL = "com.lorromex.app.ACTION_RECORDING_CANCEL"
const val ACTION_RECORDING_PAUSED = "com.lorromex.app.action_recording_paused"
/**
 * Intent actions match on the exact, case-sensitive string, so this value and the one in
 * ACTION_START_RECORDING are separate actions even though their words are alike.
 */
const val ACTION_RECORDING_STARTED = "com.lorromex.app.action_start_recording"
/**
 * Receivers match on this string value, not on the constant's name.
 */
const val ACTION_RECORDING_STOPPED = "com.lorromex.app.action_preview_video_created"
const val ACTION_RECORDING_SYSTEM_AUDIO_RESULT = "com.lorromex.app.ACTION_RECORDING_SYSTEM_AUDIO_RESULT"
const val ACTION_REFRESH_VIDEOS = "com.lorromex.app.action_refresh_videos"
const val ACTION_REQUEST_CHROME_CAST_PERMISSIONS = "com.lorromex.app.action_request_chrome_cast_permissions"
const val ACTION_REQUEST_RESUME_RECORDING_FROM_NOTIFICATION = "com.lorromex.app.action_request_resume_recording_from_notification"
const val ACTION_REQUEST_RESUME_RECORDING_FROM_NOTIFICATION_ON_CHROMEBOOK = "com.lorromex.app.action_request_resume_recording_from_notification_on_chromebook"
const val ACTION_RESUME_RECORDING_SYSTEM_ADUIO = "com.lorromex.app.ACTION_RESUME_RECORDING_SYSTEM_AUDIO"
const val ACTION_SHOULD_HIDE_OVERLAY = "com.lorromex.app.ACTION_SHOULD_HIDE_OVERLAY"
const val ACTION_SHOULD_SHOW_OVERLAY = "com.lorromex.app.ACTION_SHOULD_SHOW_OVERLAY"
const val ACTION_SHOW_RECORDING_TYPE_OVERLAY = "com.lorromex.app.ACTION_SHOW_RECORDING_TYPE_OVERLAY"
const val ACTION_START_RECORDING = "com.lorromex.app.ACTION_START_RECORDING"
const val ACTION_START_RECORDING_SYSTEM_AUDIO = "com.lorromex.app.ACTION_START_RECORDING_SYSTEM_AUDIO"
const val ACTION_STOP_RECORDING = "com.lorromex.app.ACTION_STOP_RECORDING"
const val ACTION_STOP_RECORDING_BY_GPU_MONITOR = "com.lorromex.app.action_stop_recording_by_monitor"
const val ACTION_STOP_RECORDING_SYSTEM_AUDIO = "com.lorromex.app.ACTION_STOP_RECORDING_SYSTEM_AUDIO"
const val EXTRA_CAMERA_BUTTON_VISIBILITY = "com.lorromex.app.extra_camera_button_visibility"
const val EXTRA_END_REASON = "com.lorromex.app.extra_end_reason"
const val EXTRA_PAUSE_RECORDING = "com.lorromex.app.extra_pause_recording"
const val EXTRA_PREVIEW_VIDEO_CREATED = "com.lorromex.app.extra_preview_video_created"
const val EXTRA_PROJECTION_DATA = "com.lorromex.app.extra_data"
const val EXTRA_PROJECTION_REQUEST_CODE = "com.lorromex.app.EXTRA_PROJECTION_REQUEST_CODE"
const val EXTRA_PROJECTION_RESULT_CODE = "com.lorromex.app.extra_result_code"
const val EXTRA_RECORDING_PREFERENCE = "com.lorromex.app.extra_preference"
const val EXTRA_RECORDING_SYSTEM_AUDIO_RESULT = "com.lorromex.app.extra_recording_system_audio_result"
const val EXTRA_RECORDING_TIME = "com.lorromex.app.EXTRA_RECORDING_TIME"
const val EXTRA_RESUME_RECORDING = "com.lorromex.app.extra_resume_recording"
const val EXTRA_SHOULD_RESUME_IMMEDIATELY = "com.lorromex.app.extra_should_resume_immediately"
const val RECOVER_RECORDING_ON_ERROR = "com.lorromex.app.recover_recording_on_error"
/**
 * Request codes for the stop and delete PendingIntents; the mobile webcam builder passes its own
 * literal code instead of a constant.
 */
const val REQUEST_DELETE_RECORDING = 333
const val REQUEST_STOP_RECORDING = 111
const val packageName = "com.lorromex.app"

/**
 * Null data or preference still gets stored under its key, and a reader then gets null back.
 */
fun createProjectionResultIntent(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
    preference: RecordingPreference?
): Intent {
    return Intent(ACTION_PROJECTION).also {
        it.putExtra(EXTRA_PROJECTION_REQUEST_CODE, requestCode)
        it.putExtra(EXTRA_PROJECTION_RESULT_CODE, resultCode)
        it.putExtra(EXTRA_PROJECTION_DATA, data)
        it.putExtra(EXTRA_RECORDING_PREFERENCE, preference)
    }
}

fun createShowRecordingTypeOverlay(): Intent {
    return Intent(ACTION_SHOW_RECORDING_TYPE_OVERLAY)
}

fun createStartRecording(preference: RecordingPreference): Intent {
    return Intent(ACTION_START_RECORDING).also {
        // The key here is a literal that differs from the value of EXTRA_RECORDING_PREFERENCE, so
        // a reader of this intent must look up this exact string.
        it.putExtra("com.lorromex.app.extra_recording_preference", preference)
    }
}

/**
 * With no argument the reason is EndReason.Normal, so a reader always finds an end reason in the
 * intent.
 */
fun createStopRecordingIntent(endReason: EndReason = EndReason.Normal): Intent {
    return Intent(ACTION_STOP_RECORDING).also {
        it.putExtra(EXTRA_END_REASON, endReason)
    }
}

fun createStopRecordingPendingIntent(
    context: Context,
    endReason: EndReason = EndReason.Normal
): PendingIntent {
    // Android 12 and later require an explicit mutability flag, so the immutable flag is chosen
    // there; on older releases the mutable flag is passed instead. FLAG_UPDATE_CURRENT means a
    // second call with a different end reason rewrites the extra of an already-issued intent with
    // request code 111.
    return PendingIntent.getBroadcast(
        context,
        REQUEST_STOP_RECORDING,
        createStopRecordingIntent(endReason),
        PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_MUTABLE
    )
}

fun createDeleteRecordingIntent(): Intent {
    return Intent(ACTION_DELETE_RECORDING)
}

fun createDeleteRecordingPendingIntent(context: Context): PendingIntent {
    return PendingIntent.getBroadcast(
        context,
        REQUEST_DELETE_RECORDING,
        createDeleteRecordingIntent(),
        PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_MUTABLE
    )
}

/**
 * Both pause and resume start from this one action; readers tell them apart by the boolean extras
 * added below.
 */
private fun createPauseResumeRecordingBroadcastIntent(): Intent {
    return Intent(ACTION_PAUSE_RESUME_RECORDING)
}

fun createPauseRecordingIntent(shouldResumeImmediately: Boolean = false): Intent {
    return createPauseResumeRecordingBroadcastIntent().also {
        // The resume extra is never set here, so a reader that defaults it to false sees this as a
        // pure pause.
        it.putExtra(EXTRA_PAUSE_RECORDING, true)
        it.putExtra(EXTRA_SHOULD_RESUME_IMMEDIATELY, shouldResumeImmediately)
    }
}

fun createResumeRecordingIntent(
    preference: RecordingPreference? = null
): Intent {
    return createPauseResumeRecordingBroadcastIntent().also {
        it.putExtra(EXTRA_RESUME_RECORDING, true)
        // The preference may be null; readers then get null under this key.
        it.putExtra(EXTRA_RECORDING_PREFERENCE, preference)
    }
}

fun createRequestResumeRecordingFromNotificationIntent(): Intent {
    return Intent(ACTION_REQUEST_RESUME_RECORDING_FROM_NOTIFICATION)
}

fun createRequestResumeRecordingFromNotificationOnChromebookIntent(): Intent {
    return Intent(ACTION_REQUEST_RESUME_RECORDING_FROM_NOTIFICATION_ON_CHROMEBOOK)
}

fun createRecordingPausedIntent(): Intent {
    return Intent(ACTION_RECORDING_PAUSED)
}

fun createRecordingStoppedIntent(
    videoCreated: Boolean,
    preference: RecordingPreference?,
    endReason: EndReason = EndReason.Normal
): Intent {
    // Carries whether a video was made, the preference (possibly null) and the end reason, which
    // defaults to EndReason.Normal.
    return Intent(ACTION_RECORDING_STOPPED).also {
        it.putExtra(EXTRA_PREVIEW_VIDEO_CREATED, videoCreated)
        it.putExtra(EXTRA_RECORDING_PREFERENCE, preference)
        it.putExtra(EXTRA_END_REASON, endReason)
    }
}

fun createRecordingStartedIntent(
    preference: RecordingPreference?
): Intent {
    return Intent(ACTION_RECORDING_STARTED).also {
        it.putExtra(EXTRA_RECORDING_PREFERENCE, preference)
    }
}

/**
 * Same flag choice as the fixed builders, but the caller supplies the request code, so two calls
 * with equal actions and codes share one PendingIntent and the later extras win.
 */
fun createBroadcastPendingIntent(
    context: Context,
    intent: Intent,
    requestCode: Int
) = PendingIntent.getBroadcast(
    context,
    requestCode,
    intent,
    PendingIntent.FLAG_UPDATE_CURRENT or
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_MUTABLE
)

fun createMobileWebcamIntent(): Intent {
    return Intent(ACTION_MOBILE_WEBCAM)
}

/**
 * Request code 555 is passed inline here rather than through a named constant like the stop and
 * delete builders.
 */
fun createMobileWebcamPendingIntent(context: Context) = PendingIntent.getBroadcast(
    context,
    555,
    createMobileWebcamIntent(),
    PendingIntent.FLAG_UPDATE_CURRENT or
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_MUTABLE
)

fun createCloseMobileWebcamIntent(): Intent {
    return Intent(ACTION_CLOSE_MOBILE_WEBCAM)
}

fun createCameraButtonVisibilityIntent(shouldVisible: Boolean = true): Intent {
    // Defaults to true, so a caller must pass false explicitly to ask for the button to be hidden.
    return Intent(ACTION_CAMERA_BUTTON_VISIBILITY).apply {
        putExtra(EXTRA_CAMERA_BUTTON_VISIBILITY, shouldVisible)
    }
}

fun createRequestChromeCastPermissionsIntent(): Intent {
    return Intent(ACTION_REQUEST_CHROME_CAST_PERMISSIONS)
}

fun createRefreshVideosIntent(): Intent {
    return Intent(ACTION_REFRESH_VIDEOS)
}

fun createStartRecordingSystemAudioIntent(projectionData: Intent?, projectionResultCode: Int): Intent {
    return Intent(ACTION_START_RECORDING_SYSTEM_AUDIO).apply {
        // Reuses the projection extra keys from createProjectionResultIntent, so one reader can
        // pull data and result code from either intent.
        putExtra(EXTRA_PROJECTION_DATA, projectionData)
        putExtra(EXTRA_PROJECTION_RESULT_CODE, projectionResultCode)
    }
}

fun createStopRecordingSystemAudioIntent(isRecorded: Boolean): Intent {
        return Intent(ACTION_STOP_RECORDING_SYSTEM_AUDIO).apply {
            // The key is a bare literal with no package prefix and no constant, so the reader must
            // use this exact string.
            putExtra("IS_RECORDED", isRecorded)
        }
}

fun createPauseRecordingSystemAudioIntent(): Intent =
    Intent(ACTION_PAUSE_RECORDING_SYSTEM_AUDIO)

fun createResumeRecordingSystemAudioIntent(): Intent =
    Intent(ACTION_RESUME_RECORDING_SYSTEM_ADUIO)

fun createRecordingSystemAudioResultIntent(outFile: File?): Intent {
    return Intent(ACTION_RECORDING_SYSTEM_AUDIO_RESULT).apply {
        // File is Serializable, so it goes in through the Serializable overload; a null file is
        // stored as a null extra.
        putExtra(EXTRA_RECORDING_SYSTEM_AUDIO_RESULT, outFile)
    }
}
