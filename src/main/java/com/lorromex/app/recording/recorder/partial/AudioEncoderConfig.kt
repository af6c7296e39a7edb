/*
 * Groups three integer audio settings into one value-compared data class.
 */
package com.lorromex.app.recording.recorder.partial

data class AudioEncoderConfig(val sampleRate: Int, val audioFormat: Int, val channel: Int)
