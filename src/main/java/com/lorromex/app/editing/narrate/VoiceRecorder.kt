/*
 * Records microphone audio into a file given by the caller. start builds a MediaRecorder that
 * writes to that file and returns false if prepare or start throws. stop finishes the recording
 * and reports the file, or the exception, to the callback. The callback must be set before stop,
 * or the result is lost. Both paths clear the recorder, so each start needs a new output file.
 */
package com.lorromex.app.editing.narrate

import android.media.MediaRecorder
import com.lorromex.app.extension.CrashlyticsHelper
import java.io.File
import javax.inject.Singleton

@Singleton
class VoiceRecorder {

    private var outputFile: File? = null
    private var recorder: MediaRecorder? = null
    private var callback: VoiceRecorderCallback? = null

    /**
     * The file is stored first because createRecorder reads it for setOutputFile.
     */
    fun start(outputFile: File): Boolean {
        this.outputFile = outputFile
        recorder = createRecorder()
        try {
            recorder?.prepare()
            recorder?.start()
            return true
        } catch (e: Exception) {
            CrashlyticsHelper.d(e)
            recorder?.release()
            recorder = null
            return false
        }
    }

    fun stop() {
        try {
            // If start was never called or it failed, no callback fires.
            recorder?.apply {
                stop()
                release()
                this@VoiceRecorder.outputFile?.let {
                    callback?.onSuccess(it)
                }
            }
        } catch (e: Exception) {
            CrashlyticsHelper.d(e)
            recorder?.release()
            callback?.onFailure(e)
        }
        recorder = null
    }

    fun setVoiceRecorderCallback(callback: VoiceRecorderCallback) {
        this.callback = callback
    }

    private fun createRecorder(): MediaRecorder {
        // The setters run in the order MediaRecorder needs: source, then format, then encoder and
        // its settings, then output. The result is mono AAC at 128000 bit/s and 44100 Hz in
        // MPEG-4.
        return MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioChannels(1)
            setAudioEncodingBitRate(128000)
            setAudioSamplingRate(44100)
            setOutputFile(outputFile?.toString())
        }
    }
}
