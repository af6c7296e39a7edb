/*
 * Crop rectangle at a millisecond timestamp, with mutable minMs and maxMs defaulting to 0.
 */
package com.lorromex.app.recording.chromeos

import com.github.kimhuy95.cropperview.CropRect

data class RecordingFrame(
    val atMs: Long,
    val rect: CropRect,
    var minMs: Long = 0L,
    var maxMs: Long = 0L
)
