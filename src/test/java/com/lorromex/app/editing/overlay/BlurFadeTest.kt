/*
 * Checks Blur.applyFade by reading the value it passes to onFadeValueChange at chosen positions.
 * The blur has strength 10 and both fades on unless a test turns them off.
 */
package com.lorromex.app.editing.overlay

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A blur region's strength over its time range: off outside it, rising over the fade-in, full in
 * between, falling from 0.8 over the fade-out.
 */
@RunWith(RobolectricTestRunner::class)
class BlurFadeTest {

    private fun blur(startMs: Long, endMs: Long, videoMs: Long) = Blur().apply {
        blurStrength = 10
        this.startMs = startMs
        this.endMs = endMs
        videoDurations = videoMs
        fadeIn = true
        fadeOut = true
    }

    /**
     * The -1 stays if applyFade never calls onFadeValueChange, and that fails every assertion
     * below, since none expects a negative value.
     */
    private fun strengthAt(blur: Blur, positionMs: Long): Float {
        var strength = -1f
        blur.onFadeValueChange = { strength = it }
        blur.applyFade(positionMs)
        return strength
    }

    @Test
    fun strengthFollowsTheFadesWithinTheRange() {
        val blur = blur(2000, 8000, 20000)
        // Range 2000–8000 ms: zero at both ends and outside them, 5 one second in, the full 10 at
        // the middle, and 3 one second before the end.
        assertEquals(0f, strengthAt(blur, 1000), 0.001f)
        assertEquals(0f, strengthAt(blur, 2000), 0.001f)
        assertEquals(5f, strengthAt(blur, 3000), 0.001f)
        assertEquals(10f, strengthAt(blur, 5000), 0.001f)
        assertEquals(3f, strengthAt(blur, 7000), 0.001f)
        assertEquals(0f, strengthAt(blur, 8000), 0.001f)
        assertEquals(0f, strengthAt(blur, 9000), 0.001f)
    }

    @Test
    fun withoutFadesTheWholeRangeIsFullStrength() {
        val blur = blur(2000, 8000, 20000).apply { fadeIn = false; fadeOut = false }
        assertEquals(10f, strengthAt(blur, 2000), 0.001f)
        assertEquals(10f, strengthAt(blur, 7900), 0.001f)
    }

    @Test
    fun aShortVideoFadesOverHalfTheRange() {
        // 3 s video: the fade lasts (0 + 3000) / 2 = 1500 ms instead of 2 s.
        val blur = blur(0, 3000, 3000)
        // 750 ms is halfway up the 1500 ms fade, giving half of strength 10, and 1500 ms is the
        // top of the fade.
        assertEquals(5f, strengthAt(blur, 750), 0.001f)
        assertEquals(10f, strengthAt(blur, 1500), 0.001f)
    }
}
