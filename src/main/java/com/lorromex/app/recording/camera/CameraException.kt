/*
 * Carries an error message and optional cause to CameraListener.onCameraError.
 */
package com.lorromex.app.recording.camera

data class CameraException(val reason: String, val cause : Throwable? = null)
