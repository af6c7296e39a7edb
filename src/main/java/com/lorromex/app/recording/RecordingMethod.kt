/*
 * Recording modes, each with a fixed label returned by getLogName, for example Both gives PIP.
 */
package com.lorromex.app.recording

enum class RecordingMethod(
    private val logName: String,
) {
    Screen("Desktop"),
    WebCam("Webcam"),
    Both("PIP"),
    Unknown("Unknown");

    fun getLogName() = logName
}
