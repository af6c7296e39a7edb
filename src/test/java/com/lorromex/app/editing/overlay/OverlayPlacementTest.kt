package com.lorromex.app.editing.overlay

import android.graphics.PointF
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import com.lorromex.app.editing.InputSource
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * Where and when overlays land in the saved video: a blur box placed on screen maps to the same
 * share of the video frame, text and sticker images show over their time range.
 */
@RunWith(RobolectricTestRunner::class)
class OverlayPlacementTest {

    private val context = RuntimeEnvironment.getApplication()
    private val previous = listOf(InputSource(listOf("-i", "main.mp4"), Uri.parse("file:///main.mp4")))

    private fun playlist(): Playlist {
        val main = File(context.filesDir, "main.mp4").apply { writeBytes(ByteArray(10)) }
        val source = DataSource.toDataSource(main.absolutePath)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        return Playlist(Video(uri = Uri.fromFile(main).toString(), filename = "main.mp4", durationMs = 10_000, resolution = "1280x720"))
    }

    // A 200x150 box at (100, 75) in a 400x300 preview: a quarter in, half the frame in size.
    private fun blurBox(startMs: Long, endMs: Long) = MultiOverlay(
        tagId = "blur", time = Pair(startMs, endMs), state = OverlayState.BLUR,
        blur = Blur().apply {
            blurStrength = 10
            blurViewSize = Size(200, 150)
            blurViewPosition = PointF(100f, 75f)
            blurViewContainerSize = Size(400, 300)
        }
    )

    private fun blurGraph(playlist: Playlist) = BlurFilter().apply { setUp(playlist, previous, "[0:v]", "[0:a]", false) }.toString()

    @Test
    fun aBlurBoxCoversTheSameShareOfTheFrameOverItsTimeRange() {
        val playlist = playlist().apply { overlays = listOf(blurBox(2000, 5000)) }
        assertEquals(
            "[0:v]split[blur_v_in_1][blur_v_in_2];[blur_v_in_1]crop='min(in_w,640)':'min(in_h,360)':320.0:180.0," +
                "gblur=sigma=10.0[blur_pre_0];[blur_v_in_2][blur_pre_0]overlay=enable='between(t,02.000,05.000)':x=320.0:y=180.0[blur_outv];" +
                "[0:a]anull[blur_outa]",
            blurGraph(playlist)
        )

        // A quarter turn swaps the frame's sides; a range with no length runs to the end.
        playlist.rotation = 90f
        playlist.overlays = listOf(blurBox(3000, 3000))
        val rotated = blurGraph(playlist)
        assertTrue(rotated, rotated.contains("crop='min(in_w,360)':'min(in_h,640)':180.0:320.0"))
        assertTrue(rotated, rotated.contains("enable='between(t,03.000,10.000)'"))
    }

    @Test
    fun textAndStickerImagesShowOverTheirRanges() {
        val playlist = playlist().apply {
            overlays = listOf(
                MultiOverlay(tagId = "text", time = Pair(2000L, 5000L), state = OverlayState.TEXT, pathImage = "/o/text.png"),
                blurBox(0, 1000),
                MultiOverlay(tagId = "sticker", time = Pair(3000L, 3000L), state = OverlayState.EMOJI, pathImage = "/o/sticker.png")
            )
        }
        val filter = OverlayFilter(context).apply { setUp(playlist, previous, "[0:v]", "[0:a]", false) }
        assertEquals(
            "[0:v][1:v]overlay=x='0':y='0':enable='between(t,02.000,05.001)'[overlay_mixed_v0];" +
                "[overlay_mixed_v0][2:v]overlay=x='0':y='0':enable='between(t,03.000,10.001)'[overlay_outv];[0:a]anull[overlay_outa]",
            filter.toString()
        )
        // The blur box is drawn by the blur stage; only the two images become inputs.
        assertEquals(listOf("-i", "/o/text.png", "-i", "/o/sticker.png"), filter.inputSources.drop(1).flatMap { it.tokens })
    }
}
