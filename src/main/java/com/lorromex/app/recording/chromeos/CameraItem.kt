/*
 * Holds a camera's id, display name and facing, which may be null.
 */
package com.lorromex.app.recording.chromeos

import com.otaliastudios.cameraview.controls.Facing

class CameraItem(
    val id: String,
    val facing: Facing?,
    val name: String,
    isExternal: Boolean
) {
}
