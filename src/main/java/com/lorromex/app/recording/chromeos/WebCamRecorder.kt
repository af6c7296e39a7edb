/*
 * Records webcam video as a series of clip files, one for each stretch between start or resume and
 * the next pause or stop, through the WebCamView bound by initialize. Each startRecording writes
 * to a new file. stopRecording installs a view listener that adds the finished file to the list
 * and then passes the whole list to the caller. The state field lets pause act only from Resumed
 * and resume only from Paused. cleanUp resets the session and can delete the clips.
 */
package com.lorromex.app.recording.chromeos

import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.recording.AudioSource
import com.lorromex.app.recording.RecordingPreference
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebCamRecorder @Inject constructor(private val fileManager: FileManager,
                                          private val preferenceManager: PreferenceManager) {

    var isRecording: Boolean = false

    /**
     * Passes the value on to the view when one is bound; before initialize it is only stored.
     */
    var audioSource: AudioSource = AudioSource.Mic
        set(value) {
            field = value
            cameraView?.audioSource = value
        }



    private var state: WebCamRecordingState = WebCamRecordingState.Idle

    private var cameraView: WebCamView? = null

    private var timer: Disposable? = null
    private var files: MutableList<File> = mutableListOf()

    var callback: Callback? = null

    /**
     * Must run before start, because every view call is skipped while cameraView is null. It
     * replaces the clip list of an earlier session without deleting those files.
     */
    fun initialize(cameraView: WebCamView) {
        this.cameraView = cameraView
        files = mutableListOf()
        state = WebCamRecordingState.Idle
        isRecording = false
        this.cameraView?.enableWatermark = !preferenceManager.isPurchased()
    }

    fun start(preference: RecordingPreference) {
        audioSource = preference.audioSource
        state = WebCamRecordingState.Resumed
        startRecording()
        callback?.onRecordingStarted()
    }

    /**
     * The callback runs once the view reports the clip, and it receives every clip recorded so
     * far.
     */
    fun pause(callback: (List<File>) -> Unit) {
        if (state == WebCamRecordingState.Resumed) {
            state = WebCamRecordingState.Paused
            stopRecording {
                callback(files)
            }
        }
    }

    fun resume() {
        if (state == WebCamRecordingState.Paused) {
            state = WebCamRecordingState.Resumed
            startRecording()
        }
    }

    /**
     * isRecording turns false at once, before the view reports the last clip.
     */
    fun stop(callback: (List<File>) -> Unit) {
        state = WebCamRecordingState.Stopped
        stopRecording {
            callback(files)
        }
    }

    fun cleanUp(keepRecording: Boolean) {
        if (!keepRecording) {
            files.forEach {
                it.delete()
            }
        }
        files = mutableListOf()
        this.cameraView = null
        state = WebCamRecordingState.Idle
        this.callback = null
    }

    private fun startRecording() {
        cameraView?.let {
            // Drops the listener left by an earlier pause, so a failure during this clip does not
            // reach that pause's callback; as during the first clip, none listens until a stop.
            it.callback = null
            it.startRecording(fileManager.createInternalRecordingVideoFile())
            isRecording = true

            startAmplitudeTimer()
        }
    }

    /**
     * On failure, cleanUp deletes every clip and puts in an empty list, so onStopped then hands an
     * empty list to the pause or stop callback.
     */
    private fun stopRecording(onStopped: () -> Unit) {
        cameraView?.callback = object : WebCamView.Callback {
            override fun onOpened() {
            }

            override fun onSuccess(file: File) {
                files.add(file)
                onStopped()
            }

            override fun onFailure() {
                state = WebCamRecordingState.Stopped
                cleanUp(false)
                onStopped()
            }
        }
        cameraView?.stopRecording()
        isRecording = false

        stopAmplitudeTimer()
    }

    private fun startAmplitudeTimer() {
        // The null check stops a resume from adding a second interval while one is still running.
        if (timer == null) {
            timer = Observable.interval(250, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe{
                        // Scales the view's peak by five, so a peak of 120 reports 600; with no
                        // bound view it reports 0.
                        val amplitude = ((cameraView?.maxAmplitude ?: 0) * 5)
                        callback?.onAmplitude(amplitude)
                    }
        }
    }

    private fun stopAmplitudeTimer() {
        timer?.dispose()
        timer = null
    }

    interface Callback {
        fun onRecordingStarted()
        fun onRecordingStopped(isSucceed: Boolean)
        fun onAmplitude(amplitude: Int)
    }
}
