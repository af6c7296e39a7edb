/*
 * Declares an interface with no members for video encoder cores.
 */
package com.lorromex.app.recording.recorder.partial;

public interface VideoEncoderCore {
}
