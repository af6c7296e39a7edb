/*
 * Both functions tear down a finished recording in the same order: clear the saving progress, tell
 * the activity recording stopped, reset frames, stop the session, and empty the internal recording
 * directory. Any exception goes to handleVideoNotCreated. The suspend variant waits one second
 * first and passes no end reason.
 */
package com.lorromex.app.recording

import com.lorromex.app.model.EndReason
import kotlinx.coroutines.delay

internal fun SOMService.finishRecordingPostProcessing(isValidVideo: Boolean, endReason: EndReason) {
    try {
        recordingSession.publishSavingProgress(null)
        informActivityRecordingStopped(isValidVideo, endReason)
        recordingSession.resetFrames()
        recordingSession.stop()
        // A throw at any earlier step skips every step after it, including this directory cleanup.
        fileManager.clearInternalRecordingDirectory()
    } catch (ex: Exception) {
        handleVideoNotCreated(ex)
    }
}

internal suspend fun SOMService.finishRecordingPostProcessingAfterDelay(isValidVideo: Boolean) {
    try {
        // If the coroutine is cancelled during the wait, delay throws CancellationException, which
        // is an Exception, so it is handled here and no teardown runs.
        delay(1000)
    } catch (ex: Exception) {
        handleVideoNotCreated(ex)
        return
    }

    try {
        recordingSession.publishSavingProgress(null)
        informActivityRecordingStopped(isValidVideo)
        recordingSession.resetFrames()
        recordingSession.stop()
        fileManager.clearInternalRecordingDirectory()
    } catch (ex: Exception) {
        handleVideoNotCreated(ex)
    }
}
