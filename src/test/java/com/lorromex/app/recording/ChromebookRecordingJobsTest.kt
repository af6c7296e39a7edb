/*
 * Drives Chromebook recording end to end under Robolectric. It launches the app, accepts the
 * screen-capture prompt, then taps and touches the overlay windows that SOMService adds to the
 * window manager. DeviceTextureEncoder replaces the texture encoder, so each stop writes a real
 * one-second MP4 through an external ffmpeg and reports success, and the session gets real
 * segments to preview, truncate, delete and save. Most tests follow one order: overlay() first,
 * then record or taps, then done(). done() waits for RecordingService to stop, destroys it,
 * replays the intents it starts into SOMActivity and returns the saved preview video. The
 * SOMService controller is kept so it can be destroyed after each test.
 */
package com.lorromex.app.recording

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.net.ConnectivityManager
import android.os.Environment
import android.provider.Settings
import android.view.Surface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.github.kimhuy95.cropperview.CropRect
import com.lorromex.app.App
import com.lorromex.app.R
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.editing.MediaStoreStandIn
import com.lorromex.app.extension.getFullScreenSize
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment
import com.lorromex.app.recording.chromeos.ChromeosDeleteRecordingView
import com.lorromex.app.recording.chromeos.ChromeosRecordingOverlay
import com.lorromex.app.recording.chromeos.ChromeosRecordingMenuView
import com.lorromex.app.recording.chromeos.ChromeosListWebCamView
import com.lorromex.app.recording.chromeos.ChromeosSettingView
import com.lorromex.app.recording.chromeos.WebCamRecorder
import com.lorromex.app.recording.chromeos.WebCamView
import com.lorromex.app.recording.camera.CameraListener
import com.lorromex.app.recording.camera.CameraXView
import com.lorromex.app.recording.camera.VideoResult
import com.lorromex.app.model.Video
import com.lorromex.app.recording.chromeos.ChromeosTruncateRecordingView
import com.lorromex.app.recording.chromeos.TranslucentPermissionActivity
import com.lorromex.app.recording.drawing.DrawingCanvas
import com.lorromex.app.recording.recorder.partial.BaseTextureMovieEncoder
import com.lorromex.app.recording.recorder.partial.EncoderCallback
import com.lorromex.app.recording.recorder.partial.EncoderConfig
import com.lorromex.app.recording.recorder.partial.RecordCallback
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.LaunchedApp
import com.lorromex.app.ui.SOMActivity
import com.lorromex.app.videos.OpenH264DialogFragment
import com.lorromex.app.videos.PlaylistPlayerView
import com.lorromex.app.videos.VideoListFragment
import org.junit.Assert.assertEquals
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.nio.ByteBuffer

/** The device's texture encoder: each segment it finishes holds a second of picture. */
@Implements(value = BaseTextureMovieEncoder::class, isInAndroidSdk = false)
class DeviceTextureEncoder {
    /**
     * Captured by the setters; startRecording and stopRecording drive them.
     */
    private var encoderCallback: EncoderCallback? = null
    private var recordCallback: RecordCallback? = null
    /**
     * Set by startRecording; stopRecording needs it, so a stop must follow a start.
     */
    private var file: File? = null
    private var recording = false

    @Implementation fun setEncoderCallback(callback: EncoderCallback) { encoderCallback = callback }
    @Implementation fun setRecordCallback(callback: RecordCallback) { recordCallback = callback }
    /**
     * True between startRecording and stopRecording.
     */
    @Implementation fun isRecording() = recording
    /**
     * Crop updates and audio frames are accepted and ignored; only the video file matters here.
     */
    @Implementation fun updateCropRect(rect: RectF) {}
    @Implementation fun audioFrameAvailable(buffer: ByteBuffer, bufferInfo: Int, eos: Boolean) {}

    /**
     * Fires the encoder's callbacks in the order prepared, input surface, started, then record
     * started, handing over a Surface built on a SurfaceTexture so the caller gets a real surface
     * object.
     */
    @Implementation
    fun startRecording(config: EncoderConfig) {
        file = config.outputFile
        recording = true
        encoderCallback?.onEncoderPrepared()
        encoderCallback?.onInputSurfacePrepared(Surface(SurfaceTexture(0)))
        encoderCallback?.onStartRecord()
        recordCallback?.onRecordStarted()
    }

    /**
     * Writes the one-second clip into the output file given at start, then reports success with
     * that single file.
     */
    @Implementation
    fun stopRecording() {
        recording = false
        secondOfPicture(file!!)
        recordCallback?.onRecordSuccess(listOf(file!!), null, 1000)
    }
}

/**
 * Runs ffmpeg as a separate process, so ffmpeg must be on the PATH. The lavfi test source gives
 * one second at 10 frames per second, which is 10 frames of 64x48. It is encoded as H.264 yuv420p
 * with -g 1, making every frame a keyframe, and -y overwrites the target file.
 */
private fun secondOfPicture(file: File) {
    val ffmpeg = ProcessBuilder(
        "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10:duration=1",
        "-c:v", "libx264", "-g", "1", "-pix_fmt", "yuv420p", "-f", "mp4", file.path
    ).redirectErrorStream(true).start()
    // stderr is merged into stdout, so a non-zero exit fails the test with everything ffmpeg
    // printed as the message.
    check(ffmpeg.waitFor() == 0) { ffmpeg.inputStream.bufferedReader().readText() }
}

/** Recording on a Chromebook, from SOMActivity, through the recording overlay SOMService shows. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [FfprobeMetadataRetriever::class, DeviceTextureEncoder::class],
    // the texture encoders are the app's own classes: shadowed only where instrumented
    instrumentedPackages = ["com.lorromex.app.recording.recorder.partial"]
)
class ChromebookRecordingJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    /**
     * Read afresh on each use, so every test sees its own application instance.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The system feature "org.chromium.arc" is set so the app runs its Chromebook paths. Overlays
     * are allowed, and external storage is registered with 1,000,000 blocks in every count, so
     * free-space checks pass.
     */
    @Before
    fun chromebook() {
        shadowOf(context).grantPermissions(
            *VideoListFragment.PERMISSIONS_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.CAPTURE_AUDIO_OUTPUT,
            Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION
        )
        shadowOf(context.packageManager).setSystemFeature("org.chromium.arc", true)
        ShadowSettings.setCanDrawOverlays(true)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
        MediaStoreStandIn.install()
    }

    /**
     * Polls the started-activity queue, draining it on each try until the first intent that
     * matches the class and the predicate. Intents drained before the match are lost to later
     * callers.
     */
    private fun startedActivity(type: Class<*> = SOMActivity::class.java, where: (Intent) -> Boolean = { true }): Intent {
        var intent: Intent? = null
        await {
            intent = generateSequence { shadowOf(context).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name && where(it) }
            intent != null
        }
        return intent!!
    }

    /**
     * views is read on every access, so it always reflects the windows currently added, including
     * ones added or removed since the last read.
     */
    private class Overlay(val session: RecordingSession) {
        val views get() = Shadow.extract<ShadowWindowManagerImpl>(
            RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java)
        ).views
        /**
         * null once the menu's window is gone, which done() relies on.
         */
        val menu get() = views.firstNotNullOfOrNull { it.findViewById<ChromeosRecordingMenuView>(R.id.menu) }
        fun tap(id: Int) = menu!!.findViewById<View>(id).performClick()
        /**
         * Searches every window; single() fails if the type appears in none of them or in more
         * than one.
         */
        fun <T : View> find(type: Class<T>): T = views.flatMap { it.all(type) }.single()
        /** A finger on the screen, down at ([x], [y]) and up at ([toX], [toY]): the topmost window there takes it. */
        fun touch(x: Int, y: Int, toX: Int = x, toY: Int = y) {
            fun View.origin() = IntArray(2).also { getLocationOnScreen(it) }
            // The last window whose bounds hold the point is taken as the topmost; a point inside
            // no window throws.
            val window = views.last { it.origin().let { (left, top) -> x - left in 0 until it.width && y - top in 0 until it.height } }
            val (left, top) = window.origin()
            // Converts screen coordinates to the window's own by subtracting its origin;
            // touch(100, 100, 300, 200) on a window at (0, 0) sends down at (100, 100), then move
            // and up at (300, 200).
            listOf(Triple(MotionEvent.ACTION_DOWN, x, y), Triple(MotionEvent.ACTION_MOVE, toX, toY), Triple(MotionEvent.ACTION_UP, toX, toY))
                .forEach { (action, atX, atY) -> window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (atX - left).toFloat(), (atY - top).toFloat(), 0)) }
        }
        /**
         * Unlike tap, which clicks directly, this touches the button's centre through the window
         * hit test, so a window over it would take the touch. A 48x48 button at (40, 700) is
         * touched at (64, 724).
         */
        fun touch(id: Int) = menu!!.findViewById<View>(id).let { button ->
            IntArray(2).also { button.getLocationOnScreen(it) }.let { (x, y) -> touch(x + button.width / 2, y + button.height / 2) }
        }
        /**
         * Collects this view and its descendants of the type, parents before children.
         */
        private fun <T : View> View.all(type: Class<T>): List<T> =
            listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
                ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all(type) } } ?: emptyList())
    }

    /** The recordings list; a recorder link for a Chromebook; the screen capture allowed: the overlay. */
    private fun overlay(): Pair<LaunchedApp, Overlay> {
        // Android reports no active network for the rest of the test.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val app = LaunchedApp(backend) { saveDoNotAskControlSettingsAgain(true) }
        // The OpenH264 dialog appears first on launch and must be dismissed before the list shows.
        await { app.shown() is OpenH264DialogFragment }
        (app.shown() as DialogFragment).dismiss()
        await { app.shown() is VideoListFragment }
        val service = startedService(SOMService::class.java)
        // Kept so stopSOMService can destroy it after the test.
        som = service

        // The recorder link names the backend's url as its host.
        app.open("lorromex://launch?type=recorder&host=${backend.url}")
        var prompt: ShadowActivity.IntentForResult? = null
        await {
            // Drains the for-result queue until the screen-capture prompt shows up.
            prompt = generateSequence { shadowOf(app.activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className?.endsWith("MediaProjectionPermissionActivity") == true }
            prompt != null
        }
        // Answers the prompt as accepted, with the capture data the overlay is shown with.
        shadowOf(app.activity).receiveResult(prompt!!.intent, Activity.RESULT_OK, allowedCapture())
        // The session is taken from the running service, so the helper sees the same session the
        // overlay updates.
        val overlay = Overlay(service.get().recordingSession)
        await { overlay.menu != null }
        return app to overlay
    }

    /** Rec on the overlay's menu: RecordingService records [region] until it may pause; then pause. */
    private fun record(overlay: Overlay, region: CropRect): ServiceController<RecordingService> {
        // Rec is tapped before the service controller is built, so the start intent is already
        // queued.
        overlay.tap(R.id.recButton)
        val service = startedService(RecordingService::class.java)
        await { overlay.session.isRecording && overlay.session.canPauseRecording }
        // The first frame's rect must equal the region asked for; all callers here pass the full
        // screen.
        assertEquals(region, overlay.session.frames.single().rect)
        overlay.tap(R.id.pauseButton)
        // One segment appears when pausing stops the encoder, which writes one second of picture.
        await { overlay.session.previewPlaylist?.segments?.size == 1 }
        return service
    }

    /**
     * Stays null in tests that never call overlay(), where the safe call in stopSOMService does
     * nothing.
     */
    private var som: ServiceController<SOMService>? = null

    @After
    fun stopSOMService() {
        som?.destroy() // its receivers outlive the test in the static LocalBroadcastManager otherwise
    }

    @Test
    fun recordARegionTruncateItInItsPreviewAndPreviewTheRecording() {
        val (_, overlay) = overlay()
        val screen = context.getFullScreenSize()
        val service = record(overlay, CropRect(0, 0, screen.width, screen.height))
        // a second part, a second long as well
        await { overlay.session.canResumeRecording }
        overlay.tap(R.id.recButton)
        // Waits for the resume to finish, not only for the flag that allows pausing.
        await { !overlay.session.isPausing && overlay.session.canPauseRecording }
        overlay.tap(R.id.pauseButton)
        await { overlay.session.previewPlaylist?.segments?.size == 2 }
        // Two one-second segments, so the playlist lasts about 2000 ms, which the wait for more
        // than 1500 ms checks.
        val (first, second) = overlay.session.previewPlaylist!!.segments.map { File(it.uri.path!!) }

        // Paused, the frame previews the two seconds recorded; sought to the middle of the first and
        // truncated there, the recording goes on from there: the second part is cut away.
        val player = overlay.find(PlaylistPlayerView::class.java)
        await { player.visibility == View.VISIBLE && player.getDurationMs() > 1500 }
        // Sets the seek bar through the hidden ProgressBar method with fromUser true, so its
        // listener treats the change as a user seek. Progress 25 is expected to put the player 400
        // to 600 ms in, inside the first part.
        ProgressBar::class.java.getDeclaredMethod("setProgressInternal", Int::class.java, Boolean::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(overlay.menu!!.findViewById<SeekBar>(R.id.seekBar), 25, true, false)
        await { player.currentPosition() in 400L..600L && overlay.session.canResumeRecording }
        // Truncate, then delete, then truncate again: the delete view opened in between must be
        // hidden again.
        overlay.tap(R.id.truncateButton)
        // delete asks in the same place: opened in between, it gives way to truncate again
        overlay.tap(R.id.ivDelete)
        overlay.tap(R.id.truncateButton)
        assertEquals(View.INVISIBLE, overlay.find(ChromeosDeleteRecordingView::class.java).visibility)
        // Confirming resumes recording from the cut point, and the next pause writes a new
        // segment.
        overlay.find(ChromeosTruncateRecordingView::class.java).findViewById<View>(R.id.yesButton).performClick()
        await { !overlay.session.isPausing && overlay.session.canPauseRecording }
        overlay.tap(R.id.pauseButton)
        await { overlay.session.previewPlaylist?.segments?.size == 2 }
        val third = File(overlay.session.previewPlaylist!!.segments.last().uri.path!!)
        // The first segment's file is kept and the new one replaces the second, so the playlist is
        // still two long.
        assertEquals(listOf(first, third), overlay.session.previewPlaylist!!.segments.map { File(it.uri.path!!) })
        assertTrue(third != second && third.exists())
        // half of the first part and the whole third: the second, cut away, is not put back at the end
        assertEquals(1500.0, done(overlay, service).durationMs.toDouble(), 300.0)
    }

    /** Done on the overlay's menu: the recording, saved, opens in the Chromebook preview. */
    private fun done(overlay: Overlay, service: ServiceController<RecordingService>): Video {
        // Done removes the menu window at once.
        overlay.tap(R.id.doneButton)
        assertTrue(overlay.menu == null)

        await { shadowOf(context).nextStoppedService?.component?.className == RecordingService::class.java.name }
        // RecordingService is destroyed only after it has asked to stop.
        service.destroy()
        // SOMActivity is built from the navigate-to-home intent, then given the video-created
        // intent, in the same order they are started.
        val home = Robolectric.buildActivity(SOMActivity::class.java,
            startedActivity { it.getBooleanExtra("com.lorromex.app.extra_navigate_to_home", false) }).setup()
        home.newIntent(startedActivity { it.getBooleanExtra("com.lorromex.app.extra_video_created", false) })
        // The preview must be the last child fragment of the nav host.
        await { (home.get().supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.fragments.lastOrNull()) is VideoPreviewChromeFragment }
        val preview = (context as App).videoRepository.previewVideo.value!!
        // The saved file must hold data, not just exist.
        assertTrue(preview.getFile(context).length() > 0)
        return preview
    }

    /** Drawing while recording: strokes anywhere on the screen but the menu, whose pause and draw stay within reach. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun drawWhileRecordingThenPauseAndStopDrawingFromTheMenu() {
        // With an mdpi screen of 1280x800 dp, dp and px are equal, so the touches below use screen
        // pixels.
        val (_, overlay) = overlay()
        overlay.tap(R.id.recButton)
        val service = startedService(RecordingService::class.java)
        await { overlay.session.isRecording && overlay.session.canPauseRecording }
        overlay.tap(R.id.ivDraw) // shown while the pointer is over the menu
        val canvas = overlay.find(DrawingCanvas::class.java)
        await { canvas.width > 0 }
        // One drag from (100, 100) to (300, 200) on the canvas, which must add exactly one entity.
        overlay.touch(100, 100, 300, 200)
        assertEquals(1, canvas.state.entities.size)
        // the toolkit's tool list opens (as a dropdown: a dialog can't be shown from an overlay window)
        overlay.views.firstNotNullOf { it.findViewById<View>(R.id.toolSpinner) }.performClick()

        // Touched through the hit test, not clicked, so the menu must lie above the canvas for
        // pausing to work.
        overlay.touch(R.id.pauseButton)
        await { overlay.session.previewPlaylist?.segments?.size == 1 }
        overlay.touch(R.id.ivDraw)
        // Turning drawing off detaches the canvas, and the stroke count must not change.
        await { !canvas.isAttachedToWindow }
        assertEquals(1, canvas.state.entities.size)
        done(overlay, service)
    }

    @Test
    fun recordTheWebcamFromTheOverlayAndPreviewIt() {
        val (_, overlay) = overlay()
        // The camera refused for good, SOMService's webcam asks through TranslucentPermissionActivity, which offers
        // the settings: "Go to settings" opens the app's details there, "No" only closes; the screen finishes either way.
        shadowOf(context).denyPermissions(Manifest.permission.CAMERA)
        // Runs once for each dialog button.
        for (toSettings in listOf(true, false)) {
            createMobileWebcamPendingIntent(context).send()
            val screen = Robolectric.buildActivity(TranslucentPermissionActivity::class.java,
                startedActivity(TranslucentPermissionActivity::class.java)).setup().get()
            val asked = shadowOf(screen).lastRequestedPermission
            // The permission is answered with -1, which is PackageManager.PERMISSION_DENIED.
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
            shadowOf(context).clearNextStartedActivities() // the system's permission prompt
            ShadowDialog.getLatestDialog().findViewById<View>(if (toSettings) R.id.btDialogPositive else R.id.btDialogNegative).performClick()
            // Going to settings must open this app's details page; "No" must start nothing, so
            // null is expected.
            assertEquals((Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${context.packageName}").takeIf { toSettings },
                shadowOf(context).nextStartedActivity?.let { it.action to it.dataString })
            assertTrue(screen.isFinishing)
        }
        // With the camera allowed, the webcam opens from the settings and is shown together with
        // its camera list.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        overlay.tap(R.id.ivSetting)
        overlay.find(ChromeosSettingView::class.java).findViewById<View>(R.id.viewWebCam).performClick()
        val webcam = overlay.find(WebCamView::class.java)
        assertEquals(View.VISIBLE, webcam.visibility)
        assertEquals(View.VISIBLE, overlay.find(ChromeosListWebCamView::class.java).visibility)
        overlay.tap(R.id.recButton)
        val service = startedService(RecordingService::class.java)
        await { overlay.session.isRecording && overlay.session.canPauseRecording }

        // The camera is a device: its events come from here, and its take is a clip ffmpeg makes.
        overlay.tap(R.id.pauseButton)
        // The webcam's callback must be set before a take is delivered.
        await { webcam.callback != null }
        // The take is written into the internal recording directory, and the test expects this
        // exact file to become the segment.
        val take = File(FileManager(context).internalRecordingDirectory, "take.mp4").also { secondOfPicture(it) }
        (CameraXView::class.java.getDeclaredField("cameraListener").apply { isAccessible = true }
            .get(webcam.findViewById(R.id.cameraView)) as CameraListener).onVideoTaken(VideoResult(take))
        await { overlay.session.previewPlaylist?.segments?.size == 1 }
        assertEquals(take.path, overlay.session.previewPlaylist!!.segments.single().uri.path)
        // One second of webcam picture, with 300 ms of tolerance.
        assertEquals(1000.0, done(overlay, service).durationMs.toDouble(), 300.0)
    }

    @Test
    fun deleteARecordingFromTheOverlay() {
        val (_, overlay) = overlay()
        val screen = context.getFullScreenSize()
        val service = record(overlay, CropRect(0, 0, screen.width, screen.height))
        val segment = File(overlay.session.previewPlaylist!!.segments.single().uri.path!!)

        overlay.tap(R.id.ivDelete)
        // Confirming delete stops RecordingService, and the segment file must be gone afterwards.
        overlay.find(ChromeosDeleteRecordingView::class.java).findViewById<View>(R.id.yesButton).performClick()
        await { shadowOf(context).nextStoppedService?.component?.className == RecordingService::class.java.name }
        service.destroy()
        await { !overlay.session.isRecording }
        assertTrue(!segment.exists())
        // The overlay stays, ready to record again.
        assertEquals(View.VISIBLE, overlay.menu!!.findViewById<View>(R.id.recButton).visibility)
    }

    /**
     * What RecordingService is asked to record is what the overlay shows: the frame as sized from
     * the settings, moved and resized, the microphone and the maximum time chosen in the settings.
     */
    @Test
    @Config(qualifiers = "w1366dp-h768dp-land-mdpi")
    fun theRecordingFollowsTheFrameAndTheSettings() {
        // The session and overlay are built directly, without SOMService or an activity, so
        // nothing is captured from a running app.
        val fileManager = FileManager(context)
        val preferenceManager = PreferenceManager(context)
        val session = RecordingSession(context, fileManager, preferenceManager,
            AmplitudeLogger(context, fileManager, preferenceManager, context))
        val host = ChromeosRecordingOverlay(context, context.getSystemService(WindowManager::class.java), session,
            WebCamRecorder(fileManager, preferenceManager))
        host.show(Activity.RESULT_OK, allowedCapture())
        val overlay = Overlay(session)
        // The last window added is taken as the overlay's root.
        val root = overlay.views.last()
        // Laid out at 1366x768, the screen size given by the qualifiers at mdpi.
        fun layout() {
            root.measure(View.MeasureSpec.makeMeasureSpec(1366, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(768, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1366, 768)
        }
        // Presses at (10, 10) in the handle's own coordinates, then moves and lifts at (10 + x, 10
        // + y).
        fun drag(handle: View, x: Float, y: Float) = listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f)
            .forEach { (action, moved) -> handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + x * moved, 10 + y * moved, 0)) }

        // 480p, centred; dragged by its move handle past the screen's corner, it stops there.
        overlay.tap(R.id.ivSetting)
        root.findViewById<View>(R.id.btnSize).performClick()
        root.findViewById<View>(R.id.btn480p).performClick()
        layout()
        // Dragged 2000 px right and down, the frame is clamped at the bottom-right corner.
        drag(root.findViewById(R.id.ivMovement), 2000f, 2000f)
        layout()
        // Its top-left handle dragged past that corner: it shrinks to its least size, 1366 / 3.5 wide
        // and 16:9 (390.3 x 219.5).
        drag((root.findViewById<View>(R.id.controlsView).parent as ViewGroup).getChildAt(3), 2000f, 2000f)
        root.findViewById<View>(R.id.btnNarration).performClick()
        root.findViewById<View>(R.id.btnBuiltIn).performClick()
        root.findViewById<View>(R.id.btnMaxTime).performClick()
        root.findViewById<View>(R.id.btnTime).performClick()
        overlay.tap(R.id.recButton)
        // At its least size, rounded to 391 x 220 and still against that corner, the frame's left
        // is 1366 - 391 = 975 and its top is 768 - 220 = 548.
        assertEquals(CropRect(975, 548, 391, 220), session.frames.single().rect)
        // The preference is read from the start intent that the rec tap queues for
        // RecordingService.
        val preference = shadowOf(context).nextStartedService.getParcelableExtra<RecordingPreference>("com.lorromex.app.extra_preference")!!
        assertEquals(CropRect(975, 548, 391, 220), preference.rect)
        // The built-in narration choice is expected to record from the microphone.
        assertEquals(AudioSource.Mic, preference.audioSource)
        // The chosen maximum time is expected as 900 seconds.
        assertEquals(15 * 60L, preference.maxTimeSeconds)
        host.hide()
        // Shown again, its settings start over, and so does what the next recording is asked for.
        host.show(Activity.RESULT_OK, allowedCapture())
        overlay.tap(R.id.recButton)
        val next = shadowOf(context).nextStartedService.getParcelableExtra<RecordingPreference>("com.lorromex.app.extra_preference")!!
        // Without settings chosen, the next start asks for no audio and 0 seconds of maximum time.
        assertEquals(AudioSource.None to 0L, next.audioSource to next.maxTimeSeconds)
        host.hide()
    }
}
