/*
 * Each test builds a fresh two-clip playlist and runs one Trimmer call on it. The result is
 * compared through ranges, which gives each segment's video id and source range, and through
 * clippingDurationMs for the total length.
 */
package com.lorromex.app.editing

import com.lorromex.app.editing.trim.Cut
import com.lorromex.app.editing.trim.Trimmer
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.Video
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Trim and cut positions are playlist-wide; each segment keeps its own source times. */
@RunWith(RobolectricTestRunner::class)
class TrimmerTest {

    /**
     * These files are never opened; only the ids and the 4000 and 6000 ms lengths matter.
     */
    private val a = Video(1, "file:///a.mp4", "a.mp4", 4000, "16x16")
    private val b = Video(2, "file:///b.mp4", "b.mp4", 6000, "16x16")

    // a (4 s) then b (6 s): 10 s in all
    private fun twoClips() = Playlist(a).apply { addEndSegment(b) }

    /**
     * Pairs each segment's video id with its source range, which is the form the assertions
     * compare.
     */
    private fun ranges(playlist: Playlist) = playlist.segments.map { it.video.id to it.extreme }

    @Test
    fun trimKeepsTheRangeAcrossSegments() {
        // The range 1000–4000 falls inside a, and 4000–7000 maps to 0–3000 of b.
        val trimmed = Trimmer.trim(Extreme(1000, 7000), twoClips())

        assertEquals(listOf(1L to Extreme(1000, 4000), 2L to Extreme(0, 3000)), ranges(trimmed))
        // 3000 + 3000 = 6000 ms.
        assertEquals(6000L, trimmed.clippingDurationMs())
        assertEquals(SegmentType.Main, trimmed.segments[0].type)
    }

    @Test
    fun trimThatDropsTheMainClipPromotesTheNextOne() {
        // Position 4500 is 500 ms into b, so a is dropped entirely.
        val trimmed = Trimmer.trim(Extreme(4500, 10000), twoClips())

        assertEquals(listOf(2L to Extreme(500, 6000)), ranges(trimmed))
        assertEquals(SegmentType.Main, trimmed.segments.single().type)
    }

    @Test
    fun cutRemovesTheRangeAndSplitsTheClip() {
        // The range 5000–8000 is 1000–4000 within b, so b keeps 0–1000 and 4000–6000.
        val cut = Trimmer.cut(Extreme(5000, 8000), twoClips())

        assertEquals(
            listOf(1L to Extreme(0, 4000), 2L to Extreme(0, 1000), 2L to Extreme(4000, 6000)),
            ranges(cut)
        )
        // 10000 − 3000 = 7000 ms.
        assertEquals(7000L, cut.clippingDurationMs())
    }

    @Test
    fun batchCutsApplyInOrderOnTheShortenedPlaylist() {
        // the second cut is measured on the playlist the first one left (8 s long)
        val cut = Trimmer.batchCuts(listOf(Cut(1000, 3000, 1), Cut(6000, 8000, 2)), twoClips())

        // The first cut splits a into 0–1000 and 3000–4000, which leaves b at 2000–8000. On that
        // timeline, 6000–8000 is 4000–6000 of b, so b keeps 0–4000.
        assertEquals(
            listOf(1L to Extreme(0, 1000), 1L to Extreme(3000, 4000), 2L to Extreme(0, 4000)),
            ranges(cut)
        )
        // 1000 + 1000 + 4000 = 6000 ms.
        assertEquals(6000L, cut.clippingDurationMs())
    }
}
