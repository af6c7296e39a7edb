package com.lorromex.app.recording.recorder

/** Computes amplitude values from recorded audio buffers. */
object AudioRecorder {
    /**
     * Returns the absolute value of the sample built from the first two bytes of [buffer].
     *
     * @return the amplitude represented by the start of the buffer
     */
    fun getMaxAmplitude(buffer: ByteArray): Int {
        // Needs at least two bytes or it throws. For example, bytes 0x01, 0x02 give 0x0102 = 258.
        val sample = (buffer[0].toInt() and 0xFF shl 8) or
            (buffer[1].toInt() and 0xFF)
        return Math.abs(sample)
    }
}
