/*
 * Records the chosen encoder's type and codec name; the name may be null.
 */
package com.lorromex.app.recording.recorder.partial

data class EncoderInfo(val type: EncoderType, val name: String?)
