/*
 * Recording sources (screen, webcam or both), each with a fixed integer id.
 */
package com.lorromex.app.recording.chromeos

enum class CamRecord(val id: Int) {
    SCREEN(1),
    WEBCAM(2),
    BOTH(3)
}
