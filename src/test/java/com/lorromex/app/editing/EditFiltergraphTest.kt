/*
 * Checks the ffmpeg filter text that each edit filter produces for a one-video playlist. Without
 * an edit, video and audio pass through null and anull under the filter's own output labels. With
 * an edit, the video stage carries it, and speed changes the audio too.
 */
package com.lorromex.app.editing

import com.github.kimhuy95.cropperview.CropRect
import com.lorromex.app.editing.crop.CropFilter
import com.lorromex.app.editing.crop.Cropper
import com.lorromex.app.editing.rotate.RotateFilter
import com.lorromex.app.editing.rotate.Rotator
import com.lorromex.app.editing.speed.SpeedChanger
import com.lorromex.app.editing.speed.SpeedFilter
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The -filter_complex stage each edit adds to the ffmpeg command. */
@RunWith(RobolectricTestRunner::class)
class EditFiltergraphTest {

    /**
     * A single 64x48 video, with no edit applied.
     */
    private val playlist = Playlist(Video(1, "file:///v.mp4", "v.mp4", 2000, "64x48"))

    /**
     * No other inputs and fixed input labels, so the whole graph can be compared as one string.
     */
    private fun graph(filter: Filter, playlist: Playlist) =
        filter.apply { setUp(playlist, emptyList(), "[in_v]", "[in_a]") }.toString()

    @Test
    fun cropTakesTheRectAndPassesAudio() {
        assertEquals("[in_v]null[crop_outv];[in_a]anull[crop_outa]", graph(CropFilter(), playlist))

        // Cropper returns a new playlist and leaves the original without a rect. The rect's last
        // two values come out first as ffmpeg's width:height, its first two as the x:y offset.
        val cropped = Cropper.crop(CropRect(8, 4, 32, 24), playlist)
        assertNull(playlist.cropRect)
        assertEquals("[in_v]crop=32:24:8:4[crop_outv];[in_a]anull[crop_outa]", graph(CropFilter(), cropped))
    }

    @Test
    fun rotationIsOneTransposePerQuarterTurn() {
        assertEquals("[in_v]null[rotate_outv];[in_a]anull[rotate_outa]", graph(RotateFilter(), playlist))
        // 270 degrees is three quarter turns, so three clockwise transpose=1 steps.
        assertEquals(
            "[in_v]transpose=1,transpose=1,transpose=1[rotate_outv];[in_a]anull[rotate_outa]",
            graph(RotateFilter(), Rotator.rotate(270f, playlist))
        )
        // whole turns leave the video as it is
        assertEquals("null", RotateFilter.getRotationTranspose(720))
    }

    @Test
    fun speedScalesTimestampsAndTempoAndMutesDroppedAudio() {
        // Speed 2 halves the timestamps (1/2 = 0.5) and plays audio at tempo 2.0; keeping audio
        // adds no volume stage.
        assertEquals(
            "[in_v]setpts=0.5*PTS[speed_outv];[in_a]atempo=2.0[speed_outa]",
            graph(SpeedFilter(), SpeedChanger.changeSpeed(playlist, 2f, true))
        )
        // Speed 0.5 doubles the timestamps (1/0.5 = 2.0); with audio not kept, volume=0 mutes it
        // ahead of the tempo change.
        assertEquals(
            "[in_v]setpts=2.0*PTS[speed_outv];[in_a]volume=0,atempo=0.5[speed_outa]",
            graph(SpeedFilter(), SpeedChanger.changeSpeed(playlist, 0.5f, false))
        )
    }
}
