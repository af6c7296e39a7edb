/*
 * Runs as a started service that keeps the app's recording controls alive outside the activity and
 * reacts to broadcasts that drive each recording from start to finished file. Off ChromeOS it goes
 * foreground with a custom notification whose buttons open SOMActivity screens, show the mobile
 * webcam or exit. Recorder events arrive through local and context broadcasts and update the
 * floating bubble, the countdown overlay, the webcam overlay and RecordingSession. When a stop
 * reports a preview, the preview playlist's segments go through an Editor chain: trim, merge,
 * metadata correction and audio mux, with progress published to RecordingSession. A coroutine then
 * builds the preview through VideoRepository, and SOMActivity is told the outcome; every receiver
 * registered in onCreate is unregistered in onDestroy, where the coroutine job is also cancelled.
 */
package com.lorromex.app.recording

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lorromex.app.R
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.editing.Editor
import com.lorromex.app.editing.SegmentType
import com.lorromex.app.editing.VideoSegment
import com.lorromex.app.editing.narrate.Voice
import com.lorromex.app.editing.watermark.Transformation
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.extension.safeSetImageViewResource
import com.lorromex.app.model.EndReason
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.Video
import com.lorromex.app.recording.chromeos.ChromeosRecordingOverlay
import com.lorromex.app.recording.chromeos.WebCamRecorder
import com.lorromex.app.recording.chromeos.TranslucentPermissionActivity
import com.lorromex.app.recording.chromeos.ext.safeRemoveViewImmediate
import com.lorromex.app.recording.overlay.RecordingTypeBottomSheetOverlay
import com.lorromex.app.settings.canDrawFloatingControls
import com.lorromex.app.settings.canDrawOverlay
import com.lorromex.app.ui.SOMActivity
import com.lorromex.app.util.DeviceUtil

import dagger.android.DaggerService

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SOMService : DaggerService() {

    companion object {
        /**
         * Builds a plain intent with no extras. onStartCommand never reads the intent, so any
         * start simply repeats foreground setup and bubble creation.
         */
        fun createIntent(context: Context) = Intent(context, SOMService::class.java)

        /**
         * The exit button's broadcast action, matched by exitReceiver, which stops the service.
         */
        const val ACTION_EXIT_SOM = "action_exit_som"

        /**
         * Result actions for permission requests. Each has a matching local receiver below, and
         * requestAudioPermission passes the two toggle actions to TranslucentPermissionActivity so
         * the result comes back to the right receiver.
         */
        const val ACTION_REQUEST_RECORD_CAMERA_ONLY_PERMISSIONS_RESULT =
            "com.lorromex.app.action_request_record_camera_only_permissions_result"

        const val ACTION_REQUEST_RECORD_BOTH_PERMISSION_RESULT =
            "com.lorromex.app.action_request_record_both_permission_result"

        const val ACTION_TOGGLE_RECORD_MICROPHONE_PERMISSION_RESULT =
            "com.lorromex.app.action_toggle_record_microphone_permission_result"

        const val ACTION_TOGGLE_RECORD_SYSTEM_AUDIO_PERMISSION_RESULT =
            "com.lorromex.app.action_toggle_record_system_audio_permission_result"

        private const val REQUEST_RECORD_VIDEO = 300
        private const val REQUEST_RECORDING_TYPE_DIALOG = 301
    }

    /**
     * Created in setUpNotificationLayout and reused by every createNotification call, so changes
     * such as camera button visibility persist across refreshes. On ChromeOS setUpService never
     * builds it, and it stays null.
     */
    private var remoteViews: RemoteViews? = null
    /**
     * Inflated on the first countdown tick in 1..3 and reused for later ticks. It is set back to
     * null by removeCountDownView.
     */
    private var countdownView: View? = null

    /**
     * Holds the countdown subscription, which disposes itself from inside its own callback once a
     * value outside 1..3 arrives.
     */
    private var subscriber: Disposable? = null

    @Inject lateinit var recordingSession: RecordingSession

    @Inject lateinit var recorder: VideoRecorder

    @Inject lateinit var fileManager: FileManager

    @Inject lateinit var preferenceManager: PreferenceManager

    @Inject lateinit var videoRepository: VideoRepository

    @Inject lateinit var amplitudeLogger: AmplitudeLogger

    @Inject lateinit var webCamRecorder: WebCamRecorder

    /**
     * A getter rather than a stored value, so every pipeline step below gets a new Editor built on
     * the same FileManager.
     */
    private val editor: Editor
        get() = Editor(applicationContext, fileManager)

    private val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    private val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this)
    }

    /**
     * Uses a display context so that views added from the service are attached to the target display.
     */
    private val windowManager by lazy {
        BubbleManager.createDisplayContext(this).getSystemService(
            WINDOW_SERVICE
        ) as WindowManager
    }

    /**
     * Stays null until setUpBubble finds floating controls allowed. Every call goes through ?., so
     * bubble events before that point are dropped.
     */
    private var bubbleManager: BubbleManager? = null

    /**
     * Lazy, so it is first built when onCreate calls register, and it shares the display-context
     * window manager with the other overlays.
     */
    private val chromeosRecordingOverlay by lazy { ChromeosRecordingOverlay(this, windowManager, recordingSession, webCamRecorder) }

    private var loadingIndicator: FrameLayout? = null

    /**
     * Remembers the latest show or hide broadcast, so a BubbleManager created later by setUpBubble
     * starts in the right state.
     */
    private var shouldShowOverlay: Boolean = false

    /**
     * Parent job of every coroutine launched by post-processing and error handling. Cancelling it
     * in onDestroy stops work that is still pending when the service dies.
     */
    private val somServiceJob = Job()
    private val somServiceScope = CoroutineScope(Dispatchers.Default + somServiceJob)

    /**
     * Receives the media projection result as a local broadcast. The preference is assigned to the
     * recorder before the result is forwarded, so it is in place when onActivityResult runs.
     */
    private val projectionReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return

            // Missing extras default to request code -1 and RESULT_CANCELED, which never match the
            // webcam condition below.
            val requestCode = intent.getIntExtra("com.lorromex.app.EXTRA_PROJECTION_REQUEST_CODE", -1)
            val resultCode = intent.getIntExtra("com.lorromex.app.extra_result_code", Activity.RESULT_CANCELED)
            val data = intent.getParcelableExtra<Intent>("com.lorromex.app.extra_data")

            val preference = intent.getParcelableExtra<RecordingPreference>("com.lorromex.app.extra_preference")
            recorder.preference = preference
            recorder.onActivityResult(requestCode, resultCode, data)

            // The webcam is shown only for REQUEST_MEDIA_PROJECTION after a granted projection whose
            // preference asks for the camera. Any other request code leaves it hidden even when
            // useCamera is true.
            val canShowWebcam = requestCode == VideoRecorder.REQUEST_MEDIA_PROJECTION
                    && resultCode == Activity.RESULT_OK
                    && data != null
                    && preference != null
                    && preference.useCamera

            // On ChromeOS the mobile webcam is never shown from here, even when canShowWebcam is
            // true.
            if (canShowWebcam) if (!DeviceUtil.isChromeOS(applicationContext)) showMobileWebcam()

            // Values 1 to 3 are drawn as the countdown digit, and any other value removes the view
            // and ends the subscription. For example, 3, 2, 1, 0 creates the view at 3, updates it
            // at 2 and 1, and removes it at 0. A first value outside 1..3 ends the subscription
            // before anything is drawn.
            subscriber = recorder.countdown.subscribe {
                if (it in 1..3) {
                    if (countdownView == null) {
                        countdownView = LayoutInflater.from(BubbleManager.createDisplayContext(applicationContext))
                            .inflate(R.layout.overlay_recording_countdown, null, false)
                        // Without overlay permission the view is inflated but never attached, so
                        // the text updates below reach a view that is off screen.
                        if (canDrawOverlay(applicationContext)) {
                            windowManager.addView(countdownView, getCountdownLayoutParams(preference))
                        }
                    }
                    countdownView?.findViewById<TextView>(R.id.countdownText)?.apply {
                        text = it.toString()
                    }
                } else {
                    removeCountDownView()
                    subscriber?.dispose()
                    subscriber = null
                }
            }
        }
    }

    /**
     * Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK. The dialog is
     * opened before every notification is cancelled.
     */
    private val showRecordingTypeOverlayReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, broadcastIntent: Intent?) {
             val intent = SOMActivity.createNavigateToRecordingTypeDialog(applicationContext).also {
                 it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
             }
             startActivity(intent)

            closeNotification()
        }
    }

    /**
     * Receives ACTION_START_RECORDING, which handleRecordScreen sends. The incoming countdown flag
     * is replaced by the overlay permission because the countdown view can only be attached with
     * that permission. An intent without a preference closes the notification and does nothing
     * else.
     */
    private val recordReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            closeNotification()

            intent?.getParcelableExtra<RecordingPreference>("com.lorromex.app.extra_recording_preference")?.let { preference ->
                openInvisibleRecordingActivity(preference.copy(enableCountdown = canDrawOverlay(applicationContext)))
            }
        }
    }

    /**
     * Registered locally for the preview-created action. It first resets the notification and
     * bubble to the stopped state, then either starts post-processing or falls to the failure
     * path.
     */
    private val recordingStoppedReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            refreshLayout()
            bubbleManager?.onRecordingStopped()

            // A missing extra, or one that is not an EndReason, counts as a normal end.
            val endReason = intent.getSerializableExtra("com.lorromex.app.extra_end_reason") as? EndReason ?: EndReason.Normal
            val isVideoCreated = intent.getBooleanExtra("com.lorromex.app.extra_preview_video_created", false)
            val preference = intent.getParcelableExtra<RecordingPreference>("com.lorromex.app.extra_preference")

            if (isVideoCreated) {
                // Read before the asynchronous chain starts, so the same file reference is passed
                // on for deletion after the preview is made.
                val rawAudioFile = videoRepository.internalRawAudioFile

                // A null playlist and an invalid one both reach the "previewPlaylist = null"
                // failure below.
                recordingSession.previewPlaylist?.takeIf { it.isValid() }?.let { previewPlaylist ->
                    navigateToHome() // immediately navigate to home screen

                    // Home is opened before processing starts, so saving progress is published
                    // while the home screen shows. On failure the playlist's music file is deleted
                    // before the shared failure path runs.
                    getPreProcessingObs(
                        listPlaylist = previewPlaylist,
                        withWatermark = recordingSession.shouldAddWatermark && preference?.method == RecordingMethod.WebCam
                    ).subscribeOn(Schedulers.computation())
                        .observeOn(Schedulers.computation())
                        // Editor reports a failed step as progress with hasError, which the steps
                        // filter out: a processing that ends without a video fails as an error does.
                        .firstOrError()
                        .subscribe(
                            { newVideo -> postProcessingRecording(newVideo, rawAudioFile, endReason) },
                            { e ->
                                previewPlaylist.music?.delete()
                                // Posts to the main thread itself, so calling it from an Rx
                                // computation thread is allowed.
                                handleVideoNotCreated(e)
                            }
                        )
                } ?: handleVideoNotCreated(RecordingException(SOMService::class.java.name, "recordingStoppedReceiver", "previewPlaylist = null"))

            } else handleVideoNotCreated(RecordingException(SOMService::class.java.name, "recordingStoppedReceiver", "isVideoCreated = false"))

            // Runs on every stop, whatever the outcome, and before the chain above finishes,
            // because that chain is asynchronous.
            mobileWebCam?.close()
            mobileWebCam = null
        }
    }

    /**
     * A deleted recording stops the session here and puts the notification and bubble back to
     * idle. No files are processed.
     */
    private val recordingDeletedReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            recordingSession.stop()
            refreshLayout()
            bubbleManager?.onRecordingStopped()
        }
    }

    /**
     * The bubble is created before it is told about the start. recordingSession.start runs before
     * isRecording is copied to the webcam, so the webcam sees the new state.
     */
    private val recordingStartedReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            setUpBubble()
            recordingSession.start()
            bubbleManager?.onRecordingStated()
            mobileWebCam?.isRecording = recordingSession.isRecording
            intent?.getParcelableExtra<RecordingPreference>("com.lorromex.app.extra_preference")?.let { preference -> amplitudeLogger.logRecorderStart(preference) }
        }
    }

    /**
     * Forwards each recording-time tick to the bubble. A missing extra shows as 0.
     */
    private val recordingReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.also {
                val recordingTime = it.getLongExtra("com.lorromex.app.EXTRA_RECORDING_TIME", 0)
                bubbleManager?.setRecordingTime(recordingTime)
            }
        }
    }

    /**
     * The two flags are checked independently, so an intent with both set pauses and then resumes
     * the bubble.
     */
    private val pauseResumeReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.getBooleanExtra("com.lorromex.app.extra_pause_recording", false) == true) {
                bubbleManager?.onRecordingPaused()
            }
            if (intent?.getBooleanExtra("com.lorromex.app.extra_resume_recording", false) == true) {
                bubbleManager?.onRecordingResumed()
            }
        }
    }

    /**
     * Cancel resets the captured frames but does not call recordingSession.stop, unlike delete and
     * failure.
     */
    private val recordingCanceledReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            bubbleManager?.onRecordingCanceled()
            recordingSession.resetFrames()
        }
    }

    /**
     * stopSelf leads to onDestroy, which does all unregistering and cleanup.
     */
    private val exitReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) = stopSelf()
    }

    /**
     * The camera container window is added before the flag is stored, so the overlay host exists
     * when the bubble reacts.
     */
    private val shouldShowOverlayReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            addCameraContainer()
            shouldShowOverlay = true
            bubbleManager?.onShouldShowOverlay()
        }
    }

    private val shouldHideOverlayReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            shouldShowOverlay = false
            bubbleManager?.onShouldHideOverlay()
        }
    }

    /**
     * Starts as ORIENTATION_UNDEFINED, so the first configuration broadcast that carries a real
     * orientation always counts as a change.
     */
    private var currentOrientation: Int? = Configuration.ORIENTATION_UNDEFINED
    private val configurationChangedReceiver = object : BroadcastReceiver() {

        // The orientation is read from the application resources, not from the intent.
        // Configuration changes that keep the orientation, such as a locale change, are ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            val newOrientation = applicationContext?.resources?.configuration?.orientation
            if (newOrientation != currentOrientation) {
                bubbleManager?.onOrientationChanged()
                mobileWebCam?.onConfigurationChanged()
                currentOrientation = newOrientation
            }
        }
    }

    /**
     * The intent's contents are unused. Visibility is recomputed from preferences and overlay
     * permission, and the notification is re-posted.
     */
    private val cameraButtonVisibilityReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return

            setCameraButtonVisibility()
        }
    }

    /**
     * Created once by showMobileWebcam and set to null when the webcam is closed or a recording
     * stops. The next show then builds a new one.
     */
    private var mobileWebCam: MobileWebcam? = null
    private val mobileWebcamReceiver = object : BroadcastReceiver() {

        // Without camera permission, the flag marks the next camera permission result as belonging
        // to the webcam, and cameraPermissionsReceiver shows it if access was granted.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (canUseCamera()) {
                showMobileWebcam()
            } else {
                requestingPermissionForMobileWebcam = true
                requestCameraPermissions()
            }

            closeNotification()
        }
    }

    /**
     * Undoes showMobileWebcam step by step: the webcam closes, the session flag clears, the bubble
     * and listeners get the camera button back, and the container window is removed.
     */
    private val closeMobileWebcamReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            mobileWebCam?.let {
                if (it.isShowing) it.close()
            }
            mobileWebCam = null
            recordingSession.isShowingWebCam = false
            bubbleManager?.isCameraButtonVisible = true
            localBroadcastManager.sendBroadcast(createCameraButtonVisibilityIntent(true))
            removeCameraContainer()
        }
    }

    /**
     * Set only by mobileWebcamReceiver. While it is false, camera permission results such as the
     * one requested by setUpService are ignored.
     */
    private var requestingPermissionForMobileWebcam = false
    private val cameraPermissionsReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // The flag is cleared after any result, even a null intent, so one request leads to at
            // most one webcam show.
            if (requestingPermissionForMobileWebcam) {

                intent?.let {
                    if (TranslucentPermissionActivity.isPermissionsGranted(it)) {
                        showMobileWebcam()
                    } else {
                        Toast.makeText(applicationContext, "Camera permission is required!", Toast.LENGTH_SHORT).show()
                    }
                }

                requestingPermissionForMobileWebcam = false
            }
        }
    }

    /**
     * Pauses only a recording that is running, not already paused and allowed to pause. The
     * session is marked paused before the pause broadcast is sent with request code 12, the code
     * BubbleListener.onPause also uses.
     */
    private val recoverRecordingOnError = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (recordingSession.isRecording && !recordingSession.isPausing && recordingSession.canPauseRecording) {
                recordingSession.onPaused()
                createBroadcastPendingIntent(applicationContext, createPauseRecordingIntent(false), 12).send()
                Toast.makeText(applicationContext, R.string.recording_interrupted, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * A grant opens SOMActivity's record-camera screen through a pending intent. A denial only
     * closes the bottom sheet when the user also chose not to be asked again.
     */
    private val recordCameraPermissionResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (TranslucentPermissionActivity.isPermissionsGranted(intent)) {
                    val navigateIntent = SOMActivity.createNavigateToRecordCameraIntent(applicationContext)
                    createPendingIntent(navigateIntent, 104).send()
                } else {
                    handleDoNotAskPermissionsAgain(it)
                }
            }
        }
    }

    /**
     * A grant starts screen recording through handleRecordScreen. A denial does nothing.
     */
    private val recordBothCameraPermissionResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (TranslucentPermissionActivity.isPermissionsGranted(intent)) {
                    handleRecordScreen()
                }
            }
        }
    }


    /**
     * Stores the real grant result, replacing the value toggleRecordMicrophone saved before
     * asking.
     */
    private val toggleRecordMicrophonePermissionResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val isGranted = TranslucentPermissionActivity.isPermissionsGranted(intent)
                preferenceManager.saveShouldRecordMicrophone(isGranted)
                recordingTypeBottomSheet?.isRecordMicrophoneEnabled = isGranted
                handleDoNotAskPermissionsAgain(intent)
            }
        }
    }

    /**
     * The system audio tooltip is shown once: it appears after a grant only while the preference
     * flag is set, and the flag is cleared right away.
     */
    private val toggleRecordSystemAudioPermissionResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val isGranted = TranslucentPermissionActivity.isPermissionsGranted(intent)
                preferenceManager.saveShouldRecordInternalAudio(isGranted)
                recordingTypeBottomSheet?.shouldRecordSystemAudio = isGranted
                handleDoNotAskPermissionsAgain(intent)
                if (isGranted && preferenceManager.shouldShowSystemAudioTooltip) {
                    recordingTypeBottomSheet?.showSystemAudioTooltip = true
                    preferenceManager.shouldShowSystemAudioTooltip = false
                }
            }
        }
    }

    /**
     * Every use is null-safe, so permission results only change the sheet when one is set.
     */
    private var recordingTypeBottomSheet: RecordingTypeBottomSheetOverlay? = null

    /**
     * A failed removal is swallowed, and the reference is cleared anyway, so the next countdown
     * inflates a fresh view.
     */
    private fun removeCountDownView() {
        countdownView?.let {
            if (canDrawOverlay(this)) {
                try {
                    windowManager.removeViewImmediate(it)
                } catch (e: Exception) {
                    // do nothing
                }
            }
        }
        countdownView = null
    }

    /**
     * Places the countdown over the recorded area. A rect at x=100, y=200 with size 640×480 gives
     * a 640×480 window at (100, 200) from the top-left. No rect, or no preference, gives a
     * full-screen window at (0, 0).
     */
    private fun getCountdownLayoutParams(preference: RecordingPreference?): WindowManager.LayoutParams {
        // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O, and TYPE_PHONE before it.
        // The flags argument below is 0, so unlike the camera container this window does not set
        // FLAG_NOT_FOCUSABLE.
        val displayLayerFlag = if (SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        val (width, height) = preference?.rect?.let { it.width to it.height }
            ?: (WindowManager.LayoutParams.MATCH_PARENT to WindowManager.LayoutParams.MATCH_PARENT)
        val (left, top) = preference?.rect?.let { it.x to it.y } ?: (0 to 0)

        return WindowManager.LayoutParams(
            width,
            height,
            displayLayerFlag,
            0,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
            x = left
            y = top
        }
    }

    /**
     * super.onCreate runs first so Dagger has injected the fields. setUpService then starts the
     * foreground notification before any receiver can deliver an event.
     */
    override fun onCreate() {
        super.onCreate()
        setUpService()
        registerProjectionReceiver()
        registerRecordReceiver()
        registerRecordedReceiver()
        registerRecordingDeletedReceiver()
        registerExitReceiver()
        registerRecordingStartedReceiver()
        registerRecordingReceiver()
        registerPauseResumeReceiver()
        registerRecordingCanceledReceiver()
        registerShouldShowOverlayReceiver()
        registerShouldHideOverlayReceiver()
        registerConfigurationChangedReceiver()
        registerMobileWebcamBroadcast()
        registerCloseMobileWebcamBroadcast()
        registerCameraButtonVisibilityReceiver()
        registerCameraPermissionsReceiver()
        registerErrorCreateVideoReceiver()
        registerShowRecordingTypeOverlayReceiver()
        registerRecordCameraPermissionResultReceiver()
        registerRecordBothCameraPermissionResultReceiver()
        registerToggleRecordMicrophonePermissionResultReceiver()
        registerToggleRecordSystemAudioPermissionResultReceiver()
        chromeosRecordingOverlay.register()
    }

    /**
     * Each start rebuilds the notification and calls startForeground again. setUpBubble does
     * nothing once a bubble exists.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        setUpService()
        setUpBubble()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Each receiver is unregistered with the manager that registered it, local or context, because
     * each manager only knows its own registrations. The order mirrors onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterProjectionReceiver()
        unregisterRecordReceiver()
        unregisterRecordedReceiver()
        unregisterRecordingDeletedReceiver()
        unregisterExitReceiver()
        unregisterRecordingStartedReceiver()
        unregisterRecordingReceiver()
        unregisterPauseResumeReceiver()
        unregisterRecordingCanceledReceiver()
        unregisterShouldShowOverlayReceiver()
        unregisterShouldHideOverlayReceiver()
        unregisterConfigurationChangedReceiver()
        unregisterMobileWebcamBroadcast()
        unregisterCloseMobileWebcamBroadcast()
        unregisterCameraButtonVisibilityReceiver()
        unregisterCameraPermissionsReceiver()
        unregisterErrorCreateVideoReceiver()
        unregisterShowRecordingTypeOverlayReceiver()
        unregisterRecordCameraPermissionResultReceiver()
        unregisterRecordBothCameraPermissionResultReceiver()
        unregisterToggleRecordMicrophonePermissionResultReceiver()
        unregisterToggleRecordSystemAudioPermissionResultReceiver()
        chromeosRecordingOverlay.unregister()
        removeCameraContainer()
        bubbleManager?.destroy()
        somServiceJob.cancel()
    }

    /**
     * Skipped on ChromeOS, so no notification exists there. Before Android O there is no
     * startForeground call, and exceptions such as a refused foreground start are only printed.
     * The same notification id is used by refreshLayout, so refreshes replace this notification.
     */
    private fun setUpService() {
        try {
            if (!DeviceUtil.isChromeOS(applicationContext)) {
                val notification = configureNotification()

                // From Android 13 the service goes foreground with the camera type, which needs
                // the camera permission at that moment. Otherwise it asks for the permission and
                // stops.
                if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (canUseCamera()) {
                        startForeground(
                            273478293,
                            notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
                        )
                    } else {
                        // without the camera permission, request it and stop the service
                        requestCameraPermissions()
                        stopSelf()
                    }
                } else {
                    if (SDK_INT >= Build.VERSION_CODES.O) {
                        startForeground(273478293, notification)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The layout must exist before createNotification reads remoteViews, and the channel is
     * created before the notification that uses it is built.
     */
    private fun configureNotification(): Notification {
        setUpNotificationLayout()
        createNotificationChannel(this)
        return createNotification()
    }

    /**
     * setCameraButtonVisibility also posts the notification through refreshLayout before the
     * remaining buttons are wired. The later startForeground posts it again with every button set.
     */
    private fun setUpNotificationLayout() {
        remoteViews = RemoteViews(packageName, R.layout.notification_idle)
        remoteViews?.safeSetImageViewResource(R.id.logoView, R.drawable.ic_som)
        setCameraButtonVisibility()
        setUpRecordButton()
        setUpCameraButton()
        setUpHomeButton()
        setUpSettingsButton()
        setUpExitButton()
    }

    /**
     * Request code 104 opens SOMActivity on the recording type dialog.
     * recordCameraPermissionResultReceiver uses the same code for its navigation intent.
     */
    private fun setUpRecordButton() {
        val requestCode = 104

        val intent = createPendingIntent(SOMActivity.createNavigateToRecordingTypeDialog(this), requestCode)
        remoteViews?.safeSetImageViewResource(R.id.recordImageView, R.drawable.bg_rec)
        remoteViews?.setOnClickPendingIntent(R.id.recordButton, intent)
    }

    /**
     * Sends the broadcast to the context, where this service's own recordReceiver picks it up and
     * opens TranslucentRecordingActivity. The preference comes from the saved settings at the
     * moment of the call.
     */
    private fun handleRecordScreen() {
        val intent = Intent("com.lorromex.app.ACTION_START_RECORDING")
            .apply { putExtra("com.lorromex.app.extra_recording_preference", recordingPreference) }
        sendBroadcast(intent)
    }

    /**
     * The requested state is saved first. Turning it on asks for RECORD_AUDIO, and the result
     * receiver then overwrites the saved value with the real grant. Turning it off updates the
     * sheet directly.
     */
    private fun toggleRecordMicrophone(isMicrophoneOn: Boolean) {
        preferenceManager.saveShouldRecordMicrophone(isMicrophoneOn)
        if (isMicrophoneOn) {
            requestAudioPermission(ACTION_TOGGLE_RECORD_MICROPHONE_PERMISSION_RESULT, "TYPE_EXTERNAL_AUDIO")
        } else {
            recordingTypeBottomSheet?.isRecordMicrophoneEnabled = false
        }
    }

    private fun toggleRecordSystemAudio(isSystemAudioOn: Boolean) {
        preferenceManager.saveShouldRecordInternalAudio(isSystemAudioOn)
        if (isSystemAudioOn) {
            requestAudioPermission(ACTION_TOGGLE_RECORD_SYSTEM_AUDIO_PERMISSION_RESULT, "TYPE_EXTERNAL_AUDIO")
        } else {
            recordingTypeBottomSheet?.shouldRecordSystemAudio = false

        }
    }

    /**
     * Both audio toggles use request code 414. The permission activity is opened at once, and its
     * result arrives under the action passed in.
     */
    private fun requestAudioPermission(action: String, type: String) {
        PendingIntent.getActivity(
            this,
            414,
            TranslucentPermissionActivity.createIntent(
                this, arrayOf(Manifest.permission.RECORD_AUDIO), type, action
            ), if (SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        ).send()
    }

    /**
     * The camera button's pending intent comes from createMobileWebcamPendingIntent.
     * BubbleListener.onOpenCamera sends the same intent.
     */
    private fun setUpCameraButton() {
        val intent = createMobileWebcamPendingIntent(applicationContext)
        remoteViews?.safeSetImageViewResource(R.id.cameraImageView, R.drawable.ic_camera)
        remoteViews?.setOnClickPendingIntent(R.id.cameraButton, intent)
    }

    private fun setUpHomeButton() {
        val requestCode = 101
        val intent = createPendingIntent(SOMActivity.createNavigateToHomeIntent(applicationContext), requestCode)
        remoteViews?.safeSetImageViewResource(R.id.homeImageView, R.drawable.ic_home)
        remoteViews?.setOnClickPendingIntent(R.id.homeButton, intent)
    }

    private fun setUpSettingsButton() {
        val requestCode = 102
        val intent = createPendingIntent(SOMActivity.createNavigateToSettingsIntent(applicationContext), requestCode)
        remoteViews?.safeSetImageViewResource(R.id.settingsImageView, R.drawable.ic_settings)
        remoteViews?.setOnClickPendingIntent(R.id.settingsButton, intent)
    }

    /**
     * Request code 103. The broadcast goes to exitReceiver, which stops the service.
     */
    private fun setUpExitButton() {
        val requestCode = 103
        val intent = createBroadcastPendingIntent(this, Intent(ACTION_EXIT_SOM), requestCode)
        remoteViews?.safeSetImageViewResource(R.id.exitImageView, R.drawable.ic_exit)
        remoteViews?.setOnClickPendingIntent(R.id.exitButton, intent)
    }

    /**
     * The same RemoteViews serve as both the collapsed and the expanded view, so both show the
     * same buttons.
     */
    private fun createNotification(): Notification = NotificationCompat.Builder(applicationContext, "com.lorromex.app.channel_som_recording")
        .setSmallIcon(R.drawable.ic_notification_logo_small)
        .setCustomContentView(remoteViews)
        .setCustomBigContentView(remoteViews)
        .setAutoCancel(true)
        .build()

    /**
     * Context-registered through the helper, not the local manager, which is why it is removed
     * with unregisterReceiver.
     */
    private fun registerShowRecordingTypeOverlayReceiver() {
        registerNotExportedReceiver(this, showRecordingTypeOverlayReceiver, IntentFilter("com.lorromex.app.ACTION_SHOW_RECORDING_TYPE_OVERLAY"))
    }

    private fun unregisterShowRecordingTypeOverlayReceiver() = unregisterReceiver(showRecordingTypeOverlayReceiver)


    private fun registerRecordReceiver() {
        registerNotExportedReceiver(this, recordReceiver, IntentFilter("com.lorromex.app.ACTION_START_RECORDING"))
    }

    private fun unregisterRecordReceiver() = unregisterReceiver(recordReceiver)

    /**
     * The projection result comes through the local broadcast manager, so only senders inside this
     * process reach it.
     */
    private fun registerProjectionReceiver() = localBroadcastManager.registerReceiver(projectionReceiver, IntentFilter("com.lorromex.app.ACTION_PROJECTION"))

    private fun unregisterProjectionReceiver() = localBroadcastManager.unregisterReceiver(projectionReceiver)

    private fun registerRecordedReceiver() = localBroadcastManager.registerReceiver(recordingStoppedReceiver, IntentFilter("com.lorromex.app.action_preview_video_created"))

    private fun unregisterRecordedReceiver() = localBroadcastManager.unregisterReceiver(recordingStoppedReceiver)

    private fun registerRecordingDeletedReceiver() {
        registerNotExportedReceiver(this, recordingDeletedReceiver, IntentFilter("com.lorromex.app.ACTION_DELETE_RECORDING"))
    }

    private fun unregisterRecordingDeletedReceiver() = unregisterReceiver(recordingDeletedReceiver)

    private fun registerExitReceiver() {
        registerNotExportedReceiver(this, exitReceiver, IntentFilter(ACTION_EXIT_SOM))
    }

    private fun unregisterExitReceiver() = unregisterReceiver(exitReceiver)

    private fun registerRecordingStartedReceiver() = localBroadcastManager.registerReceiver(recordingStartedReceiver, IntentFilter("com.lorromex.app.action_start_recording"))

    private fun unregisterRecordingStartedReceiver() = localBroadcastManager.unregisterReceiver(recordingStartedReceiver)

    private fun registerRecordingReceiver() = localBroadcastManager.registerReceiver(recordingReceiver, IntentFilter("com.lorromex.app.ACTION_RECORDING"))

    private fun unregisterRecordingReceiver() = localBroadcastManager.unregisterReceiver(recordingReceiver)

    private fun registerPauseResumeReceiver() {
        registerNotExportedReceiver(this, pauseResumeReceiver, IntentFilter("com.lorromex.app.action_pause_resume_recording"))
    }

    private fun unregisterPauseResumeReceiver() = unregisterReceiver(pauseResumeReceiver)

    private fun registerRecordingCanceledReceiver() = localBroadcastManager.registerReceiver(recordingCanceledReceiver, IntentFilter("com.lorromex.app.ACTION_RECORDING_CANCEL"))

    private fun unregisterRecordingCanceledReceiver() = localBroadcastManager.unregisterReceiver(recordingCanceledReceiver)

    private fun registerShouldShowOverlayReceiver() = localBroadcastManager.registerReceiver(shouldShowOverlayReceiver, IntentFilter("com.lorromex.app.ACTION_SHOULD_SHOW_OVERLAY"))

    private fun unregisterShouldShowOverlayReceiver() = localBroadcastManager.unregisterReceiver(shouldShowOverlayReceiver)

    private fun registerShouldHideOverlayReceiver() = localBroadcastManager.registerReceiver(shouldHideOverlayReceiver, IntentFilter("com.lorromex.app.ACTION_SHOULD_HIDE_OVERLAY"))

    private fun unregisterShouldHideOverlayReceiver() = localBroadcastManager.unregisterReceiver(shouldHideOverlayReceiver)

    /**
     * ACTION_CONFIGURATION_CHANGED is a system broadcast, so it is registered on the context, with
     * the exported flag given explicitly from Android 13.
     */
    private fun registerConfigurationChangedReceiver() {
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(configurationChangedReceiver, IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED), RECEIVER_EXPORTED)
        } else {
            registerReceiver(configurationChangedReceiver, IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED))
        }
    }

    private fun unregisterConfigurationChangedReceiver() = unregisterReceiver(configurationChangedReceiver)

    private fun registerMobileWebcamBroadcast() {
        registerNotExportedReceiver(this, mobileWebcamReceiver, IntentFilter("com.lorromex.app.action_mobile_webcam"))
    }

    private fun unregisterMobileWebcamBroadcast() = unregisterReceiver(mobileWebcamReceiver)

    private fun registerCloseMobileWebcamBroadcast() = localBroadcastManager.registerReceiver(closeMobileWebcamReceiver, IntentFilter("com.lorromex.app.action_close_mobile_webcam"))

    private fun unregisterCloseMobileWebcamBroadcast() = localBroadcastManager.unregisterReceiver(closeMobileWebcamReceiver)

    private fun registerCameraButtonVisibilityReceiver() = localBroadcastManager.registerReceiver(cameraButtonVisibilityReceiver, IntentFilter("com.lorromex.app.action_camera_button_visibility"))

    private fun unregisterCameraButtonVisibilityReceiver() = localBroadcastManager.unregisterReceiver(cameraButtonVisibilityReceiver)

    private fun registerErrorCreateVideoReceiver() = localBroadcastManager.registerReceiver(recoverRecordingOnError, IntentFilter("com.lorromex.app.recover_recording_on_error"))

    private fun unregisterErrorCreateVideoReceiver() = localBroadcastManager.unregisterReceiver(recoverRecordingOnError)

    private fun registerCameraPermissionsReceiver() = localBroadcastManager.registerReceiver(cameraPermissionsReceiver, IntentFilter("com.lorromex.app.action_request_camera_permissions_result"))

    private fun unregisterCameraPermissionsReceiver() = localBroadcastManager.unregisterReceiver(cameraPermissionsReceiver)

    private fun registerRecordCameraPermissionResultReceiver() = localBroadcastManager.registerReceiver(recordCameraPermissionResultReceiver, IntentFilter(ACTION_REQUEST_RECORD_CAMERA_ONLY_PERMISSIONS_RESULT))

    private fun unregisterRecordCameraPermissionResultReceiver() = localBroadcastManager.unregisterReceiver(recordCameraPermissionResultReceiver)

    private fun registerRecordBothCameraPermissionResultReceiver() = localBroadcastManager.registerReceiver(recordBothCameraPermissionResultReceiver, IntentFilter(ACTION_REQUEST_RECORD_BOTH_PERMISSION_RESULT))

    private fun unregisterRecordBothCameraPermissionResultReceiver() = localBroadcastManager.unregisterReceiver(recordBothCameraPermissionResultReceiver)
    
    private fun registerToggleRecordMicrophonePermissionResultReceiver() = localBroadcastManager.registerReceiver(toggleRecordMicrophonePermissionResultReceiver, IntentFilter(ACTION_TOGGLE_RECORD_MICROPHONE_PERMISSION_RESULT))

    private fun unregisterToggleRecordMicrophonePermissionResultReceiver() = localBroadcastManager.unregisterReceiver(toggleRecordMicrophonePermissionResultReceiver)

    private fun registerToggleRecordSystemAudioPermissionResultReceiver() = localBroadcastManager.registerReceiver(toggleRecordSystemAudioPermissionResultReceiver, IntentFilter(ACTION_TOGGLE_RECORD_SYSTEM_AUDIO_PERMISSION_RESULT))

    private fun unregisterToggleRecordSystemAudioPermissionResultReceiver() = localBroadcastManager.unregisterReceiver(toggleRecordSystemAudioPermissionResultReceiver)

    /**
     * Activity pending intents with FLAG_UPDATE_CURRENT: a matching intent under the same request
     * code reuses one PendingIntent and takes the newest extras. It is immutable from Android S,
     * mutable below.
     */
    private fun createPendingIntent(intent: Intent, requestCode: Int) = PendingIntent.getActivity(
        this, requestCode, intent,
        if (SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )

    /**
     * Re-posts under the foreground id with the current remoteViews, so the visible notification
     * is updated in place rather than duplicated.
     */
    private fun refreshLayout() = notificationManager.notify(273478293, createNotification())

    /**
     * Creates the bubble only once and only when floating controls are allowed. A bubble that
     * exists stays until onDestroy, even if the permission is later withdrawn. Its context comes
     * from createConfigurationContext with an empty Configuration, not from
     * BubbleManager.createDisplayContext.
     */
    private fun setUpBubble() {
        if (canDrawFloatingControls(this)) {
            if (bubbleManager == null) {
                val displayContext = createConfigurationContext(Configuration())
                bubbleManager = BubbleManager(context = displayContext, preferenceManager = preferenceManager, shouldShowOverlay = shouldShowOverlay).apply {
                    setBubbleListener(BubbleListener())
                }
            }
        }
    }

    /**
     * Sends TranslucentRecordingActivity the preference through a pending intent with request code
     * 222.
     */
    private fun openInvisibleRecordingActivity(preference: RecordingPreference) {
        PendingIntent.getActivity(
            this,
            222,
            TranslucentRecordingActivity.createIntent(this, preference),
            if (SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        ).send()
    }

    /**
     * Cancels every notification this app posted through the manager, not just the service's own
     * id.
     */
    private fun closeNotification() = notificationManager.cancelAll()

    /**
     * Recomputed on every read from saved settings. For example, microphone and internal audio
     * both on gives AudioSource.Both, and microphone only gives Mic. The method is always Screen.
     */
    private val recordingPreference: RecordingPreference
        get() {
            val audioSource = when {
                preferenceManager.isRecordMicrophoneEnabled() && preferenceManager.isRecordInternalAudioEnabled() -> AudioSource.Both
                preferenceManager.isRecordMicrophoneEnabled() -> AudioSource.Mic
                preferenceManager.isRecordInternalAudioEnabled() -> AudioSource.App
                else -> AudioSource.None
            }
            return RecordingPreference(
                enableCountdown = canDrawOverlay(this),
                useCamera = preferenceManager.isRecordCameraEnabled(),
                method = RecordingMethod.Screen,
                audioSource = audioSource
            )
        }

    /**
     * Sends SOMActivity the stop result through a pending intent. Without an explicit reason the
     * end counts as Normal.
     */
    internal fun informActivityRecordingStopped(isVideoCreated: Boolean, endReason: EndReason = EndReason.Normal) =
        SOMActivity.createStopRecordingPendingIntent(applicationContext, isVideoCreated, endReason).send()

    /**
     * Progress splits the 0–100 range by case. With several segments and music: merge 0–50,
     * metadata 50–60, mux 60–100. With several segments and no music: merge 0–80, metadata 80–100.
     * With one segment and music: mux 0–100. With one segment and no music, nothing after the
     * opening 0 is published, because trimming reports no progress.
     */
    private fun getPreProcessingObs(listPlaylist: Playlist, withWatermark: Boolean): Observable<Video> {
        recordingSession.publishSavingProgress(Editor.Progress(percent = 0))

        val shouldMuxAudio = listPlaylist.music != null
        val hasMultipleSegments = listPlaylist.segments.size > 1

        // A segment truncated in the Chromebook overlay's preview is cut to its extreme first.
        return Observable.fromIterable(listPlaylist.segments).concatMap { truncateSegment(it) }.toList().toObservable().flatMap { videos ->
            if (hasMultipleSegments) {
                // concatMap above trims the segments one at a time in playlist order, and toList
                // waits for all of them before merging.
                mergeVideos(videos, shouldMuxAudio).flatMap { newVideo ->
                    correctMetadata(newVideo, shouldMuxAudio)
                }.subscribeOn(Schedulers.computation())
            } else {
                // With no segments, videos.first() throws inside the create block, and RxJava
                // turns that into an error for the subscriber.
                Observable.create { emitter ->
                    emitter.onNext(videos.first())
                    emitter.onComplete()
                }
            }
        }.flatMap { video ->
            if (shouldMuxAudio) muxAudio(
                video = video,
                voice = listPlaylist.music!!,
                hasMultipleSegments = hasMultipleSegments
            ) else {
                Observable.fromCallable { video }
            }
        }
    }

    private fun createTempEditingFile() = fileManager.createInternalRecordingFfmpegVideoFile()

    /**
     * filter skips progress-only items until one carries a newVideo, and take(1) ends the stream
     * there. The source segment files are deleted only after that merged result arrives.
     */
    private fun mergeVideos(videos: List<Video>, hasAudio: Boolean): Observable<Video> {
        val startPercent = 0
        val maxPercent = if (hasAudio) 50 else 80
        return editor.mergeVideos(videos, createTempEditingFile(), startPercent, maxPercent)
            .doOnNext { recordingSession.publishSavingProgress(it) }
            .filter { it.newVideo != null }
            .take(1)
            .doOnNext { videos.forEach { video -> video.deleteFile(applicationContext) } }
            .map { it.newVideo!! }
    }

    /**
     * Picks up where the merge's range ended. Once the corrected copy exists, the merged input
     * file is deleted.
     */
    private fun correctMetadata(newVideo: Video, hasAudio: Boolean): Observable<Video> {
        val startPercent = if (hasAudio) 50 else 80
        val maxPercent = if (hasAudio) 60 else 100
        return editor.correctMetadata(Playlist(newVideo), createTempEditingFile(), startPercent, maxPercent)
            .doOnNext { recordingSession.publishSavingProgress(it) }
            .filter { it.newVideo != null }
            .take(1)
            .map {
                newVideo.deleteFile(applicationContext)
                it.newVideo!!
            }
    }

    /**
     * Starts at 60 when merge and metadata already used 0–60, otherwise at 0. On success both the
     * input video and the voice file are deleted.
     */
    private fun muxAudio(video: Video, voice: Voice, hasMultipleSegments: Boolean): Observable<Video> {
        val startPercent = if (hasMultipleSegments) 60 else 0
        val maxPercent = 100
        return editor.muxRawAudio(
            originalPlaylist = Playlist(video),
            rawAudioFile = voice.file,
            outFile = createTempEditingFile(),
            startProgress = startPercent,
            endProgress = maxPercent
        ).doOnNext { recordingSession.publishSavingProgress(it) }
            .filter { it.newVideo != null }
            .take(1)
            .map {
                video.deleteFile(applicationContext)
                voice.delete()
                it.newVideo!!
            }
    }

    /**
     * Each segment becomes a one-segment Main playlist. Only modified segments are cut to their
     * extreme: startMs 2000 and endMs 9000 give a 7-second clip, and the original file is deleted.
     * Unmodified segments pass through with their existing video.
     */
    private fun truncateSegment(segment: VideoSegment): Observable<Video> = Playlist(listOf(segment.copy(type = SegmentType.Main))).let { playlist ->
        if (segment.isModifed) {
            editor.trim(playlist, startMs = segment.extreme.startMs, endMs = segment.extreme.endMs, outFile = createTempEditingFile())
                .filter { it.newVideo != null }
                .take(1)
                .map {
                    val video = segment.video
                    video.deleteFile(applicationContext)
                    it.newVideo!!
                }
        } else Observable.fromCallable { segment.video }
    }

    private fun addWatermark(video: Video): Observable<Video> =
        Transformation(applicationContext).applyWatermark(video).take(1).doOnNext { video.deleteFile(applicationContext) }

    /**
     * One overlay FrameLayout that hosts the mobile webcam. It is added at most once and shared
     * until removeCameraContainer clears it.
     */
    private var cameraContainer: FrameLayout? = null

    /**
     * Adds the window only when overlay permission is granted and none exists yet, so repeated
     * show broadcasts do not stack windows.
     */
    private fun addCameraContainer() {
        val displayContext = BubbleManager.createDisplayContext(this)
        if (canDrawOverlay(applicationContext) && cameraContainer == null) {
            cameraContainer = FrameLayout(displayContext)
            windowManager.addView(cameraContainer, loadingCameraContainerLayoutParams())
        }
    }

    /**
     * Removal from the window manager is attempted only while overlay permission holds, and the
     * reference is cleared either way.
     */
    private fun removeCameraContainer() {
        if (canDrawOverlay(this)) {
            cameraContainer?.let { windowManager.removeViewImmediate(it) }
        }
        cameraContainer = null
    }

    /**
     * The button shows only when the camera preference is on, the device is not ChromeOS and
     * overlays are allowed. With the preference on but running on ChromeOS it is GONE. The
     * notification is re-posted so the change is visible.
     */
    private fun setCameraButtonVisibility() {
        val isRecordCameraPreferenceOn = preferenceManager.isRecordCameraEnabled()

        val visibility = isRecordCameraPreferenceOn &&
                !DeviceUtil.isChromeOS(applicationContext) &&
                canDrawOverlay(applicationContext)

        remoteViews?.setViewVisibility(
            R.id.cameraButton,
            if (visibility) View.VISIBLE else View.GONE
        )
        refreshLayout()
    }

    /**
     * Without overlay permission nothing happens. Otherwise the webcam is built once inside the
     * container added just before. Each show also copies the recording state, hides the bubble's
     * camera button, broadcasts that change and marks the session as showing the webcam.
     */
    private fun showMobileWebcam() {
        if (canDrawOverlay(applicationContext)) {
            if (mobileWebCam == null) {
                addCameraContainer()
                val displayContext = BubbleManager.createDisplayContext(this)
                mobileWebCam = MobileWebcam(context = displayContext, preferenceManager = preferenceManager, cameraContainer = cameraContainer!!)
            }
            mobileWebCam?.show()
            mobileWebCam?.isRecording = recordingSession.isRecording
            bubbleManager?.isCameraButtonVisible = false
            localBroadcastManager.sendBroadcast(createCameraButtonVisibilityIntent(false))
            recordingSession.isShowingWebCam = true
        }
    }

    /**
     * Checks only the runtime CAMERA grant. setUpService and mobileWebcamReceiver rely on it to
     * choose between using the camera and asking for it.
     */
    private fun canUseCamera() = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Request code 313. Unlike the audio requests, no result action is passed here.
     */
    private fun requestCameraPermissions() {
        PendingIntent.getActivity(
            this,
            313,
            TranslucentPermissionActivity.createIntent(
                this, arrayOf(Manifest.permission.CAMERA),
                "TYPE_CAMERA"
            ),
            if (SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        ).send()
    }

    /**
     * Runs on IO under the service scope. Once makePreviewVideo returns, the processed video and
     * the raw audio file are deleted whatever the result. The finish step then runs on the main
     * thread, and any exception goes to handleVideoNotCreated.
     */
    private fun postProcessingRecording(newVideo: Video, rawAudioFile: File?, endReason: EndReason = EndReason.Normal) {
        somServiceScope.launch(Dispatchers.IO) {
            try {
                val isPreviewCreated = videoRepository.makePreviewVideo(newVideo).also {
                    newVideo.deleteFile(applicationContext)
                    rawAudioFile?.delete()
                }
                withContext(Dispatchers.Main) {
                    finishRecordingPostProcessing(isPreviewCreated, endReason)
                }

            } catch (e: Exception) {
                handleVideoNotCreated(e)
            }
        }
    }

    /**
     * Returns at once for a null playlist. Otherwise it brackets makePreviewPlayList with progress
     * 0 and 100, deletes every segment file afterwards, and reports the outcome to SOMActivity on
     * the main thread.
     */
    private fun postProcessingRecording(rawAudioFile: File?, video: Playlist?) {
        if (video == null) return

        somServiceScope.launch(Dispatchers.IO) {
            try {
                recordingSession.publishSavingProgress(Editor.Progress(percent = 0))
                val isPreviewCreated = videoRepository.makePreviewPlayList(video, recordingSession).also {
                    video.segments.forEach { segment -> segment.video.deleteFile(applicationContext) }
                    recordingSession.publishSavingProgress(Editor.Progress(percent = 100))
                    rawAudioFile?.delete()
                }
                withContext(Dispatchers.Main) {
                    informActivityRecordingStopped(isPreviewCreated)
                }
            } catch (e: Exception) {
                handleVideoNotCreated(e)
            }
        }
    }

    /**
     * Posts to the main thread because it is called from Rx computation and IO threads. It resets
     * and stops the session, clears the internal recording directory and its intermediate files,
     * and reports ErrorUnknown whatever the cause. It then clears progress with null, logs the
     * stack as text and removes the countdown window.
     */
    internal fun handleVideoNotCreated(e: Throwable) {
        somServiceScope.launch(Dispatchers.Main) {
            recordingSession.resetFrames()
            recordingSession.stop()
            fileManager.clearInternalRecordingDirectory()
            informActivityRecordingStopped(false, EndReason.ErrorUnknown)
            recordingSession.publishSavingProgress(null)
            CrashlyticsHelper.d(Exception("handleVideoNotCreated - e: ${Log.getStackTraceString(e)}"))
            windowManager.safeRemoveViewImmediate(countdownView)
        }
    }

    private fun loadingIndicatorLayoutParams() =
        WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
            x = 0
            y = 0
        }

    /**
     * The window wraps the webcam's content at the top-left corner and never takes focus, so
     * touches elsewhere still reach other apps.
     */
    private fun loadingCameraContainerLayoutParams() =
        WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
            x = 0
            y = 0
        }

    /**
     * Closes the bottom sheet only when the permission was denied and the user chose not to be
     * asked again. A plain denial leaves the sheet open.
     */
    private fun handleDoNotAskPermissionsAgain(intent: Intent) {
        val isPermissionGranted = TranslucentPermissionActivity.isPermissionsGranted(intent)
        val isDoNotAskAgain = TranslucentPermissionActivity.isDoNotAskAgain(intent)

        if (!isPermissionGranted && isDoNotAskAgain) recordingTypeBottomSheet?.close()
    }

    /**
     * Starting an activity from the service needs FLAG_ACTIVITY_NEW_TASK.
     */
    private fun navigateToHome() {
        val intent = SOMActivity.createNavigateToHomeIntent(applicationContext)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

    }

    /**
     * Maps bubble actions to broadcasts, pending intents or activity starts. Pause uses request
     * code 12 and resume uses 13, and resume sends a preference freshly read from saved settings.
     */
    inner class BubbleListener : BubbleManager.Listener {

        override fun onStart() = sendBroadcast(createShowRecordingTypeOverlay())

        override fun onStop() = createStopRecordingPendingIntent(applicationContext).send()

        override fun onPause() {
            createBroadcastPendingIntent(
                applicationContext,
                createPauseRecordingIntent(),
                12
            ).send()
        }

        override fun onResume() {
            createBroadcastPendingIntent(
                applicationContext,
                createResumeRecordingIntent(recordingPreference),
                13
            ).send()
        }

        /**
         * When the record-camera preference is set, SOMActivity opens with no navigation target.
         * Otherwise it opens on the home screen.
         */
        override fun onNavigateToHome() {
            if (preferenceManager.isGoToRecordCameraFragment()) {
                val intent = Intent(this@SOMService, SOMActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else navigateToHome()
        }

        override fun onNavigateToSettings() {
            val intent = SOMActivity.createNavigateToSettingsIntent(applicationContext)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        override fun onOpenCamera() = createMobileWebcamPendingIntent(applicationContext).send()
    }
}
