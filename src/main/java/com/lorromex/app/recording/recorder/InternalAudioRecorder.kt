/*
 * start() builds the AudioRecord and opens the file on the calling thread. It then launches an IO
 * coroutine that reads chunks and appends them to the file. The volatile isRecording and isPaused
 * flags are the only state shared between callers and that loop. Set the callback before start();
 * pause()/resume() may then be called at any time. stop() or cleanUp() ends the loop and releases
 * the recorder.
 */
package com.lorromex.app.recording.recorder

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.projection.MediaProjection
import android.os.Build
import androidx.annotation.RequiresApi

import com.lorromex.app.data.local.FileManager
import com.lorromex.app.extension.CrashlyticsHelper

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Records what other apps play (system audio) through the media projection into one raw file in
 * the form Editor.muxRawAudio reads: 16-bit little-endian PCM, 44100 Hz, two channels. Paused
 * stretches are left out, so the audio stays in step with the paused video.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class InternalAudioRecorder @Inject constructor(
    private val context: Context,
    private val projection: MediaProjection
) {
    interface Callback {
        fun onRecordingError(throwable: Throwable)
    }

    /**
     * Fixed at construction. Each start() truncates it, so a new recording replaces the previous
     * one.
     */
    val outFile: File = File(FileManager(context).getInternalAudioRecordingDirectory(), RAW_AUDIO_FILE_NAME)

    /**
     * Called on the caller's thread when setup fails, and on an IO thread when a read fails.
     */
    private var callback: Callback? = null
    private var audioRecord: AudioRecord? = null
    private var job: Job? = null

    @Volatile
    var isRecording: Boolean = false
        private set

    @Volatile
    private var isPaused: Boolean = false

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun start() {
        // A second start() while recording is ignored.
        if (isRecording) return
        try {
            val record = createAudioRecord()
            audioRecord = record
            outFile.parentFile?.mkdirs()
            val output = FileOutputStream(outFile)
            record.startRecording()
            // Set before the launch, so the loop's first check passes.
            isRecording = true
            isPaused = false
            job = GlobalScope.launch(Dispatchers.IO) {
                val buffer = ByteArray(bufferSize)
                try {
                    output.use {
                        // The flag is checked once per read, so stop() takes effect only after the
                        // current read returns.
                        while (isRecording) {
                            val read = record.read(buffer, 0, buffer.size)
                            // Negative results are AudioRecord error codes. Throwing leaves use{},
                            // which closes the file, and reaches the catch below.
                            if (read < 0) throw IllegalStateException("AudioRecord read error $read")
                            // While paused, data is still read so the recorder keeps draining, but
                            // it is dropped. Paused time never reaches the file.
                            if (read > 0 && !isPaused) it.write(buffer, 0, read)
                        }
                    }
                } catch (e: Exception) {
                    // The recorder is not released here; stop() or cleanUp() still has to be
                    // called.
                    isRecording = false
                    callback?.onRecordingError(e)
                }
            }
        } catch (e: Exception) {
            // isRecording is still false here, so start() can be tried again.
            release()
            callback?.onRecordingError(e)
        }
    }

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }

    /**
     * Ends the read loop, which closes the file, and waits for it.
     */
    fun stop() {
        isRecording = false
        // Blocks the caller until the loop has written its last chunk and closed the file.
        runBlocking { job?.join() }
        job = null
        // Runs after the join, so read() is never called on a released recorder.
        release()
    }

    /**
     * Releases the recorder. The out file stays when removeResource is true (handed over, or kept
     * with the recording) and is deleted with a discarded recording otherwise.
     */
    fun cleanUp(removeResource: Boolean) {
        // stop() first, so the file is closed before it is deleted.
        stop()
        if (!removeResource) {
            outFile.delete()
        }
    }

    /**
     * Set by createAudioRecord() before the loop allocates its buffer, so the buffer matches the
     * recorder's.
     */
    private var bufferSize = 0

    @SuppressLint("MissingPermission")
    private fun createAudioRecord(): AudioRecord {
        // Only playback tagged with one of these three usages is captured.
        val config = AudioPlaybackCaptureConfiguration.Builder(projection)
            .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
            .addMatchingUsage(AudioAttributes.USAGE_GAME)
            .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
            .build()
        // Twice the minimum, used for both the recorder and the read buffer. If the platform
        // reported 3528 bytes, both would be 7056.
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_MASK, AudioFormat.ENCODING_PCM_16BIT) * 2
        return AudioRecord.Builder()
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(SAMPLE_RATE)
                    .setChannelMask(CHANNEL_MASK)
                    .build()
            )
            .setBufferSizeInBytes(bufferSize)
            .setAudioPlaybackCaptureConfig(config)
            .build()
    }

    private fun release() {
        try {
            // stop() throws IllegalStateException on a recorder that never started. It is only
            // logged, so release() still runs.
            audioRecord?.stop()
        } catch (e: IllegalStateException) {
            CrashlyticsHelper.d(e)
        }
        audioRecord?.release()
        audioRecord = null
    }

    companion object {
        /**
         * The raw file's name in the internal audio recording directory.
         */
        const val RAW_AUDIO_FILE_NAME = "raw_audio.pcm"
        /**
         * 44100 frames × 2 channels × 2 bytes make 176400 bytes per second of audio.
         */
        private const val SAMPLE_RATE = 44100
        private const val CHANNEL_MASK = AudioFormat.CHANNEL_IN_STEREO
    }
}
