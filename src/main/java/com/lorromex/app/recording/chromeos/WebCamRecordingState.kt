package com.lorromex.app.recording.chromeos

enum class WebCamRecordingState {
    /**
     * Nothing shown ever sets this state; start goes straight to Resumed.
     */
    Started,
    Resumed,
    Paused,
    Stopped,
    Idle // not recording and cleaned up
}
