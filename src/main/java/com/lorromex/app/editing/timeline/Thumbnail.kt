/*
 * Holds one thumbnail's frame time, in microseconds.
 */
package com.lorromex.app.editing.timeline

data class Thumbnail(
    val frameTimeMicro: Long,
)
