/*
 * Turns broadcast intents into pause and resume calls on the RecordingSession passed to the
 * constructor. The calls are driven by boolean extras that count as false when absent.
 */
package com.lorromex.app.recording

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Broadcast receiver for recording pause and resume actions.
 */
class PauseResumeBroadcastReceiver(

    private val recordingSession: RecordingSession

) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        // Both handlers run on every non-null intent, pause before resume, so an intent with both
        // flags set pauses and then resumes.
        handlePauseRecording(intent)
        handleResumeRecording(intent)
    }

    private fun handlePauseRecording(intent: Intent) {
        val shouldPause = intent.getBooleanExtra("com.lorromex.app.extra_pause_recording", false)

        if (shouldPause) {
            val shouldResumeImmediately = intent.getBooleanExtra("com.lorromex.app.extra_should_resume_immediately", false)
            recordingSession.pause(shouldResumeImmediately)
        }
    }

    private fun handleResumeRecording(intent: Intent) {
        val shouldResume = intent.getBooleanExtra("com.lorromex.app.extra_resume_recording", false)
        // This is read before the flag check. When the extra is absent it is null, and resume
        // receives null.
        val recordPreference = intent.getParcelableExtra<RecordingPreference>("com.lorromex.app.extra_preference")

        if (shouldResume) {
            recordingSession.resume(recordPreference)
        }
    }
}
