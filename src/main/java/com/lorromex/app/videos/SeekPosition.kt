/*
 * Pairs a window index with a position in milliseconds.
 */
package com.lorromex.app.videos

data class SeekPosition(
    val windowIndex: Int,
    val positionMs: Long
)
