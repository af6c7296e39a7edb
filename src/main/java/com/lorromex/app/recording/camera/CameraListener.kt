/*
 * Callbacks CameraXView uses to report errors, recording start and finished videos, each marked
 * for the main thread.
 */
package com.lorromex.app.recording.camera

import androidx.annotation.MainThread

abstract class CameraListener {

    @MainThread
    abstract fun onCameraOpened(options: CameraOptions)

    @MainThread
    abstract fun onCameraError(exception: CameraException)

    @MainThread
    abstract fun onVideoTaken(result: VideoResult)

    @MainThread
    abstract fun onVideoRecordingStart()

}
