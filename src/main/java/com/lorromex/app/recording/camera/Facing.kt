package com.lorromex.app.recording.camera

/**
 * FRONT maps to the default front camera and BACK to the default back camera.
 */
enum class Facing {
    FRONT,
    BACK
}
