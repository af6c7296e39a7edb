/*
 * Captures microphone audio on a background coroutine to track a live amplitude value.
 * createAudioRecord finds a working AudioRecord configuration by trial and caches the sample rate,
 * encoding, channel mask and buffer size in public fields, so later calls reuse that
 * configuration. startRecording creates a recorder and starts a loop on Dispatchers.IO that reads
 * buffers and updates amplitude and amplitudeError while isRecording is true. stopRecording clears
 * the flag, waits for the loop to end, then stops and releases the recorder.
 */
package com.lorromex.app.recording.recorder

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

import com.lorromex.app.extension.CrashlyticsHelper

import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

@Singleton
class ExternalAudioRecorder @Inject constructor() {
    /**
     * Written by start and stop on the caller's thread and read on each iteration of the IO loop.
     */
    @Volatile
    var isRecording: Boolean = false
    /**
     * Taken only from the first two bytes of the most recent successful read.
     */
    var amplitude: Int = 0
        private set
    /**
     * Set after a read returns an error code and cleared by the next positive read.
     */
    var amplitudeError: Boolean = false
    /**
     * Zero means no configuration has been found yet; createAudioRecord reuses these fields once
     * rate, format and channel are all positive.
     */
    var audioSampleRate: Int = 0
    var audioFormat: Int = 0
    var channelConfig: Int = 0
    var bufferSize: Int = 0

    private var audioRecord: AudioRecord? = null
    private var job: Job? = null

    fun startRecording() {
        if (isRecording) return

        // When no recorder can be created, nothing starts and isRecording stays false.
        audioRecord = createAudioRecord()
        audioRecord?.let {
            it.startRecording()
            isRecording = true
            job =
                GlobalScope.launch(Dispatchers.IO) {
                    val buffer = ByteArray(bufferSize)
                    // The loop polls the flag rather than coroutine cancellation, and read blocks,
                    // so cancel() alone does not end it.
                    while (isRecording) {
                        val samplesRead = audioRecord?.read(buffer, 0, bufferSize) ?: 0
                        // A read of zero leaves both amplitude and amplitudeError unchanged.
                        if (samplesRead > 0) {
                            amplitudeError = false
                            amplitude = AudioRecorder.getMaxAmplitude(buffer)
                        }
                        if (samplesRead < 0) {
                            amplitudeError = true
                        }
                    }
                }
        }
    }

    fun stopRecording() {
        if (!isRecording) return
        isRecording = false
        job?.let {
            it.cancel()
            // Joining blocks the caller until the loop's current read returns and the loop exits,
            // so stop and release below never run while a read is in progress.
            runBlocking { it.join() }
        }
        job = null
        audioRecord?.apply {
            stop()
            release()
        }
        audioRecord = null
    }

    fun createAudioRecordAsync(): Future<AudioRecord?> {
        // A new thread pool is created on each call; callers get the recorder through Future.get
        // off the UI thread.
        val executor = Executors.newCachedThreadPool()
        return executor.submit(Callable { createAudioRecord() })
    }

    /** do not call method on UI thread */
    fun createAudioRecord(): AudioRecord? {
        val audioSampleRates = arrayOf(44100, 32000, 22050, 16000, 11025, 8000)
        val audioEncodingBits = arrayOf(AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_PCM_8BIT)
        val audioChannels = arrayOf(AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO)

        // Reuses the configuration cached by an earlier successful search, including its
        // bufferSize.
        if (audioSampleRate > 0 && audioFormat > 0 && channelConfig > 0) {
            val record: AudioRecord =
                AudioRecord(MediaRecorder.AudioSource.MIC, audioSampleRate, channelConfig, audioFormat, bufferSize)

            if (record.state == AudioRecord.STATE_INITIALIZED) {
                return record
            } else {
                CrashlyticsHelper.d(
                    Exception(
                        "Failed to create AudioRecord second time, state: ${record.state} --- " +
                            "$audioSampleRate $audioFormat $channelConfig $bufferSize",
                    ),
                )
                // A failure on the cached configuration returns null without falling back to a new
                // search.
                record.release()
                return null
            }
        }

        // Tries 6 rates × 2 encodings × 2 channel masks, 24 combinations in all, starting with the
        // highest rate, 16-bit and mono, and keeps the first that initializes.
        for (rate in audioSampleRates) {
            for (audioFormat in audioEncodingBits) {
                for (channelConfig in audioChannels) {
                    try {
                        bufferSize = AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat)
                        // A negative value is an error code from getMinBufferSize, so the
                        // combination is skipped.
                        if (bufferSize < 0) {
                            continue
                        }
                        // Doubles the platform minimum, so a minimum of 1000 bytes becomes 2000.
                        bufferSize *= 2
                        try {
                            val recorder =
                                AudioRecord(
                                    MediaRecorder.AudioSource.MIC,
                                    rate,
                                    channelConfig,
                                    audioFormat,
                                    bufferSize,
                                )
                            val state = recorder.state
                            if (state == AudioRecord.STATE_INITIALIZED) {
                                audioSampleRate = rate
                                // The loop variables shadow the fields, so `this` is needed to
                                // store them.
                                this.audioFormat = audioFormat
                                this.channelConfig = channelConfig
                                Timber.d("audio config $audioSampleRate $audioFormat $channelConfig $bufferSize")
                                return recorder
                            }
                            // An uninitialized recorder is released before the next combination is
                            // tried.
                            recorder.release()
                        } catch (e: Exception) {
                            CrashlyticsHelper.d(e)
                        }
                    } catch (e: Exception) {
                        CrashlyticsHelper.d(e)
                    }
                }
            }
        }
        // Reached only when every combination failed.
        CrashlyticsHelper.d(Exception("Cannot create audio record"))
        return null
    }
}
