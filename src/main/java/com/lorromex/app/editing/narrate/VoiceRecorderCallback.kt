/*
 * Receives the result of VoiceRecorder.stop: the finished file or the error.
 */
package com.lorromex.app.editing.narrate

import java.io.File

interface VoiceRecorderCallback {
    fun onSuccess(outputFile: File)
    fun onFailure(error: Exception)
}
