/*
 * Holds the UI recording state for the record control. start runs only while not recording. It
 * disables the control, hands the preference to VideoRecorder, and asks the recorder for
 * permission, then sets the recording flag or cancels depending on the answer. Countdown values
 * are mirrored from the recorder. checkRecordingStatus resyncs the flag from whether
 * RecordingService is running.
 */
package com.lorromex.app.recording

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.extension.isServiceRunning
import com.lorromex.app.ui.base.BaseViewModel
import com.lorromex.app.util.DeviceUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class RecordingViewModel @Inject constructor(
    private val context: Context,
    private val videoRecorder: VideoRecorder
) : BaseViewModel() {

    private var timerDisposable: Disposable? = null

    var stopRecordVideo = MutableLiveData<Boolean>().apply { value = false }

    val countdown = MutableLiveData<Int>()

    private val _isRecording = MutableLiveData<Boolean>().apply { value = false }
    val isRecording: LiveData<Boolean> get() = _isRecording

    private val _disableRec = MutableLiveData<Boolean>().apply { value = false }
    val disableRec: LiveData<Boolean> get() = _disableRec

    init {
        // Passes countdown::setValue as the handler for videoRecorder.countdown, so the screen
        // observes this model instead of the recorder.
        observe(videoRecorder.countdown, countdown::setValue)
    }

    override fun onCleared() {
        super.onCleared()
        timerDisposable?.dispose()
    }

    fun start(
        activity: Activity,
        preference: RecordingPreference,
        onSuccess: () -> Unit,
        onCanceled: () -> Unit,
    ) {
        // `== false` means a null value takes the else branch. Only a known not-recording state
        // starts a new request.
        if (isRecording.value == false) {
            // Keeps the control disabled until the permission callback runs. Both outcomes
            // re-enable it at the end of the callback.
            _disableRec.value = true
            // Set before the request so the recorder already holds the chosen preference while the
            // permission flow runs.
            videoRecorder.preference = preference
            requestRecordVideo(activity) { granted ->
                if (granted) {
                    _isRecording.value = true
                    onSuccess()
                } else {
                    sendRecordingCanceledBroadcast(context)
                    onCanceled()
                }
                _disableRec.value = false
            }
        } else {
            sendRecordingCanceledBroadcast(context)
        }
    }

    fun stop() {
        if (isRecording.value == true) {
            // Only clears the UI flag and does not tell the recorder or the service to stop.
            _isRecording.value = false
        }
    }

    fun formatTimer(seconds: Long?): String? {
        return if (seconds != null) {
            // Hours are discarded. For 3725 s, 3725 % 3600 = 125, and 125 / 60 = 2 minutes; 3725 %
            // 60 = 5 seconds; the result is "02:05".
            val minutes = (seconds % 3600) / 60
            val remainingSeconds = seconds % 60
            String.format("%02d:%02d", minutes, remainingSeconds)
        } else {
            null
        }
    }

    fun shouldShowCountdown(countdown: Int?): Boolean {
        // Null, 0, or values above 3 hide the countdown, and on ChromeOS it is never shown.
        return countdown != null && countdown in 1..3 && !DeviceUtil.isChromeOS(context)
    }

    fun checkRecordingStatus() {
        // Takes the state from the running service instead of the local flag, so the UI matches a
        // recording started or ended elsewhere.
        _isRecording.value = context.isServiceRunning(RecordingService::class.java)
    }

    private fun requestRecordVideo(activity: Activity, callback: (Boolean) -> Unit) {
        videoRecorder.requestRecordVideo(activity) { isGranted ->
            callback(isGranted)
        }
    }
}
