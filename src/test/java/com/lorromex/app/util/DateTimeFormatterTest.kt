/*
 * Pins formatDuration at its edges: two-digit minutes and seconds below an hour, an unpadded hour
 * field from 3,600,000 ms on, and 00:00 for negative input.
 */
package com.lorromex.app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class DateTimeFormatterTest {

    @Test
    fun durationsShowHoursOnlyFromAnHourOn() {
        assertEquals("00:00", DateTimeFormatter.formatDuration(0))
        // Leftover milliseconds are dropped, not rounded up.
        assertEquals("00:59", DateTimeFormatter.formatDuration(59_999))
        assertEquals("01:05", DateTimeFormatter.formatDuration(65_000))
        assertEquals("59:59", DateTimeFormatter.formatDuration(3_599_000))
        assertEquals("1:00:00", DateTimeFormatter.formatDuration(3_600_000))
        assertEquals("00:00", DateTimeFormatter.formatDuration(-5_000))
    }
}
