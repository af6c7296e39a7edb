package com.lorromex.app.util

import org.apache.commons.lang3.time.DurationFormatUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeFormatter {

    private const val ONE_HOUR_MS = 60 * 60 * 1000L

    /**
     * Minutes and seconds under an hour ("01:05" for 65000 ms), hours too from an hour on
     * ("1:01:05" for 3665000 ms).
     */
    fun formatDuration(durationMs: Long): String =
        DurationFormatUtils.formatDuration(
            durationMs.coerceAtLeast(0),
            if (durationMs >= ONE_HOUR_MS) "H:mm:ss" else "mm:ss"
        )

    /**
     * The time in milliseconds in the given SimpleDateFormat pattern.
     */
    fun format(pattern: String, timeMs: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMs))

    fun formatDate(timeMs: Long): String = format("MMMM dd, yyyy", timeMs)

    fun formatDateTimeV2(timeMs: Long): String = format("MMM dd, yyyy hh:mm a", timeMs)
}
