/*
 * Runs one recording as a foreground service. The RecordingPreference in the start intent chooses
 * either a screen recorder, with optional app-audio capture, or the webcam recorder. A custom
 * notification offers stop, pause, resume and camera buttons. Pause and resume arrive as emissions
 * from the injected RecordingSession, which also collects the finished video segments and audio.
 * Stopping goes through stopService or stopSelf: onDestroy calls stopRecording, and the recorder's
 * completion reaches handleRecordingStopped, which reports the result locally and cleans up files.
 * Receivers and callbacks set isRecording, preference, shouldDeleteRecording and endReason, which
 * are read when the recording ends.
 */
package com.lorromex.app.recording

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorromex.app.R
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.editing.Editor
import com.lorromex.app.events.ShakeDetector
import com.lorromex.app.events.ShakeSensorManager
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.extension.isServiceRunning
import com.lorromex.app.model.EndReason
import com.lorromex.app.recording.chromeos.WebCamRecorder
import com.lorromex.app.recording.recorder.InternalAudioRecorder
import com.lorromex.app.recording.recorder.ScreenRecorder
import com.lorromex.app.recording.recorder.fullscreen.FullscreenRecorder
import com.lorromex.app.recording.recorder.partial.PartialScreenRecorder
import com.lorromex.app.settings.canDrawOverlay
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.Storage
import dagger.android.DaggerService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.lang3.time.DurationFormatUtils
import timber.log.Timber

/**
 * Acts as its own shake listener; onShake only has an effect while a recording runs.
 */
class RecordingService : DaggerService(), ShakeDetector.OnShakeListener {
  @Inject lateinit var preferenceManager: PreferenceManager
  @Inject lateinit var videoRepository: VideoRepository
  @Inject lateinit var editor: Editor
  @Inject lateinit var webCamRecorder: WebCamRecorder
  @Inject lateinit var recordingSession: RecordingSession

  /**
   * Holds the pause/resume subscriptions from onCreate and the timer subscription from
   * startRecording. stopRecording disposes it, and a disposed CompositeDisposable disposes
   * anything added later, so it is only created anew in onCreate.
   */
  private lateinit var disposable: CompositeDisposable
  private val notificationManager by lazy {
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  }
  private val powerManager by lazy {
    getSystemService(Context.POWER_SERVICE) as PowerManager
  }
  /**
   * Set only for screen recordings and nulled again in handleRecordingStopped, so every use goes
   * through a null-safe call.
   */
  private var recorder: ScreenRecorder? = null
  private var internalAudioRecorder: InternalAudioRecorder? = null
  private var storageCheckerDisposable: Disposable? = null
  private var remoteViews: RemoteViews? = null
  private var mShakeSensorManager: ShakeSensorManager? = null
  private var wakeLock: PowerManager.WakeLock? = null
  private var pauseResumeBroadcastReceiver: PauseResumeBroadcastReceiver? = null

  /**
   * Read from the start intent only while no recording runs. Pause, resume, stop and the audio
   * setup all branch on its method and audioSource.
   */
  private var preference: RecordingPreference? = null
  /**
   * Set only by the delete receiver. Once true, handleRecordingStopped skips the stopped broadcast
   * and cleans up without keeping files.
   */
  private var shouldDeleteRecording: Boolean = false
  /**
   * Becomes true after a screen recorder starts without throwing, or when the webcam reports it
   * has started. onStartCommand ignores new intents while it is true, and stopRecording chooses
   * its path from it.
   */
  private var isRecording: Boolean = false
  /**
   * Filled by the stop receiver before stopping and passed on when a screen recording finishes
   * successfully; webcam stops and errors report EndReason.Normal instead.
   */
  private var endReason: EndReason = EndReason.Normal

  private val stopRecordingReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      // A missing extra, or one of another type, falls back to Normal.
      endReason = intent?.getSerializableExtra("com.lorromex.app.extra_end_reason") as? EndReason ?: EndReason.Normal
      // Cancels the notifications, then stopService leads to onDestroy, which finishes the
      // recording.
      closeNotification()
      val isServiceRunning = isServiceRunning(RecordingService::class.java)
      if (isServiceRunning) {
        val stopRecordingIntent = Intent(context, RecordingService::class.java)
        stopService(stopRecordingIntent)
      }
    }
  }

  /**
   * Does nothing when the service is not running.
   */
  private val deleteRecordingReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      val isServiceRunning = isServiceRunning(RecordingService::class.java)
      if (isServiceRunning) {
        // Set before stopping so that the cleanup run by the stop keeps no files.
        shouldDeleteRecording = true
        // Drops the frames the session has collected so far.
        recordingSession.resetFrames()
        val stopRecordingIntent = Intent(context, RecordingService::class.java)
        stopService(stopRecordingIntent)
      }
    }
  }

  /**
   * Re-sends a resume request. On ChromeOS it sends a Chromebook-specific intent; elsewhere it
   * sends a resume intent carrying the current preference. Both use request code 888, and
   * FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with that code.
   */
  private val requestResumeRecordingFromNotificationReceiver = object: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      val pendingIntent = if (DeviceUtil.isChromeOS(context)) {
        createBroadcastPendingIntent(
          createRequestResumeRecordingFromNotificationOnChromebookIntent(), 888
        )
      } else {
        createBroadcastPendingIntent(
          intent = createResumeRecordingIntent(preference),
          requestCode = 888
        )
      }
      pendingIntent.send()
    }
  }

  private val cameraButtonVisibilityReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      intent?.let {
        // A missing extra counts as visible, but setCameraButtonVisibility can still hide the
        // button.
        val shouldButtonVisible = it.getBooleanExtra("com.lorromex.app.extra_camera_button_visibility", true)
        setCameraButtonVisibility(shouldButtonVisible)
      }
    }
  }

  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  override fun onCreate() {
    // DaggerService injects the @Inject fields in super.onCreate(), so it must run before
    // recordingSession is used below.
    super.onCreate()
    // The pause and resume observers added next live until stopRecording disposes this container.
    disposable = CompositeDisposable()
    observePauseRecording()
    observeResumeRecording()
    registerReceivers()
    // Created here, while registerSensorShake is called in startRecording and
    // unRegisterSensorShake in stopRecording.
    mShakeSensorManager = ShakeSensorManager(applicationContext, this)
  }

  /**
   * Only a sensitivity above 2 ends a running recording: 3 stops it, while 2 is ignored. The stop
   * uses the same pending intent as the notification's stop button.
   */
  override fun onShake(currentSensitive: Int) {
    if (isRecording && currentSensitive > 2) createStopRecordingPendingIntent(applicationContext).send()
  }

  private fun setUpService(isScreening: Boolean) {
    // ChromeOS below Android O gets no foreground notification at all, yet the recording still
    // goes ahead.
    if (DeviceUtil.isChromeOS(applicationContext) && SDK_INT < Build.VERSION_CODES.O) return
    val notification = configureNotification()
    // From Android R on, the foreground type is declared. Screen recordings claim media projection
    // plus microphone, and webcam recordings claim only microphone.
    if (SDK_INT > Build.VERSION_CODES.Q) {
      val foregroundServiceTypeForScreen =
        if (isScreening) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
        else ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
      // refreshLayout reposts the notification under this same id.
      startForeground(
        273478293,
        notification,
        foregroundServiceTypeForScreen
      )
    } else startForeground(
      273478293,
      notification
    )
  }

  /**
   * Starts at most one recording per running recording: while isRecording is true, the intent is
   * only passed to super.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    if (!isRecording) {
      preference = intent?.getParcelableExtra("com.lorromex.app.extra_preference")
      preference?.let {
        when (it.method) {
          RecordingMethod.Screen, RecordingMethod.Both -> {
            setUpService(true)
            recorder = createScreenRecorder()
            try {
              // The intent is non-null here because preference was read from it. isRecording turns
              // true only if prepare and start both return without throwing.
              recorder?.prepare(intent!!, preference!!)
              startRecording()
              isRecording = true
            } catch (e: Exception) {
              // On failure the recorder cleans up without keeping files, and handleRecordingError
              // stops the service.
              recorder?.cleanUp(false)
              val errorTitle = getString(R.string.recording_error)
              handleRecordingError(errorTitle, e)
            }
          }
          RecordingMethod.WebCam -> {
            setUpService(false)
            // The webcam reports its start asynchronously. A stop before onRecordingStarted
            // therefore takes stopRecording's not-recording path. onRecordingStopped does nothing
            // because stopRecording handles the end itself.
            webCamRecorder.callback = object : WebCamRecorder.Callback {
              override fun onRecordingStarted() {
                sendLocalBroadcast(createRecordingStartedIntent(preference))
                isRecording = true
              }

              override fun onRecordingStopped(isSucceed: Boolean) {}

              override fun onAmplitude(amplitude: Int) {
                recordingSession.setAmplitude(amplitude)
              }
            }
            startRecording()
          }
          RecordingMethod.Unknown -> {
            // Do nothing
          }
        }
      } ?: run {
        // A missing preference is treated as an error, which stops the service at once.
        val exception = RecordingException("RecordingService", "onStartCommand", "recording preference is null, with intent: $intent")
        val errorTitle = getString(R.string.recording_error)
        handleRecordingError(errorTitle, exception)
      }
    }
    return super.onStartCommand(intent, flags, startId)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Runs before the receivers are unregistered. The pause/resume receiver is removed inside
    // stopRecording.
    stopRecording()
    unregisterReceivers()
    mShakeSensorManager?.destroyShakeListener()
  }

  /**
   * ChromeOS uses the partial recorder, which works with recordingSession; other devices record
   * the full screen.
   */
  private fun createScreenRecorder(): ScreenRecorder {
    return if (DeviceUtil.isChromeOS(applicationContext)) {
      PartialScreenRecorder(
        applicationContext,
        recordingSession
      )
    } else {
      FullscreenRecorder(applicationContext)
    }
  }

  /**
   * Called periodically while a recording runs. Example: with 2000 MB free and 400 MB recorded,
   * half of the remaining 1600 MB is 800 MB, at least 250 MB. 2000 MB also covers 400 + 250, and
   * it is above the 900 MB warning line, so nothing happens.
   */
  private fun checkAvailableStorage() {
    val currentAvailableStorage = Storage.availableStorage()
    // Counts the bytes written so far: the app-audio file plus the video. Either one counts as 0
    // when absent.
    val desiredImagesSize = (internalAudioRecorder?.outFile?.length() ?: 0L) + (recorder?.videoSize() ?: 0L)
    // 250 MB headroom beyond the current recording
    val desiredDoubleItemSize = desiredImagesSize + 262144000L
    // 500 MB beyond the current recording triggers the warning
    val criticalStorage = 524288000L + desiredImagesSize
    // Halves the free space left after the recorded bytes before it is compared with 250 MB.
    val videoAvailableSize = (currentAvailableStorage - desiredImagesSize) / 2
    val checkMinimumStorageForRebuildVideo = Storage.availableStorage() >= desiredDoubleItemSize
    val checkMinimumStorageForCreatingVideo = videoAvailableSize >= 262144000L
    val isAboutApproachingCriticalStorage = Storage.availableStorage() < criticalStorage
    // With 700 MB free and 400 MB recorded, (700 − 400) / 2 = 150 MB, below 250 MB, so the
    // recording stops with StorageCritical. The warning is only considered when both checks pass,
    // so the stop and the toast never come from the same check.
    if (!checkMinimumStorageForCreatingVideo || !checkMinimumStorageForRebuildVideo) {
      createStopRecordingPendingIntent(
        applicationContext,
        EndReason.StorageCritical
      ).send()
    } else if (isAboutApproachingCriticalStorage) {
      // Posted to the main thread, where Toasts are shown. It repeats on every check while free
      // space stays under the line.
      GlobalScope.launch(Dispatchers.Main) {
        Toast.makeText(
          applicationContext,
          R.string.approaching_critical_storage_warning,
          Toast.LENGTH_LONG
        ).show()
      }
    }
  }

  /**
   * Called from onStartCommand for screen and webcam recordings. It takes the wake lock and the
   * pause/resume receiver first, then starts the recorder, the storage checker, shake detection
   * and the timer subscription.
   */
  private fun startRecording() {
    acquireWakeLock()
    registerPauseResumeBroadcast()
    when (preference?.method) {
      RecordingMethod.Screen, RecordingMethod.Both -> {
        // The session timer starts before the recorder confirms that it started.
        recordingSession.startPreciseTimer()
        recorder?.start(
          object : ScreenRecorder.Callback {
            override fun onRecordStarted() {
              sendLocalBroadcast(createRecordingStartedIntent(preference))
              // App audio starts only after the screen recorder reports its start, since it needs
              // recorder.projection.
              setUpInternalAudioRecorder()
            }

            override fun onRecordingInfo(amplitude: Int) {
              recordingSession.setAmplitude(amplitude)
            }

            override fun onMaxFileSizeReached() {
              createStopRecordingPendingIntent(applicationContext, EndReason.MaxFileSizeReached).send()
            }

            // A failing recorder ends as an error: nothing is kept and the service stops.
            override fun onRecordFailed(e: Throwable?, duration: Long) {
              releaseWakeLock()
              handleRecordingError("Failed to start media recorder", IllegalStateException(e?.localizedMessage))
            }

            // Reported after the recorder stops. Every segment goes into the session, and the
            // app-audio recorder is stopped and its file added. The stopped broadcast then carries
            // the end reason set by the stop receiver.
            override fun onRecordSuccess(frames: List<File>) {
              frames.forEach { recordingSession.addVideo(it) }
              internalAudioRecorder?.let {
                it.stop()
                recordingSession.addAudio(it.outFile)
                handleRecordingStopped(true, endReason)
              } ?: run {
                handleRecordingStopped(true, endReason)
              }
            }
          }
        )
      }
      // preference matched WebCam above, so it is non-null here.
      RecordingMethod.WebCam -> webCamRecorder.start(preference!!)
      else -> { }
    }
    // Both methods get the storage checker, shake stopping and time updates.
    startStorageChecker { checkAvailableStorage() }
    mShakeSensorManager?.registerSensorShake()
    disposable.add(
      recordingSession.onTime.subscribe {
        updateRecordingTime(TimeUnit.SECONDS.toMillis(it))
        // The session emits elapsed seconds, and the stop is sent once the limit lies within
        // 1..it. With maxTimeSeconds 60 the stop goes out at tick 60 and at every later tick. A
        // null limit becomes 0, which is never in the range, so there is no limit.
        if ((1..it).contains(preference?.maxTimeSeconds ?: 0) == true) {
          createStopRecordingPendingIntent(this).send()
        }
      }
    )
  }

  /**
   * Called from onDestroy. Shared cleanup comes first; then the `?: return` below leaves early
   * when there is no preference, skipping the per-method stop and the isRecording reset.
   */
  private fun stopRecording() {
    releaseWakeLock()
    mShakeSensorManager?.unRegisterSensorShake()
    // Also ends the pause/resume observers from onCreate, so no pause or resume is acted on while
    // stopping.
    disposable.dispose()
    stopStorageChecker()
    // The camera-recording setting is cleared on every stop.
    preferenceManager.saveShouldRecordCamera(false)
    if (isRecording) {
      unregisterPauseResumeBroadcast()
      when (preference?.method ?: return) {
        RecordingMethod.Screen, RecordingMethod.Both -> {
          try {
            // A running screen recorder is paused first, so its latest segment goes into the
            // session, and then stopped; a paused one is stopped directly. stop leads to
            // onRecordSuccess, which sends the result.
            if (recorder?.isRecording == true)
              pauseRecorder {
                stopScreenRecorderInternal()
              }
            else
              stopScreenRecorderInternal()

          } catch (e: Exception) {
            Timber.e(Log.getStackTraceString(e))
            handleRecordingError("Failed to stop media recorder", e)
            recorder?.let {
              it.cleanUp(false)
            }
          } finally {
            // isRecording is cleared even when stopping throws.
            isRecording = false
          }
        }
        RecordingMethod.WebCam -> {
          // Keeps the file unless a delete was requested. handleRecordingStopped is called here
          // directly because the webcam's onRecordingStopped does nothing.
          val isKeepFile = !shouldDeleteRecording
          if (webCamRecorder.isRecording) {
            pauseRecorder { handleRecordingStopped(isKeepFile) }
          } else handleRecordingStopped(isKeepFile)
          isRecording = false
        }
        RecordingMethod.Unknown -> {
          // Do nothing
        }
      }
    } else {
      // Reached when the start never completed, for example when the webcam had not yet reported
      // its start. Cleanup then keeps no files.
      CrashlyticsHelper.d(Exception("stopRecording - isRecording: $isRecording"))
      unregisterPauseResumeBroadcast()
      handleRecordingStopped(false)
    }
  }

  /**
   * A recorder is created only for App or Both audio sources, and only when the screen recorder
   * has a projection.
   */
  private fun setUpInternalAudioRecorder() {
    recorder?.projection?.let {
      // The repository field is set to null when there is no app audio.
      internalAudioRecorder = when (preference?.audioSource) {
        AudioSource.App, AudioSource.Both -> InternalAudioRecorder(
          applicationContext,
          it
        )
        else -> null
      }
      // SOMService takes this raw audio file from the repository once the recording stops.
      videoRepository.internalRawAudioFile = internalAudioRecorder?.outFile
      internalAudioRecorder?.setCallback(object : InternalAudioRecorder.Callback {
        override fun onRecordingError(throwable: Throwable) {
          CrashlyticsHelper.d(Exception("setUpInternalAudioRecorder - error: ${Log.getStackTraceString(throwable)}"))
          // An internal audio failure ends the whole recording, not just the audio track: it is
          // stopped as the notification's stop button does, which also ends the service.
          createStopRecordingPendingIntent(applicationContext).send()
        }
      })
      // Errors from this recorder end the whole recording through its callback above.
      internalAudioRecorder?.start()
    }
  }

  private fun stopScreenRecorderInternal() {
    recorder?.stop()
  }

  /**
   * shouldKeepFile only reaches the broadcast; file cleanup uses keepRecording, which only the
   * delete flag decides. For example, the error path passes false, yet the recorders still run
   * cleanUp(true) unless a delete was requested.
   */
  private fun handleRecordingStopped(
    shouldKeepFile: Boolean,
    endReason: EndReason = EndReason.Normal
  ) {
    // Deletion overrides shouldKeepFile for cleanup. The broadcast is skipped entirely for deleted
    // recordings, and the session lets go of the segments handed to it while stopping, which are
    // deleted below (SOMService stopped the session when the delete arrived).
    val keepRecording = !shouldDeleteRecording
    if (!shouldDeleteRecording) sendLocalBroadcast(
      createRecordingStoppedIntent(shouldKeepFile, preference, endReason)
    ) else recordingSession.previewPlaylist = null
    recorder?.run { cleanUp(keepRecording) }
    webCamRecorder.cleanUp(keepRecording)
    internalAudioRecorder?.run { cleanUp(keepRecording) }
    // Nulling the recorders makes later calls skip them. For example, a second
    // handleRecordingStopped from onDestroy after an error cleans up only the webcam recorder.
    recorder = null
    internalAudioRecorder = null
  }

  /* Notification configuration */
  private fun configureNotification(): Notification {
    // The layout must exist first, because createNotification uses remoteViews.
    setUpNotificationLayout()
    createNotificationChannel(this)
    return createNotification()
  }

  private fun setUpNotificationLayout() {
    remoteViews = RemoteViews(
      packageName,
      R.layout.notification_recording
    )
    setUpStopRecording()
    setUpPauseRecording()
    setUpResumeRecording()
    setUpEnableCamera()
    // The camera button starts hidden until a visibility broadcast shows it.
    setCameraButtonVisibility(false)
  }

  private fun createNotification(): Notification {
    // Builds a new notification from the current remoteViews each time; refreshLayout reposts it
    // to show changed text and buttons.
    return NotificationCompat.Builder(
      applicationContext,
      "com.lorromex.app.channel_som_recording"
    )
      .setSmallIcon(R.drawable.ic_notification_logo_small)
      .setCustomContentView(remoteViews)
      .setCustomBigContentView(remoteViews)
      .build()
  }

  private fun setUpStopRecording() {
    val stopRecordingIntent = createStopRecordingPendingIntent(this)
    remoteViews?.setOnClickPendingIntent(R.id.stopButton, stopRecordingIntent)
  }

  private fun setUpPauseRecording() {
    // Request codes 2 and 3 keep the pause and resume pending intents apart. Resume goes through
    // the request receiver registered in onCreate rather than resuming directly.
    val pauseRecordingIntent =
      createBroadcastPendingIntent(createPauseRecordingIntent(), 2)
    remoteViews?.setOnClickPendingIntent(R.id.somPauseButton, pauseRecordingIntent)
  }

  private fun setUpResumeRecording() {
    val resumeRecordingIntent =
      createBroadcastPendingIntent(
        createRequestResumeRecordingFromNotificationIntent(),
        3
      )
    remoteViews?.setOnClickPendingIntent(R.id.somResumeButton, resumeRecordingIntent)
  }

  private fun setUpEnableCamera() {
    // ChromeOS has no camera button; setCameraButtonVisibility hides it there as well.
    if (DeviceUtil.isChromeOS(applicationContext)) {
      remoteViews?.setViewVisibility(R.id.somCameraButton, View.GONE)
    } else {
      val enableCameraIntent = createMobileWebcamPendingIntent(this)
      remoteViews?.setOnClickPendingIntent(R.id.somCameraButton, enableCameraIntent)
    }
  }

  /**
   * An empty Optional is ignored. The notification switches to its paused state before the
   * recorders pause.
   */
  private fun observePauseRecording() {
    disposable.add(
      recordingSession.onPause.subscribe {
        it.ifPresent { action ->
          setPauseButtonVisible(false)
          setResumeButtonVisible(true)
          remoteViews?.setTextViewText(R.id.recordingText, getText(R.string.paused))
          refreshLayout()
          pauseRecorder {
            // Resume is requested only after pausing finishes, so the current segment is closed
            // first.
            if (action.shouldResumeImmediately) {
              createBroadcastPendingIntent(
                createRequestResumeRecordingFromNotificationIntent(),
                3
              ).send()
            }
          }
        }
      }
    )
  }

  /**
   * Only true emissions act. The notification switches back to recording, then the recorders
   * resume and the wake lock and storage checker return.
   */
  private fun observeResumeRecording() {
    disposable.add(
      recordingSession.onResume.subscribe {
        if (it) {
          setResumeButtonVisible(false)
          setPauseButtonVisible(true)
          remoteViews?.setTextViewText(R.id.recordingText, getText(R.string.recording))
          refreshLayout()
          resumeRecorder()
        }
      }
    )
  }

  /**
   * While paused, no wake lock or storage checker is held; resumeRecorder restores both.
   * onCallback is never called when preference is null or the method is Unknown.
   */
  private fun pauseRecorder(onCallback: () -> Unit) {
    releaseWakeLock()
    stopStorageChecker()
    when (preference?.method ?: return) {
      RecordingMethod.Screen, RecordingMethod.Both -> {
        // Audio pauses only after the screen recorder's pause callback, and onCallback runs last.
        pauseScreenRecorder { pauseInternalAudioRecorder(onCallback) }
      }
      RecordingMethod.WebCam -> pauseWebCamRecorder(onCallback)
      RecordingMethod.Unknown -> {
        // Do nothing
      }
    }
  }

  private fun pauseScreenRecorder(onCallback: () -> Unit) {
    recorder?.pause {
      // Only the last file handed back by the pause is added; then the session's frame list is
      // reset.
      it.lastOrNull()?.let { file -> recordingSession.addVideo(file) }
      recordingSession.resetFrames()
      sendLocalBroadcast(createRecordingPausedIntent())
      onCallback.invoke()
    }
  }

  /**
   * Unlike the screen path, the session's frames are not reset here.
   */
  private fun pauseWebCamRecorder(onCallback: () -> Unit) {
    webCamRecorder.pause {
      it.lastOrNull()?.let { file -> recordingSession.addVideo(file) }
      sendLocalBroadcast(createRecordingPausedIntent())
      onCallback.invoke()
    }
  }

  /**
   * onCallback runs exactly once, whether or not there is app audio.
   */
  private fun pauseInternalAudioRecorder(onCallback: () -> Unit) {
    internalAudioRecorder?.let {
      it.pause()
      onCallback.invoke()
    } ?: onCallback.invoke()
  }

  private fun resumeRecorder() {
    acquireWakeLock()
    when (preference?.method) {
      RecordingMethod.Screen, RecordingMethod.Both -> {
        recorder?.resume()
        internalAudioRecorder?.resume()
      }
      RecordingMethod.WebCam -> webCamRecorder.resume()
      else -> { }
    }
    startStorageChecker { checkAvailableStorage() }
  }

  private fun createPendingIntent(intent: Intent, requestCode: Int): PendingIntent {
    return PendingIntent.getActivity(
      this,
      requestCode,
      intent,
      if (SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
      else PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  /**
   * From Android S on, a mutability flag must be given: S and later get FLAG_IMMUTABLE, earlier
   * releases FLAG_MUTABLE. FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent
   * with the same request code.
   */
  private fun createBroadcastPendingIntent(intent: Intent, requestCode: Int): PendingIntent {
    return PendingIntent.getBroadcast(
      this,
      requestCode,
      intent,
      if (SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
      else PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  private fun setPauseButtonVisible(isVisible: Boolean) {
    remoteViews?.setViewVisibility(R.id.somPauseButton, if (isVisible) View.VISIBLE else View.GONE)
  }

  private fun setResumeButtonVisible(isVisible: Boolean) {
    remoteViews?.setViewVisibility(R.id.somResumeButton, if (isVisible) View.VISIBLE else View.GONE)
  }

  /**
   * Does nothing on ChromeOS, where neither the broadcast nor the notification text is updated.
   */
  private fun updateRecordingTime(recordingTime: Long) {
    if (!DeviceUtil.isChromeOS(this)) {
      val recordingTimeIntent = Intent("com.lorromex.app.ACTION_RECORDING")
      recordingTimeIntent.putExtra("com.lorromex.app.EXTRA_RECORDING_TIME", recordingTime)
      sendLocalBroadcast(recordingTimeIntent)
      // Example: 75000 ms shows as "01:15". The notification is reposted on every tick.
      remoteViews?.setTextViewText(
        R.id.timeText,
        DurationFormatUtils.formatDuration(
          recordingTime,
          "mm:ss"
        )
      )
      refreshLayout()
    }
  }

  /**
   * Exceptions from posting go to CrashlyticsHelper and are not rethrown, so a failed update does
   * not break the timer subscription.
   */
  private fun refreshLayout() {
    try {
      notificationManager.notify(
        273478293,
        createNotification()
      )
    } catch (e: Exception) {
      CrashlyticsHelper.d(e)
    }
  }

  /**
   * The stop, delete and resume-request receivers are registered not exported and live from
   * onCreate to onDestroy. The camera visibility receiver uses LocalBroadcastManager instead.
   */
  private fun registerStopRecordingBroadcast() {
    registerNotExportedReceiver(
      this,
      stopRecordingReceiver,
      IntentFilter("com.lorromex.app.ACTION_STOP_RECORDING"),
    )
  }

  private fun unregisterStopRecordingBroadcast() {
    unregisterReceiver(stopRecordingReceiver)
  }

  private fun registerDeleteRecordingBroadcast() {
    registerNotExportedReceiver(
      this,
      deleteRecordingReceiver,
      IntentFilter("com.lorromex.app.ACTION_DELETE_RECORDING"),
    )
  }

  private fun unregisterDeleteRecordingBroadcast() {
    unregisterReceiver(deleteRecordingReceiver)
  }

  private fun registerRequestResumeRecordingFromNotificationBroadcast() {
    registerNotExportedReceiver(
      this,
      requestResumeRecordingFromNotificationReceiver,
      IntentFilter("com.lorromex.app.action_request_resume_recording_from_notification"),
    )
  }

  private fun unregisterRequestResumeRecordingFromNotificationBroadcast() {
    unregisterReceiver(requestResumeRecordingFromNotificationReceiver)
  }

  /**
   * Registered anew in each startRecording; the field keeps the latest receiver, which
   * unregisterPauseResumeBroadcast removes.
   */
  private fun registerPauseResumeBroadcast() {
    try {
      val intentFilter = IntentFilter("com.lorromex.app.action_pause_resume_recording")
      val receiver = PauseResumeBroadcastReceiver(recordingSession)
      pauseResumeBroadcastReceiver = receiver
      registerNotExportedReceiver(
        this,
        receiver,
        intentFilter,
      )
    } catch (e: Exception) {
    }
  }

  private fun unregisterPauseResumeBroadcast() {
    try {
      pauseResumeBroadcastReceiver?.let {
        unregisterReceiver(it)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun registerCameraButtonVisibilityReceiver() {
    getLocalBroadcastManager(this)
      .registerReceiver(
        cameraButtonVisibilityReceiver,
        IntentFilter("com.lorromex.app.action_camera_button_visibility")
      )
  }

  private fun unregisterCameraButtonVisibilityReceiver() {
    getLocalBroadcastManager(this).unregisterReceiver(cameraButtonVisibilityReceiver)
  }

  private fun registerReceivers() {
    registerStopRecordingBroadcast()
    registerDeleteRecordingBroadcast()
    registerRequestResumeRecordingFromNotificationBroadcast()
    registerCameraButtonVisibilityReceiver()
  }

  private fun unregisterReceivers() {
    unregisterStopRecordingBroadcast()
    unregisterDeleteRecordingBroadcast()
    unregisterRequestResumeRecordingFromNotificationBroadcast()
    unregisterCameraButtonVisibilityReceiver()
  }

  private fun sendLocalBroadcast(intent: Intent) {
    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
  }

  /**
   * Keeps no file, stops the storage checker and stops the service; onDestroy then runs
   * stopRecording. The title only goes into the report.
   */
  private fun handleRecordingError(title: String, e: Exception) {
    CrashlyticsHelper.d(Exception("handleRecordingError - title: $title ==> e:${Log.getStackTraceString(e)}"))
    handleRecordingStopped(false)
    stopStorageChecker()
    stopSelf()
  }

  private fun setCameraButtonVisibility(shouldVisible: Boolean) {
    // Shown only when it is requested, the camera setting is enabled, the device is not ChromeOS
    // and overlay drawing is allowed.
    val finalVisibility =
      shouldVisible && preferenceManager.isRecordCameraEnabled() && !DeviceUtil.isChromeOS(applicationContext) && canDrawOverlay(applicationContext)
    remoteViews?.setViewVisibility(R.id.somCameraButton, if (finalVisibility) View.VISIBLE else View.GONE)
    refreshLayout()
  }

  /**
   * Keeps the disposable so that pause, stop and errors can cancel the periodic check.
   */
  private fun startStorageChecker(onCheckStorageCallback: () -> Unit = {}) {
    storageCheckerDisposable = Storage.checkAvailableStoragePeriodically {
      onCheckStorageCallback()
    }
  }

  private fun stopStorageChecker() {
    storageCheckerDisposable?.dispose()
    storageCheckerDisposable = null
  }

  private fun acquireWakeLock() {
    // A lock that is already held is not acquired again. It is taken without a timeout, so it is
    // held until pause, stop or a failure releases it.
    if (wakeLock == null) {
      val wl = powerManager.newWakeLock(
        PowerManager.FULL_WAKE_LOCK,
        "som:recording"
      )
      wl.acquire()
      wakeLock = wl
    }
  }

  private fun releaseWakeLock() {
    // Clearing the field lets the next acquireWakeLock create a new lock.
    wakeLock?.run { release() }
    wakeLock = null
  }

  private fun closeNotification() {
    // Cancels every notification this app posted, not only this service's one.
    notificationManager.cancelAll()
  }

  companion object {

    /**
     * Builds the intent that onStartCommand reads; the preference key must match the one read
     * there. The result code and data travel as extras in the same intent that the recorder's
     * prepare receives.
     */
    fun createStartRecordingIntent(
      context: Context,
      resultCode: Int,
      data: Intent,
      preference: RecordingPreference
    ): Intent {
      return Intent(context, RecordingService::class.java).apply {
        putExtra("com.lorromex.app.extra_result_code", resultCode)
        putExtra("com.lorromex.app.extra_data", data)
        putExtra("com.lorromex.app.extra_preference", preference)
      }
    }
  }
}
