/*
 * Message-only Exception subclass, catchable separately from HWCodecInfoException.
 */
package com.lorromex.app.recording.recorder.partial

class SWCodecInfoException(message: String) : Exception(message)
