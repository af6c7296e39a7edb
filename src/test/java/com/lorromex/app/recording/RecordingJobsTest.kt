package com.lorromex.app.recording

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PermissionInfo
import android.content.pm.ServiceInfo
import android.content.Intent
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaMetadataRetriever
import android.media.audiopolicy.AudioPolicy
import android.media.MediaRecorder
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import com.lorromex.app.App
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.editing.MediaStoreStandIn
import com.lorromex.app.model.EndReason
import com.lorromex.app.model.Video
import com.lorromex.app.preview.VideoPreviewFragment
import com.lorromex.app.recording.chromeos.ChromeosRecordingCheckListModal
import com.lorromex.app.settings.ChromeosControlSettingsFragment
import com.lorromex.app.settings.ControlSettingsFragment
import com.lorromex.app.settings.SettingsFragment
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.LaunchedApp
import com.lorromex.app.ui.SOMActivity
import com.lorromex.app.videos.OpenH264DialogFragment
import com.lorromex.app.videos.OpenH264Loader
import com.lorromex.app.videos.VideoListFragment
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAudioManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The device's encoder: each segment MediaRecorder finishes holds a second of picture (and sound from the microphone). */
@Implements(MediaRecorder::class)
class DeviceEncoder : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        super.stop()
        segment(outputPath, sound = audioChannels > 0)
    }

    companion object {
        fun segment(path: String, sound: Boolean = true) {
            val audio = if (sound) listOf("-f", "lavfi", "-i", "sine=duration=1", "-c:a", "aac") else listOf()
            val ffmpeg = ProcessBuilder(
                "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10:duration=1",
                *audio.toTypedArray(), "-c:v", "libx264", "-g", "1", "-pix_fmt", "yuv420p", "-f", "mp4", path
            ).redirectErrorStream(true).start()
            check(ffmpeg.waitFor() == 0) { ffmpeg.inputStream.bufferedReader().readText() }
        }
    }
}

/** The device's audio policy service: a capture of what other apps play is registered. */
@Implements(AudioManager::class)
class SystemAudioPolicy : ShadowAudioManager() {
    companion object {
        /** The capture of what other apps play is refused. */
        var refused = false

        @JvmStatic
        @Implementation
        fun registerAudioPolicyStatic(policy: AudioPolicy): Int {
            if (refused) return AudioManager.ERROR
            policy.setRegistration("playback-capture")
            return AudioManager.SUCCESS
        }
    }
}

/** The device's audio capture: what other apps play, 44.1 kHz stereo, in real time. */
@Implements(AudioRecord::class)
class SystemAudioCapture {
    @Implementation
    fun native_start(syncEvent: Int, sessionId: Int) = AudioRecord.SUCCESS

    @Implementation
    fun native_read_in_byte_array(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
        Thread.sleep(size * 1000L / 176_400)
        return if (fails) AudioRecord.ERROR_DEAD_OBJECT else size
    }

    companion object {
        /** The capture breaks off (its audio server died). */
        @Volatile
        var fails = false

        @JvmStatic
        @Implementation
        fun native_get_min_buff_size(sampleRate: Int, channels: Int, format: Int) = 3528
    }
}

/** The recording jobs, each from SOMActivity or the intent that starts it, as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class, DeviceEncoder::class, SystemAudioPolicy::class, SystemAudioCapture::class])
class RecordingJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        shadowOf(context).grantPermissions(
            *VideoListFragment.PERMISSIONS_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.CAPTURE_AUDIO_OUTPUT, Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION
        )
        ShadowSettings.setCanDrawOverlays(true)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
        MediaStoreStandIn.install()
        shadowOf(context.getSystemService(SensorManager::class.java)).addSensor(accelerometer)
    }

    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)

    /** Firm shakes of the device, about 0.6 s apart, until the recording is asked to stop. */
    private fun shake() {
        var stopAsked = false
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { stopAsked = true }
        }, IntentFilter("com.lorromex.app.ACTION_STOP_RECORDING"), Context.RECEIVER_NOT_EXPORTED)
        await {
            shadowOf(context.getSystemService(SensorManager::class.java))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 0f)).build())
            Thread.sleep(575)
            stopAsked
        }
    }

    /** The next [type] the app started that [where] holds for. */
    private fun startedActivity(type: Class<*>, where: (Intent) -> Boolean = { true }): Intent {
        var intent: Intent? = null
        await {
            intent = generateSequence { shadowOf(context).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name && where(it) }
            intent != null
        }
        return intent!!
    }

    private fun SOMActivity.shown() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .childFragmentManager.fragments.lastOrNull()

    /** A tap on the notification's button [id]. */
    private fun Notification.tap(id: Int) {
        contentView.apply(context, FrameLayout(context)).findViewById<View>(id).performClick()
    }

    /** The recordings list, offline: the codec download is put off, as its dialog says. */
    private fun home(setup: PreferenceManager.() -> Unit = {}): LaunchedApp {
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val app = LaunchedApp(backend, setup)
        await { app.shown() is OpenH264DialogFragment }
        (app.shown() as DialogFragment).dismiss()
        await { app.shown() is VideoListFragment }
        return app
    }

    private class Recording(val service: ServiceController<RecordingService>, val session: RecordingSession) {
        val notification: Notification get() = shadowOf(service.get()).lastForegroundNotification
    }

    /** From the recordings list, the screen recorded as the recording-type sheet, once [set] up, starts it. */
    private fun recordTheScreen(app: LaunchedApp, fromNotification: Boolean = false, button: Int = R.id.btScreenRecording, set: View.() -> Unit = {}): Recording {
        val som = startedService(SOMService::class.java)
        if (fromNotification) {
            // SOMService's notification: its record button brings the app up at the recording-type sheet.
            shadowOf(som.get()).lastForegroundNotification.tap(R.id.recordButton)
            app.controller.newIntent(startedActivity(SOMActivity::class.java) {
                it.getBooleanExtra("com.lorromex.app.extra_navigate_to_recording_type_dialog", false)
            })
        } else app.shown().requireView().findViewById<View>(R.id.recButton).performClick()
        await { app.shown() is RecordingTypeDialog }
        (app.shown() as DialogFragment).requireView().apply(set).findViewById<View>(button).performClick()

        // SOMService opens the invisible activity, which asks for the screen.
        val translucent = Robolectric.buildActivity(TranslucentRecordingActivity::class.java,
            startedActivity(TranslucentRecordingActivity::class.java)).setup().get()
        await { shadowOf(translucent).peekNextStartedActivityForResult() != null }
        val prompt = shadowOf(translucent).nextStartedActivityForResult
        shadowOf(translucent).receiveResult(prompt.intent, Activity.RESULT_OK, allowedCapture())

        // After the countdown the recording service runs in the foreground with its notification.
        val recording = Recording(startedService(RecordingService::class.java), som.get().recordingSession)
        assertEquals(R.layout.notification_recording, recording.notification.contentView.layoutId)
        await { recording.session.isRecording }
        return recording
    }

    /** A tap on the floating bubble's button [id] (the bubble's menu opened first). */
    private fun bubbleTap(id: Int) {
        val views = Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(WindowManager::class.java)).views
        views.firstNotNullOf { it.findViewById<View>(R.id.timeText)?.parent as? View }.performClick()
        views.firstNotNullOf { it.findViewById<View>(id) }.performClick()
    }

    /** Why the last recording ended, as its preview was told. */
    private var endReason: EndReason? = null

    /** Stopped by [stop]; SOMService takes the user home, where the new recording's preview opens. */
    private fun stopAndPreview(recording: Recording, stop: () -> Unit = { recording.notification.tap(R.id.stopButton) }): Video {
        stop()
        await { shadowOf(context).nextStoppedService?.component?.className == RecordingService::class.java.name }
        recording.service.destroy()
        val home = Robolectric.buildActivity(SOMActivity::class.java,
            startedActivity(SOMActivity::class.java) { it.getBooleanExtra("com.lorromex.app.extra_navigate_to_home", false) }).setup()
        home.newIntent(startedActivity(SOMActivity::class.java) { it.getBooleanExtra("com.lorromex.app.extra_video_created", false) })
        await { home.get().shown() is VideoPreviewFragment }
        endReason = home.get().shown()!!.requireArguments().getSerializable("com.lorromex.app.extra_end_reason") as EndReason
        // Once its preview is made the recording session is over.
        await { !recording.session.isRecording }
        return (context as App).videoRepository.previewVideo.value!!
    }

    @Test
    fun recordTheScreenPauseFromTheNotificationResumeAndStopFromTheBubble() {
        val recording = recordTheScreen(home())
        recording.notification.tap(R.id.somPauseButton)
        await { recording.session.isPausing && recording.session.previewPlaylist?.segments?.size == 1 }
        bubbleTap(R.id.resumeButton)
        await { !recording.session.isPausing }
        // Both segments are merged.
        assertEquals(2000.0, stopAndPreview(recording) { bubbleTap(R.id.stopButton) }.durationMs.toDouble(), 300.0)
    }

    @Test
    fun aRecordingStopsWhenStorageRunsShort() {
        val recording = recordTheScreen(home())
        recording.notification.tap(R.id.somPauseButton)
        await { recording.session.isPausing && recording.session.previewPlaylist?.segments?.size == 1 }
        // Storage runs short while paused; the check made again as the recording resumes stops it.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000, 1_000)
        stopAndPreview(recording) { recording.notification.tap(R.id.somResumeButton) }
        assertEquals(EndReason.StorageCritical, endReason)
    }

    @Test
    fun recordTheScreenWithSystemAudioPausedOnAnErrorAndStopByShaking() {
        val recording = recordTheScreen(home(), fromNotification = true) {
            findViewById<CompoundButton>(R.id.recordSystemAudioSwitch).isChecked = true
        }
        await { File(FileManager(context).internalAudioRecordingDirectory, "raw_audio.pcm").length() > 100_000 }
        // A recording error makes SOMService pause the recording, which keeps what was recorded.
        await { recording.session.canPauseRecording }
        sendRecoverRecordingOnErrorBroadcast(context)
        await { recording.session.isPausing && recording.session.previewPlaylist != null }
        val preview = stopAndPreview(recording) { shake() }
        assertEquals("yes", FfprobeMetadataRetriever.probe(preview.getFile(context).path)[MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO])
    }

    @Test
    fun recordTheScreenWithSystemAudioEndedWhenTheCaptureFails() {
        val recording = recordTheScreen(home()) { findViewById<CompoundButton>(R.id.recordSystemAudioSwitch).isChecked = true }
        await { File(FileManager(context).internalAudioRecordingDirectory, "raw_audio.pcm").length() > 100_000 }
        // The whole recording ends with the capture, keeping the sound captured so far.
        val preview = stopAndPreview(recording) { SystemAudioCapture.fails = true }
        assertEquals("yes", FfprobeMetadataRetriever.probe(preview.getFile(context).path)[MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO])
    }

    @Test
    fun recordTheScreenWithSystemAudioRefusedAsItStarts() {
        SystemAudioPolicy.refused = true
        val recording = recordTheScreen(home()) { findViewById<CompoundButton>(R.id.recordSystemAudioSwitch).isChecked = true }
        // The recording ends at once, the service with it, as a stop from the notification would end it.
        await { shadowOf(context).nextStoppedService?.component?.className == RecordingService::class.java.name }
        recording.service.destroy()
        await { !recording.session.isRecording }
    }

    @After
    fun restoreSystemAudio() {
        SystemAudioCapture.fails = false
        SystemAudioPolicy.refused = false
    }

    @Test
    fun discardARecording() {
        val recording = recordTheScreen(home())
        // The recording's delete broadcast: the service stops, keeping nothing and opening no preview.
        createDeleteRecordingPendingIntent(context).send()
        await { shadowOf(context).nextStoppedService?.component?.className == RecordingService::class.java.name }
        recording.service.destroy()
        await { !recording.session.isRecording }
        assertEquals(null, recording.session.previewPlaylist)
        assertTrue(FileManager(context).internalRecordingDirectory.listFiles().isNullOrEmpty())
        assertTrue(generateSequence { shadowOf(context).nextStartedActivity }.none { it.getBooleanExtra("com.lorromex.app.extra_video_created", false) })
    }

    @Test
    fun theNotificationsButtonsReachTheRecordingFromTheAppAloneBeforeAndroid13() {
        val sdk = Build.VERSION.SDK_INT
        var deleteAsked = false
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        try {
            registerNotExportedReceiver(context, object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) { deleteAsked = true }
            }, IntentFilter("com.lorromex.app.ACTION_DELETE_RECORDING"))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // There the not-exported flag does nothing: the receiver asks its senders for the app's signature permission,
        val permission = shadowOf(context).registeredReceivers.last().broadcastPermission
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, context.packageManager.getPermissionInfo(permission, 0).protection)
        // which the app holds: the delete button of its notification still reaches it.
        createDeleteRecordingPendingIntent(context).send()
        await { deleteAsked }
    }

    @Test
    fun recordTheScreenWithTheCamera() {
        var webcamClosed = false
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { webcamClosed = true }
        }, IntentFilter(ACTION_CLOSE_MOBILE_WEBCAM))
        val recording = recordTheScreen(home(), button = R.id.btCameraScreenRecording)
        // The webcam floats over the screen and asks CameraX for the front camera. The JVM host has none, so
        // the webcam closes, and the screen recording goes on.
        await { webcamClosed }
        stopAndPreview(recording)
    }

    @Test
    fun storageRefusedAtTheSheetIsExplained() {
        val app = home()
        app.shown().requireView().findViewById<View>(R.id.recButton).performClick()
        await { app.shown() is RecordingTypeDialog }
        shadowOf(context).denyPermissions(*VideoListFragment.PERMISSIONS_STORAGE)
        (app.shown() as DialogFragment).requireView().findViewById<View>(R.id.btScreenRecording).performClick()
        var asked: ShadowActivity.PermissionsRequest? = null
        await { asked = shadowOf(app.activity).lastRequestedPermission; asked != null }
        app.activity.onRequestPermissionsResult(asked!!.requestCode, asked!!.requestedPermissions, IntArray(asked!!.requestedPermissions.size) { -1 })
        // the sheet says, in the app's words, what to allow
        val message = context.getString(R.string.require_permission_external_storage_message).format(context.getString(R.string.app_name))
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.content)?.let { message in texts(it) } == true }
    }

    private fun texts(view: View): List<String> = (view as? android.widget.TextView)?.let { listOf(it.text.toString()) }
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList()

    @Test
    fun recordTheCameraWithSystemAudio() {
        val app = home()
        app.shown().requireView().findViewById<View>(R.id.recButton).performClick()
        await { app.shown() is RecordingTypeDialog }
        val sheet = (app.shown() as DialogFragment).requireView()
        sheet.findViewById<CompoundButton>(R.id.recordSystemAudioSwitch).isChecked = true
        sheet.findViewById<View>(R.id.btCameraRecording).performClick()

        // System audio is captured through the screen, so the capture prompt comes first.
        var prompt: ShadowActivity.IntentForResult? = null
        await {
            prompt = generateSequence { shadowOf(app.activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className?.endsWith("MediaProjectionPermissionActivity") == true }
            prompt != null
        }
        shadowOf(app.activity).receiveResult(prompt!!.intent, Activity.RESULT_OK, allowedCapture())
        await { app.shown() is RecordCameraFragment }
        val camera = app.shown().requireView()
        camera.findViewById<View>(R.id.btStartRecCamera).performClick()

        // The system-audio service records in the foreground; after the countdown the camera is asked to
        // record too (no camera device opens on the JVM host), and stop is offered.
        val audio = startedService(InternalAudioRecordingService::class.java)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION, audio.get().foregroundServiceType)
        await { camera.findViewById<View>(R.id.btStopRecCamera).visibility == View.VISIBLE }
        assertTrue(camera.findViewById<View>(R.id.btStartRecCamera).visibility != View.VISIBLE)
        await { File(FileManager(context).internalAudioRecordingDirectory, "raw_audio.pcm").length() > 100_000 }

        // The camera's events come from here, and its take is a clip ffmpeg makes. Stopped after a second,
        // the system audio stops too and is muxed into the take, which opens in the preview.
        val events = CameraView::class.java.getDeclaredField("mListeners").apply { isAccessible = true }
            .get(camera.findViewById(R.id.cameraView)) as List<*>
        events.forEach { (it as CameraListener).onVideoRecordingStart() }
        val started = System.currentTimeMillis()
        await { System.currentTimeMillis() - started > 1100 }
        camera.findViewById<View>(R.id.btStopRecCamera).performClick()
        val model = ViewModelProvider(app.shown(), app.activity.viewModelFactory)[RecordCameraViewModel::class.java]
        val take = model.recordingVideos.single()
        DeviceEncoder.segment(take.path)
        val result = VideoResult::class.java.getDeclaredConstructor(VideoResult.Stub::class.java).apply { isAccessible = true }
            .newInstance(VideoResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply { file = take })
        events.forEach { (it as CameraListener).onVideoTaken(result) }
        // A take after it that the camera left empty is passed over; the take is kept.
        model.addVideo(File.createTempFile("take", ".mp4"))
        await { app.shown() is VideoPreviewFragment }
        assertEquals(1000.0, (context as App).videoRepository.previewVideo.value!!.durationMs.toDouble(), 300.0)
    }

    @Test
    fun recoverABrokenRecording() {
        val app = home()
        // What a recording cut off by a crash left: its segments in the recording folder.
        val folder = FileManager(context).internalRecordingDirectory
        listOf("SOM_1001.mp4", "SOM_1002.mp4").forEach { DeviceEncoder.segment(File(folder, it).path) }
        // Once the codec is loaded SOMActivity merges them into one recording.
        LocalBroadcastManager.getInstance(app.activity).sendBroadcast(Intent(OpenH264Loader.ACTION_OPENH264_LOADED))
        await { folder.listFiles().isNullOrEmpty() }
        val saved = context.contentResolver.query(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
            arrayOf(MediaStore.MediaColumns.DURATION), null, null, null)!!.use { generateSequence { if (it.moveToNext()) it.getLong(0) else null }.toList() }
        assertEquals(2000.0, saved.single().toDouble(), 300.0)
        // The list shows it and keeps it, as it does a recording saved from its preview.
        val list = app.shown().requireView().findViewById<RecyclerView>(R.id.videosView)
        await { list.isShown && list.childCount == 2 } // its row and the count footer
        assertEquals(1, (context as App).videoRepository.getAll().subscribeOn(Schedulers.io()).blockingFirst().size)
    }

    /** The settings screen's overlay-controls row, from the recordings list. */
    private fun openControlSettings(app: LaunchedApp): View {
        app.shown().requireView().findViewById<View>(R.id.settingsButton).performClick()
        await { app.shown() is SettingsFragment }
        app.shown().requireView().findViewById<View>(R.id.allowOverlayBackground).performClick()
        await { app.shown() is ControlSettingsFragment || app.shown() is ChromeosControlSettingsFragment }
        return app.shown().requireView()
    }

    private fun LaunchedApp.backHome() = nav.currentDestination?.id != R.id.controlSettingsFragment &&
        nav.currentDestination?.id != R.id.chromeosControlSettingsFragment && runCatching { nav.getBackStackEntry(R.id.videoListFragment) }.isSuccess

    @Test
    fun controlSettingsUseTheNotificationBar() {
        val app = home()
        val screen = openControlSettings(app)
        screen.findViewById<CheckBox>(R.id.doNotAskAgain).isChecked = true
        screen.findViewById<View>(R.id.useNotificationBarButton).performClick()
        await { app.backHome() }
        assertTrue(app.pref.isDoNotAskControlSettingsAgain())
    }

    @Test
    fun controlSettingsAskAgainWhenTheBoxIsUncheckedAgain() {
        val app = home()
        val screen = openControlSettings(app)
        screen.findViewById<CheckBox>(R.id.doNotAskAgain).apply { isChecked = true; isChecked = false }
        screen.findViewById<View>(R.id.useNotificationBarButton).performClick()
        await { app.backHome() }
        assertFalse(app.pref.isDoNotAskControlSettingsAgain())
    }

    @Test
    fun aChromebookRecordingStartsAfterItsChecklist() {
        shadowOf(context.packageManager).setSystemFeature("org.chromium.arc", true)
        val app = home { disableAskSaveLocationOnFirstLaunch() }
        app.shown().requireView().findViewById<View>(R.id.recButton).performClick()
        var checklist: DialogFragment? = null
        await { checklist = app.shown().childFragmentManager.fragments.firstOrNull { it is ChromeosRecordingCheckListModal } as DialogFragment?; checklist?.view != null }
        checklist!!.requireView().findViewById<CheckBox>(R.id.doNotShowAgainCheckBox).isChecked = true
        checklist!!.requireView().findViewById<View>(R.id.gotItButton).performClick()
        await { app.shown() is RecordingTypeDialog }
        assertFalse(app.pref.shouldShowRecordingChecklist())
    }

    @Test
    fun chromebookControlSettingsAllowTheOverlay() {
        shadowOf(context.packageManager).setSystemFeature("org.chromium.arc", true)
        ShadowSettings.setCanDrawOverlays(false)
        val app = home { saveDoNotAskControlSettingsAgain(true) }
        openControlSettings(app)
        assertTrue(app.shown() is ChromeosControlSettingsFragment)
        app.shown().requireView().findViewById<View>(R.id.allowOverlayButton).performClick()

        // The user allows the overlay in the system's settings and comes back.
        var asked: ShadowActivity.IntentForResult? = null
        await {
            asked = generateSequence { shadowOf(app.activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.action == android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION && it.requestCode != 122 }
            asked != null
        }
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.activity).receiveResult(asked!!.intent, Activity.RESULT_CANCELED, null)
        await { app.backHome() }
    }
}
