/*
 * Runs real edits on a freshly made two-second clip, then checks both the ffmpeg arguments of the
 * last FFmpegKit session and the video the editor hands back. Each test builds its clip with the
 * host's ffmpeg through recording(), and FileManager turns that file into a Video. Metadata reads
 * on the JVM are answered by FfprobeMetadataRetriever. args() reads whichever session ran last, so
 * it is called only after blockingLast has returned.
 */
package com.lorromex.app.editing

import android.net.Uri
import android.os.Environment
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.github.kimhuy95.cropperview.CropRect
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.editing.crop.Cropper
import com.lorromex.app.editing.rotate.Rotator
import com.lorromex.app.editing.speed.SpeedChanger
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** The ffmpeg command each edit runs, and the file it makes from a small recording. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class])
class EditorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val fileManager = FileManager(context)
    private val editor = Editor(context, fileManager)

    @Before
    fun freeSpace() {
        // Before each test, the external storage directory reports a million blocks in total, free
        // and available to any StatFs query.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
    }

    private fun args() = FFmpegKitConfig.getLastSession().arguments.toList()

    @Test
    fun trimCopiesTheRangeOfTheClip() {
        val out = fileManager.createInternalEditingVideoFile()
        // The trim runs from 500 ms to 1500 ms of the clip. blockingLast waits for the final
        // emission, and that emission carries the new video.
        val done = editor.trim(Playlist(recording()), 500, 1500, out).blockingLast()

        val args = args()
        // The trim times are written as HH:MM:SS.mmm. Index 6, the input path, is skipped because
        // it depends on where the clip was written.
        assertEquals(listOf("-y", "-ss", "00:00:00.500", "-to", "00:00:01.500", "-i"), args.take(6))
        // After the input, streams are copied without re-encoding and audio is set to one channel.
        // The output path is the last argument.
        assertEquals(listOf("-c", "copy", "-ac", "1", out.absolutePath), args.drop(7))
        // 1500 − 500 = 1000 ms. With 10 frames a second, the 100 ms slack allows the result to be
        // off by one frame.
        assertEquals(1000.0, done.newVideo!!.durationMs.toDouble(), 100.0)
    }

    @Test
    fun editRunsCropRotateAndSpeedInOneFiltergraph() {
        // This rectangle sits at x 8, y 4 and is 32 by 24, inside the 64x48 clip. It shows up in
        // the graph as crop=width:height:x:y.
        val cropped = Cropper.crop(CropRect(8, 4, 32, 24), Playlist(recording()))
        // Each call returns the playlist the next call takes, so one playlist carries all three
        // edits into a single edit.
        val playlist = SpeedChanger.changeSpeed(Rotator.rotate(90f, cropped), 2f, true)
        val out = fileManager.createInternalEditingVideoFile()
        val done = editor.edit(playlist, out).blockingLast()

        // The argument right after -filter_complex is the filtergraph string.
        val graph = args().let { it[it.indexOf("-filter_complex") + 1] }
        assertTrue(graph, graph.contains("crop=32:24:8:4[crop_outv]"))
        assertTrue(graph, graph.contains("transpose=1[rotate_outv]"))
        // Speed 2 becomes a timestamp factor of 1/2 = 0.5.
        assertTrue(graph, graph.contains("setpts=0.5*PTS[speed_outv]"))
        assertEquals(out.absolutePath, args().last())
        // cropped to 32x24, turned a quarter, twice as fast
        assertEquals("24x32", done.newVideo!!.resolution)
        // The 2000 ms clip played at double speed lasts 1000 ms; the assertion allows 250 ms of
        // slack.
        assertEquals(1000.0, done.newVideo!!.durationMs.toDouble(), 250.0)
    }

    companion object {
        /** Two seconds of a test picture with a tone, 64x48. */
        fun recording(): Video {
            val file = File(RuntimeEnvironment.getApplication().filesDir, "recording.mp4")
            // This runs the host's ffmpeg, not FFmpegKit. It makes a lavfi test pattern at 10 fps
            // and a sine tone; -g 1 makes every frame a keyframe, and -shortest ends the file with
            // the shorter stream.
            val ffmpeg = ProcessBuilder(
                "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10:duration=2",
                "-f", "lavfi", "-i", "sine=duration=2", "-c:v", "libx264", "-g", "1", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-shortest", file.path
            ).redirectErrorStream(true).start()
            // On a non-zero exit, the check fails with ffmpeg's output as its message, with stderr
            // merged into that output.
            check(ffmpeg.waitFor() == 0) { ffmpeg.inputStream.bufferedReader().readText() }
            // A file uri is used, so the shadow retriever reads the video straight from its path.
            return FileManager(RuntimeEnvironment.getApplication()).createVideoFromUri(Uri.fromFile(file))!!
        }
    }
}
