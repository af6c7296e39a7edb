package com.lorromex.app.editing

import android.content.Context
import android.net.Uri

import com.lorromex.app.model.Video
import com.lorromex.app.util.FileUtil

import org.apache.commons.lang3.time.DurationFormatUtils

/**
 * Pattern "ss.SSS" has no minutes field, so durations of a minute or more fold into seconds, e.g.
 * 75500 ms gives "75.500".
 */
fun formatDurationSecond(durationMs: Long): String {
    return DurationFormatUtils.formatDuration(durationMs, "ss.SSS")
}

/**
 * The stored video URI string is parsed and resolved to a file path through FileUtil.
 */
fun getPath(context: Context, video: Video): String {
    return FileUtil.getPath(context, Uri.parse(video.uri))
}
