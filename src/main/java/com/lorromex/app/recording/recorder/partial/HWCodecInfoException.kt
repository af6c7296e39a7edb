/*
 * Plain Exception subclass that carries only a message string.
 */
package com.lorromex.app.recording.recorder.partial

class HWCodecInfoException(message: String) : Exception(message)
