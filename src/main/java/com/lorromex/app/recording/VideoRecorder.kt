/*
 * Starts screen or webcam recordings. requestRecordVideo requests runtime permissions chosen from
 * the current preference and, for screen modes, opens the system screen-capture prompt. The
 * activity must pass that prompt's result to onActivityResult, which may run a countdown and then
 * starts RecordingService after a 400 ms delay. The callback given to requestRecordVideo is held
 * in onRequestSuccess until that result arrives. preference must be set before either entry point,
 * because both do nothing while it is null.
 */
package com.lorromex.app.recording

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.lorromex.app.R
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.extension.navigateToSystemSetting
import com.lorromex.app.settings.canDrawOverlay
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.videos.VideoListFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

@Suppress("DEPRECATION")
@Singleton
class VideoRecorder @Inject constructor(
        private val context: Context,
        private val projectionManager: MediaProjectionManager,
        private val preferenceManager: PreferenceManager,
        private val recordingSession: RecordingSession
) {
    /**
     * Emits the seconds left in a countdown, seeded with 4 so subscribers get a value before any
     * countdown runs.
     */
    val countdown: BehaviorSubject<Int> = BehaviorSubject.create<Int>().apply {
        onNext(4)
    }

    /**
     * Holds the caller's callback between requestRecordVideo and onActivityResult; the default
     * does nothing if a result arrives without a request.
     */
    private var onRequestSuccess: (success: Boolean) -> Unit = { }

    /**
     * Keeps the last projection result code and intent passed to startRecordingService.
     */
    private var resultCode: Int? = null

    private var data: Intent? = null

    /**
     * Permissions the recording checks on newer devices; the foreground service permission exists
     * only from API 28.
     */
    val permissionsCapture = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        arrayOf(
                Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAPTURE_AUDIO_OUTPUT,
                Manifest.permission.CAMERA
        )
    } else {
        arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAPTURE_AUDIO_OUTPUT,
                Manifest.permission.CAMERA
        )
    }

    /**
     * Settings for the next recording; the public entry points return without effect while this is
     * null.
     */
    var preference: RecordingPreference? = null

    /**
     * Set to true once the screen-capture prompt is launched.
     */
    var projecting = false

    fun requestRecordVideo(activity: Activity, callback: (success: Boolean) -> Unit) {
        preference?.let { preference ->
            var permissions = VideoListFragment.PERMISSIONS_STORAGE
            // Builds on the storage permissions, adding audio only when an audio source is chosen
            // and camera when either flag asks for it.
            if (preference.audioSource != AudioSource.None)  permissions += Manifest.permission.RECORD_AUDIO
            if (preference.useCamera || preferenceManager.isRecordCameraEnabled()) permissions += Manifest.permission.CAMERA
            // Adds the media-projection foreground service permission only on versions newer than
            // TIRAMISU.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) permissions += Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION
            // requestEachCombined emits one combined Permission that counts as granted only when
            // every listed permission is granted.
            RxPermissions(activity as FragmentActivity).requestEachCombined(*permissions)
                    .subscribe { permission ->
                        when {
                            permission.granted -> {
                                when (preference.method) {
                                    // Unknown does nothing, so the callback is never called.
                                    RecordingMethod.Unknown -> Unit
                                    RecordingMethod.Screen, RecordingMethod.Both -> {
                                        requestRecordScreen(activity, callback)
                                    }
                                    // Webcam mode launches no prompt and only stores the callback.
                                    RecordingMethod.WebCam -> requestRecordWebCam(callback)
                                }
                            }
                            // A denial that can still be asked again reports failure without a
                            // dialog; a permanent denial also offers the settings dialog.
                            permission.shouldShowRequestPermissionRationale -> {
                                callback(false)
                            }
                            else -> {
                                openGoToSettingsDialog()
                                callback(false)
                            }
                        }
                    }
        }
    }

    /**
     * Handles only REQUEST_MEDIA_PROJECTION results; a cancelled prompt or missing intent reports
     * false to the stored callback.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        preference?.let { preference ->
            if (requestCode == REQUEST_MEDIA_PROJECTION) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // With the countdown on, shouldDiscardChromebookRecordingNotification decides
                    // whether the service starts now or when the countdown ends; the callback gets
                    // true only after the countdown.
                    if (preference.enableCountdown) {
                        // Starts right away instead of after the countdown
                        if (shouldDiscardChromebookRecordingNotification(context, preference)) {
                            startRecordingService(resultCode, data)
                        }
                        startCountDown {
                            if (!shouldDiscardChromebookRecordingNotification(context, preference)) {
                                startRecordingService(resultCode, data)
                            }
                            onRequestSuccess(true)
                        }
                    } else {
                        startRecordingService(resultCode, data)
                        onRequestSuccess(true)
                    }
                } else {
                    onRequestSuccess(false)
                }
            }
        }
    }

    /**
     * Stores the projection result, then starts the service 400 ms later on the main thread with
     * the current preference.
     */
    private fun startRecordingService(resultCode: Int, data: Intent) {
        this.resultCode = resultCode
        this.data = data

        preference?.let {
            Handler(Looper.getMainLooper()).postDelayed({
                val intentService = RecordingService.createStartRecordingIntent(context, resultCode, data, it)
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    permissionsCapture.forEach { permission ->
                        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            return@forEach
                        }
                    }
                    startRecordingService(intentService)
                } else {
                    startRecordingService(intentService)
                }
            }, 400)
        }
    }

    private fun startRecordingService(intentService: Intent) {
        // From API 26 the service must be started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intentService)
        else context.startService(intentService)
    }

    private fun requestScreenCapture(activity: Activity) {
        val intent = projectionManager.createScreenCaptureIntent()
        activity.startActivityForResult(intent, REQUEST_MEDIA_PROJECTION)
    }

    private fun requestRecordScreen(activity: Activity, callback: (success: Boolean) -> Unit) {
        projecting = true
        requestScreenCapture(activity)
        onRequestSuccess = callback
    }

    private fun requestRecordWebCam(callback: (success: Boolean) -> Unit) {
        onRequestSuccess = callback
    }

    /**
     * Ticks at 0, 1, 2 and 3 seconds from 4: the values are 3, 2 and 1, then the fourth tick
     * reaches 0, calls callback, and resets to 4. The next tick fails takeWhile and ends the
     * stream.
     */
    fun startCountDown(callback: () -> Unit) {
        val isDesired = AtomicBoolean(true)
        countdown.onNext(4)
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .takeWhile { isDesired.get() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    var count = countdown.value ?: 4
                    if (--count == 0) {
                        callback()
                        countdown.onNext(4)
                        isDesired.set(false)
                    } else {
                        countdown.onNext(count)
                    }
                }
    }

    /**
     * Sends the Chromebook permission broadcast only when overlays are allowed; otherwise it shows
     * a toast.
     */
    fun recordOnChromeBook() {
        if (canDrawOverlay(context)) {
            getLocalBroadcastManager(context)
                    .sendBroadcast(createRequestChromeCastPermissionsIntent())
        } else {
            Toast.makeText(context, context.getString(R.string.missing_overlay_permission), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Offers to open system settings after a permanent denial; choosing No does nothing.
     */
    private fun openGoToSettingsDialog() {
        val title = context.getString(R.string.require_permission_dialog_title)
        val message = String.format(context.getString(R.string.require_permissions_to_record_video), context.getString(R.string.app_name))
        DialogUtils.showConfirm(
                context = context,
                title = title,
                message = message,
                yesStr = context.getString(R.string.go_to_setting_text),
                negativeCallback = {  },
                positiveCallback = { context.navigateToSystemSetting() }
        )
    }

    companion object {
        /**
         * Request code that onActivityResult matches to the screen-capture prompt.
         */
        const val REQUEST_MEDIA_PROJECTION = 1
    }
}
