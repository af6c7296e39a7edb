/*
 * Holds how long an audio item lasts, in milliseconds.
 */
package com.lorromex.app.data.local

data class AudioMetadata(
    val durationMs: Long
)
