/*
 * Holds a video's duration in milliseconds, resolution text, rotation and frame size.
 */
package com.lorromex.app.data.local

import android.util.SizeF

data class VideoMetadata(
    val durationMs: Long,
    val resolution: String,
    val rotation: Int,
    val size: SizeF
)
