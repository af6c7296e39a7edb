/*
 * Mutable millisecond range whose duration is recomputed on each read, for example 1500 to 4000
 * gives 2500.
 */
package com.lorromex.app.model

data class Extreme(
    var startMs: Long = 0,
    var endMs: Long = 0
) {
    val durationMs: Long
        get() = (endMs - startMs)
}
