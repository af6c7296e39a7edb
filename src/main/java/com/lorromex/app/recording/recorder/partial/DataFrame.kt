/*
 * Pairs a ByteBuffer with its size, end-of-stream flag and presentation time.
 */
package com.lorromex.app.recording.recorder.partial

import java.nio.ByteBuffer

data class DataFrame(
    val byteBuffer: ByteBuffer,
    val size: Int,
    val endOfStream: Boolean,
    val presentTimeUs: Long
) {
}
