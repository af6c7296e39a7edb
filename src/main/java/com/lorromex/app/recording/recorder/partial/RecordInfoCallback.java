package com.lorromex.app.recording.recorder.partial;

/**
 * Signals that recording hit its maximum file size.
 */
public interface RecordInfoCallback {
    /**
     * Notify that max file size has been reached
     */
    void onMaxFileSizeReached();
}
