package com.lorromex.app.editing.facecam

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.ViewModelProvider
import com.lorromex.app.R
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.editing.music.OpenedEditor
import com.lorromex.app.recording.camera.CameraListener
import com.lorromex.app.recording.camera.CameraXView
import com.lorromex.app.recording.camera.VideoResult
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.awaitMain
import com.lorromex.app.videos.VideoListFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Facecam: a camera take placed over the recording from the pager's facecam button, then saved. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class])
class FacecamJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun aCameraTakeIsPlacedOverTheRecordingAndSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, *VideoListFragment.PERMISSIONS_STORAGE)
        // CameraX's default configuration, which the camera-camera2 library's manifest entry gives the app
        ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig())
        val e = OpenedEditor(backend, edit = false)
        awaitMain { e.app.activity.findViewById<View>(R.id.facecamButton)?.performClick(); e.app.nav.currentDestination?.id == R.id.facecamFragment }
        e.arrive(R.id.facecamFragment)
        val facecams = ViewModelProvider(e.app.shown(), e.app.activity.viewModelFactory)[FacecamViewModel::class.java]
        val preview = e.view<FacecamView>(R.id.previewFacecamView)
        // the camera is a device: its events come from here, and its take (picture and sound) is a clip ffmpeg makes
        val camera = CameraXView::class.java.getDeclaredField("cameraListener").apply { isAccessible = true }
            .get(preview.findViewById(R.id.cameraView)) as CameraListener
        awaitMain { facecams.freeFacecam.value != null }
        e.view<View>(R.id.recButton).performClick()
        awaitMain { facecams.countdown.value == 1 }
        awaitMain { facecams.countdown.value == 4 }
        camera.onVideoRecordingStart()
        e.media("take.mp4", "-i", "testsrc=size=32x24:rate=10:duration=1", "-f", "lavfi", "-i", "sine=duration=1", "-pix_fmt", "yuv420p").copyTo(preview.facecamFile!!)
        val take = preview.facecamFile!!
        // the take lasts a second or more: its first and last keyframes are as far apart, and the overlay shows until the last
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        e.view<View>(R.id.pauseButton).performClick()
        camera.onVideoTaken(VideoResult(take))
        awaitMain { facecams.facecams.value != null }
        assertEquals(take, facecams.facecams.value!!.single().file)
        assertTrue(facecams.facecams.value!!.single().keyFrames.let { it.last().videoPositionMs - it.first().videoPositionMs } >= 1000)
        e.view<View>(R.id.doneButton).performClick()
        val saved = e.probe(e.saveFromDialog())
        assertTrue(saved, saved.startsWith("video"))
    }
}
