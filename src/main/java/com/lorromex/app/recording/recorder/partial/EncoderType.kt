/*
 * Marks whether CodecUtils picked a non-Google encoder (Hardware) or fell back (Software).
 */
package com.lorromex.app.recording.recorder.partial

enum class EncoderType {
    Software,
    Hardware,
}
